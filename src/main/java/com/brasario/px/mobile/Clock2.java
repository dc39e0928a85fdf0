/*
 * Supplies the current wall-clock time in milliseconds since the epoch.
 */
package com.brasario.px.mobile;

class Clock2 {
    long now() { return System.currentTimeMillis(); }
}
