/*
 * An enum that declares no constants; the lone semicolon closes an empty constant list, so
 * values() is empty.
 */
package com.cytevik.mpos.model.loyalty_points;

public enum GuestPointsType {

    ;
}
