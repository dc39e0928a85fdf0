// Stand-in for Flutter's FlutterJNI (Flutter is not served): there is no native engine to bind.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
