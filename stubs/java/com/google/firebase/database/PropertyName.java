// Stand-in for Firebase Realtime Database (not served here): the @PropertyName annotation that
// renames a field, getter or setter for DataSnapshot.getValue(Class) and setValue(Object).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PropertyName {
    String value();
}
