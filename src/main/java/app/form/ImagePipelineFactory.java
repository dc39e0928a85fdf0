/*
 * Builds one Fresco ImagePipelineConfig and keeps it in a static field. The config has a memory
 * cache sized from the heap limit, a disk cache in the app's cache directory, a request logging
 * listener and downsampling turned on. The first call to getImagePipeline builds the config from
 * its context, and later calls return the same object without using their context.
 */
package app.form;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig.Builder;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

public class ImagePipelineFactory {
    /**
     * Read once when the class loads. A quarter of it is passed twice to MemoryCacheParams; for example, a 256
     * MiB heap gives 64 MiB.
     */
    private static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    private static final int cacheSizeBytes = maxMemoryBytes / 4;
    private static ImagePipelineConfig imagePipeline;

    private static void configureCaches(Builder b, Context context) {

        // Entry counts and the largest entry size are all Integer.MAX_VALUE, so only the two byte
        // limits constrain the bitmap cache.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                cacheSizeBytes,
                Integer.MAX_VALUE,
                cacheSizeBytes,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        // The supplier hands back the same params object on every call, so the limits never change
        // after startup.
        b.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        }).setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName("imagepipeline_cache")
                .setMaxCacheSize(41943040L)
                .build());
    }

    private static void configureListeners(Builder b) {
        Set<RequestListener> requestListeners = new HashSet<>();
        // The request listeners are stored in a set and passed to the builder together.
        requestListeners.add(new RequestLoggingListener());
        b.setRequestListeners(requestListeners);
    }

    private static void enableDownsampling(Builder b) {
        b.setDownsampleEnabled(true);
    }

    public static ImagePipelineConfig getImagePipeline(Context context) {
        // Only a null field triggers a build, so the config is built once per process.
        if (imagePipeline == null) {
            Builder b = ImagePipelineConfig.newBuilder(context);
            configureCaches(b, context);
            configureListeners(b);
            enableDownsampling(b);
            imagePipeline = b.build();
        }
        return imagePipeline;
    }
}
