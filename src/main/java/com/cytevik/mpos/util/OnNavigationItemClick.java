/*
 * Method annotation that carries an array of item name strings. Runtime retention keeps it
 * readable through reflection.
 */
package com.cytevik.mpos.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnNavigationItemClick {
    String[] itemName();
}
