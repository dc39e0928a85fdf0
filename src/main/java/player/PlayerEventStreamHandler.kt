/*
 * Relays events and errors to a Flutter EventChannel through the sink saved in onListen,
 * registering itself as the channel's handler on construction; endStream closes the sink and
 * detaches. With no listener attached, sends do nothing.
 */
package player

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink

class PlayerEventStreamHandler(private val eventChannel: EventChannel) : EventChannel.StreamHandler {

    private var sink: EventSink? = null

    init {
        eventChannel.setStreamHandler(this)
    }

    override fun onListen(arguments: Any?, sink: EventSink?) {
        this.sink = sink
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    fun endStream() {
        sink?.let {
            it.endOfStream()
            onCancel(null)
        }

        eventChannel.setStreamHandler(null)
    }

    fun sendError(code: String?, message: String?, obj: Any?) {
        sink?.error(code, message, obj)
    }

    fun sendEvent(method: String, arguments: Map<String, Any?> = HashMap()) {
        // Builds a new map with the method under the "event" key, replacing any caller entry with
        // that key.
        sink?.success(arguments + Pair("event", method))
    }
}
