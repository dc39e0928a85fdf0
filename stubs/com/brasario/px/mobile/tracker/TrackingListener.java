// Stand-in of the analytics SDK's tracking listener type (the SDK is not served); the touch
// listener of its overlay layout extends it.
package com.brasario.px.mobile.tracker;

public interface TrackingListener {
}
