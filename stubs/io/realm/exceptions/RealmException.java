// Stands in for Realm (io.realm 4.x API as the app calls it): thrown when a model class cannot be
// stored (no constructor without arguments, a field of a type Realm cannot hold).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
