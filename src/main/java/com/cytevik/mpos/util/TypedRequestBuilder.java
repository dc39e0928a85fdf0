package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The option setters here need GlideRequestOptions. When the current options g are of another
 * type, a new GlideRequestOptions is built from g before the change is applied.
 */
public class TypedRequestBuilder<TranscodeType> extends b3.k_2<TranscodeType>
{

    TypedRequestBuilder(b3.e_2 glide, b3.l_2 requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The result always replaces g, so later calls build on these options.
     */
    public TypedRequestBuilder<TranscodeType> setOverrideWidth(int width) {
        if(this.f() instanceof GlideRequestOptions)
        {
            this.g = ((GlideRequestOptions)this.f()).V(width);
        }else{
            this.g = new GlideRequestOptions().a(g).V(width);
        }
        return this;
    }

    @Override
    public TypedRequestBuilder<TranscodeType> a(y3.e_2 requestOptions) {
        // These overrides narrow the return type so that chained calls keep this class's setters.
        // Each cast throws ClassCastException if the superclass returns a different builder type.
        return (TypedRequestBuilder<TranscodeType>)super.a(requestOptions);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>)super.clone();
    }

    public TypedRequestBuilder<TranscodeType> setTransform(h3.i_2 compressFormat) {
        if(this.f() instanceof GlideRequestOptions)
        {
            this.g = ((GlideRequestOptions)this.f()).h(compressFormat);
        }else{
            this.g = new GlideRequestOptions().a(g).h(compressFormat);
        }
        return this;
    }

    public TypedRequestBuilder<TranscodeType> noAnimation() {
        if(this.f() instanceof GlideRequestOptions)
        {
            this.g = ((GlideRequestOptions)this.f()).u0();
        }else{
            this.g = new GlideRequestOptions().a(g).u0();
        }
        return this;
    }

    @Override
    public TypedRequestBuilder<TranscodeType> m(final Bitmap bitmap){
        return (TypedRequestBuilder<TranscodeType>)super.m(bitmap);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> n(final Integer resId){
        return (TypedRequestBuilder<TranscodeType>)super.n(resId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> o(final Object model){
        return (TypedRequestBuilder<TranscodeType>)super.o(model);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> p(final String s){
        return (TypedRequestBuilder<TranscodeType>)super.p(s);
    }

}
