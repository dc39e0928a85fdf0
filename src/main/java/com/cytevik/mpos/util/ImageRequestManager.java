package com.cytevik.mpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public TypedRequestBuilder<Drawable> load(String s) {
        return (TypedRequestBuilder<Drawable>)super.load(s);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other type are turned into GlideRequestOptions before they reach the
        // superclass, so the builders see the type they check for.
        if(requestOptions instanceof GlideRequestOptions)
        {
            super.setRequestOptions(requestOptions);
        }else{
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // This is the only place that creates a TypedRequestBuilder. The casts in the load methods
        // below hold only if the superclass builds its requests through as.
        return new TypedRequestBuilder<ResourceType>(this.glide, this, resourceClass, this.context);
    }


    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>)super.asDrawable();
    }

    public TypedRequestBuilder<Drawable> loadBitmap(final Bitmap bitmap)
    {
        return (TypedRequestBuilder<Drawable>)super.load(bitmap);
    }

    public TypedRequestBuilder<Drawable> loadResId(final Integer resId)
    {
        return (TypedRequestBuilder<Drawable>)super.load(resId);
    }

    public TypedRequestBuilder<Drawable> loadAny(Object model)
    {
        return (TypedRequestBuilder<Drawable>)super.load(model);
    }

}
