// Stand-in for Flutter's MethodCodec (Flutter is not served). Calls travel as Java objects inside
// this process, so a codec only names the encoding the app asked for.
package io.flutter.plugin.common;

public interface MethodCodec {
}
