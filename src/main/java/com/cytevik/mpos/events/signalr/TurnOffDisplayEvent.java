/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.cytevik.mpos.events.signalr;

public class TurnOffDisplayEvent {
}
