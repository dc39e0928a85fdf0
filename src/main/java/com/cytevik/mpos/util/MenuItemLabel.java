/*
 * A method annotation holding one or more item names, kept at run time so it can be read through
 * reflection.
 */
package com.cytevik.mpos.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented

public @interface MenuItemLabel {
    String[] itemName();
}
