/*
 * Origins of a reader connection attempt, each carrying its own string: toString returns it, so
 * autoConnect gives auto-connect, and equalsName compares against it case-sensitively.
 */
package com.cytevik.zenotistripeterminal;

enum BBPOSStripeConnectionOrigin {

    discovery("discovery"),
    troubleshoot("troubleshoot"),
    payment("payment"),
    autoConnect("auto-connect");

    private final String name;

    BBPOSStripeConnectionOrigin(String s) {
        name = s;
    }

    public boolean equalsName(String otherName) {
        return name.equals(otherName);
    }

    public String toString() {
        return this.name;
    }
}
