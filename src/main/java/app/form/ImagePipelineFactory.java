package app.form;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import w5.t_2;

public class ImagePipelineFactory {
    /**
     * Read once when the class loads. A quarter of it is passed twice to t_2; for example, a 256
     * MiB heap gives 64 MiB.
     */
    private static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    private static final int cacheSizeBytes = maxMemoryBytes / 4;
    private static y5.i_2 imagePipeline;

    private static void configureCaches(y5.i_2.b_2 b, Context context) {

        final t_2 bitmapCacheParams = new t_2(
                cacheSizeBytes,
                Integer.MAX_VALUE,
                cacheSizeBytes,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        // The supplier returns the same parameter object every time.
        b.L(new s4.o_2<t_2>() {
            @Override
            public t_2 get() {
                return bitmapCacheParams;
            }
        }).N(n4.c_2.m(context)
                .p(context.getApplicationContext().getCacheDir())
                .o("imagepipeline_cache")
                .q(41943040L)
                .n());
    }

    private static void configureListeners(y5.i_2.b_2 b) {
        Set<f6.e_2> requestListeners = new HashSet<>();
        requestListeners.add(new f6.f_2());
        b.O(requestListeners);
    }

    private static void enableDownsampling(y5.i_2.b_2 b) {
        b.M(true);
    }

    /**
     * Built once on the first call and kept. Later calls return it and ignore their context
     * argument.
     */
    public static y5.i_2 getImagePipeline(Context context) {
        if (imagePipeline == null) {
            y5.i_2.b_2 b = y5.i_2.J(context);
            configureCaches(b, context);
            configureListeners(b);
            enableDownsampling(b);
            imagePipeline = b.K();
        }
        return imagePipeline;
    }
}
