package flutterengine;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.instrumentation.d_2;

/**
 * Flutter engine singleton
 */
public final class FlutterEngineProvider {
    private static FlutterEngineProvider instance;
    private static boolean initialized;

    private d_2 dartExecutor;
    private FlutterJNI.c_2 jni;

    private ExecutorService executor;

    public static FlutterEngineProvider getInstance() {
        initialized = true;

        if (instance == null) {
            instance = new Builder().build();
        }

        return instance;
    }

    public sn.a_2 getFlutterLoader() {
        // Always returns null; the constructor does not store its flutterLoader argument.
        return null;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public d_2 getDartExecutor() {
        return dartExecutor;
    }

    public FlutterJNI.c_2 getJni() {
        return jni;
    }

    private FlutterEngineProvider(d_2 dartExecutor, sn.a_2 flutterLoader,
                                  FlutterJNI.c_2 jni, ExecutorService executor) {
        this.dartExecutor = dartExecutor;
        this.jni = jni;
        this.executor = executor;
    }

    public static final class Builder {
        private d_2 dartExecutor;
        private FlutterJNI.c_2 jni;

        private ExecutorService executor;

        /**
         * Builder fields are set only here, so build() always uses defaults. jni and executor must
         * come first because dartExecutor is built from both.
         */
        private void initDefaults() {
            if (jni == null) {
                jni = new FlutterJNI.c_2();
            }

            if (executor == null) {
                // A cached pool creates threads on demand and reuses idle ones.
                executor = Executors.newCachedThreadPool(new WorkerThreadFactory());
            }

            if (dartExecutor == null) {
                dartExecutor = new d_2(jni.a(), executor);
            }
        }

        public FlutterEngineProvider build() {
            initDefaults();

            return new FlutterEngineProvider(
                    dartExecutor, null, jni, executor);
        }

        private class WorkerThreadFactory implements ThreadFactory {
            private int threadCount = 0;

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                // The counter rises per thread created, giving flutter-worker-0, flutter-worker-1
                // and so on.
                thread.setName("flutter-worker-" + threadCount++);
                return thread;
            }
        }
    }
}
