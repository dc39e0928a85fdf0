/*
 * Holds one process-wide set of Flutter loading pieces: a JNI factory, a cached worker pool and a
 * FlutterLoader built from the two. getInstance builds it lazily through the Builder on the first
 * call and returns the same object on every later call. Callers reach each piece through its
 * getter.
 */
package flutterengine;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;

/**
 * Flutter engine singleton
 */
public final class FlutterEngineProvider {
    private static FlutterEngineProvider instance;
    private static boolean initialized;

    private FlutterLoader dartExecutor;
    private FlutterJNI.Factory jni;

    private ExecutorService executor;

    public static FlutterEngineProvider getInstance() {
        initialized = true;

        if (instance == null) {
            instance = new Builder().build();
        }

        return instance;
    }

    public DeferredComponentManager getFlutterLoader() {
        return null;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public FlutterLoader getDartExecutor() {
        return dartExecutor;
    }

    public FlutterJNI.Factory getJni() {
        return jni;
    }

    private FlutterEngineProvider(FlutterLoader dartExecutor, DeferredComponentManager flutterLoader,
                                  FlutterJNI.Factory jni, ExecutorService executor) {
        this.dartExecutor = dartExecutor;
        this.jni = jni;
        this.executor = executor;
    }

    public static final class Builder {
        private FlutterLoader dartExecutor;
        private FlutterJNI.Factory jni;

        private ExecutorService executor;

        /**
         * Order matters here: the loader is built from the JNI the factory provides and from the
         * executor, so both are filled in first. Fields that are already set are kept.
         */
        private void initDefaults() {
            if (jni == null) {
                jni = new FlutterJNI.Factory();
            }

            if (executor == null) {
                // A cached pool makes threads on demand and reuses idle ones; the factory only
                // gives them names.
                executor = Executors.newCachedThreadPool(new WorkerThreadFactory());
            }

            if (dartExecutor == null) {
                dartExecutor = new FlutterLoader(jni.provideFlutterJNI(), executor);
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
            public synchronized Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("flutter-worker-" + threadCount++);
                return thread;
            }
        }
    }
}
