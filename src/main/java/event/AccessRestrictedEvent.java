package event;

/**
 * Posted when the device is outside the geofence and access is restricted.
 */
public class AccessRestrictedEvent {
}
