package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageRequestManager extends b3.l_2 {

    public ImageRequestManager(b3.e_2 glide, v3.h_2 lifecycle, v3.m_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public TypedRequestBuilder<Drawable> n(String s) {
        return (TypedRequestBuilder<Drawable>)super.n(s);
    }

    @Override
    protected void q(y3.e_2 requestOptions) {
        // Options of any other type are turned into GlideRequestOptions before they reach the
        // superclass, so the builders see the type they check for.
        if(requestOptions instanceof GlideRequestOptions)
        {
            super.q(requestOptions);
        }else{
            super.q(new GlideRequestOptions().a(requestOptions));
        }
    }

    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> e(Class<ResourceType> resourceClass) {
        // This is the only place that creates a TypedRequestBuilder. The casts in the load methods
        // below hold only if the superclass builds its requests through e.
        return new TypedRequestBuilder<ResourceType>(this.a, this, resourceClass, this.b);
    }


    @Override
    public TypedRequestBuilder<Bitmap> f() {
        return (TypedRequestBuilder<Bitmap>)super.f();
    }

    @Override
    public TypedRequestBuilder<Drawable> g() {
        return (TypedRequestBuilder<Drawable>)super.g();
    }

    public TypedRequestBuilder<Drawable> loadBitmap(final Bitmap bitmap)
    {
        return (TypedRequestBuilder<Drawable>)super.k(bitmap);
    }

    public TypedRequestBuilder<Drawable> loadResId(final Integer resId)
    {
        return (TypedRequestBuilder<Drawable>)super.l(resId);
    }

    public TypedRequestBuilder<Drawable> loadAny(Object model)
    {
        return (TypedRequestBuilder<Drawable>)super.m(model);
    }

}
