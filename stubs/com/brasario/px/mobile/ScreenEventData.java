// Stand-in of the analytics SDK's screen event data (the SDK is not served); the screen state
// holder only keeps it.
package com.brasario.px.mobile;

public class ScreenEventData {
}
