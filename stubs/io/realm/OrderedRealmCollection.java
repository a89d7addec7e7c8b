// Stands in for Realm (io.realm 4.x API as the app calls it): the ordered collections of the
// store, RealmResults and RealmList.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    /**
     * False once the Realm of a result is closed, or the object that owns a list was deleted.
     */
    boolean isValid();
}
