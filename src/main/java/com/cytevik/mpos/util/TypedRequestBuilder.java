package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

/**
 * The option setters here need GlideRequestOptions. When the current options g are of another
 * type, a new GlideRequestOptions is built from g before the change is applied.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{

    TypedRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The builder holds its own options, so later calls build on these.
     */
    public TypedRequestBuilder<TranscodeType> setOverrideWidth(int width) {
        return (TypedRequestBuilder<TranscodeType>) override(width,
                getOverrideHeight() > 0 ? getOverrideHeight() : Target.SIZE_ORIGINAL);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // These overrides narrow the return type so that chained calls keep this class's setters.
        // Each cast throws ClassCastException if the superclass returns a different builder type.
        return (TypedRequestBuilder<TranscodeType>)super.apply(requestOptions);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>)super.clone();
    }

    public TypedRequestBuilder<TranscodeType> setTransform(DiskCacheStrategy compressFormat) {
        return (TypedRequestBuilder<TranscodeType>) diskCacheStrategy(compressFormat);
    }

    public TypedRequestBuilder<TranscodeType> noAnimation() {
        return (TypedRequestBuilder<TranscodeType>) dontAnimate();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(final Bitmap bitmap){
        return (TypedRequestBuilder<TranscodeType>)super.load(bitmap);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(final Integer resId){
        return (TypedRequestBuilder<TranscodeType>)super.load(resId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(final Object model){
        return (TypedRequestBuilder<TranscodeType>)super.load(model);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(final String s){
        return (TypedRequestBuilder<TranscodeType>)super.load(s);
    }

}
