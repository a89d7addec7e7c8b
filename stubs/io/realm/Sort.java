// Stands in for Realm (io.realm 4.x API as the app calls it): the order of a sorted result.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
