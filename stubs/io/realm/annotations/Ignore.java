// Stands in for Realm (io.realm 4.x API as the app calls it): a field the store neither keeps
// nor queries, so stored objects and their detached copies leave it at its default.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
