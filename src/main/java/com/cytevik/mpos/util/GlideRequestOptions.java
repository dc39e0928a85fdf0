/*
 * Overrides the chaining methods of Glide's RequestOptions so each one calls the base method and
 * casts its result back to GlideRequestOptions, letting calls chain without losing this type. The
 * casts hold as long as the base methods return this object or a copy of its class; the options
 * themselves are stored and applied by Glide.
 */
package com.cytevik.mpos.util;

import android.graphics.Bitmap;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options that return their own type from every chained call.
 */
public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public final GlideRequestOptions priority(Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    /**
     * The type parameter ties the value to the option's declared type, so a mismatched value fails
     * to compile.
     */
    @Override
    public final <T> GlideRequestOptions set(Option<T> key, T value) {
        return (GlideRequestOptions) super.set(key, value);
    }

    @Override
    public final GlideRequestOptions signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float value) {
        // Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException outside that
        // range; for example, 0.5 loads at half the target's width and height.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> value) {
        return (GlideRequestOptions) super.transform(value);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies the settings present in the other options onto this one and returns this type.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions clone() {
        // Returns a separate copy, so changing it later leaves the original options untouched.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions decode(Class<?> type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy value) {
        return (GlideRequestOptions) super.downsample(value);
    }

    // Delegates to the base k() and keeps this type for chaining
    public final GlideRequestOptions superK() {
        // Not an override: it calls the base fitCenter under its own name and casts the result
        // like the other methods.
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional variants apply their transformation only where Glide has one for the
        // decoded type and skip it otherwise, while centerCrop and circleCrop mark it as required.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestOptions override(int first, int second) {
        // The base treats the two values as the target width and height in pixels.
        return (GlideRequestOptions) super.override(first, second);
    }
}
