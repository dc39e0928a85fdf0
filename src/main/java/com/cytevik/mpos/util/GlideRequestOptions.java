package com.cytevik.mpos.util;

import android.graphics.Bitmap;

/**
 * Request options that return their own type from every chained call.
 */
public final class GlideRequestOptions extends y3.e_2 {

    @Override
    public final GlideRequestOptions V(int value) {
        // Every override here only narrows the return type so that chained calls keep this class.
        // Each cast succeeds only while the base method returns an instance of this class;
        // otherwise it throws ClassCastException.
        return (GlideRequestOptions) super.V(value);
    }

    @Override
    public final GlideRequestOptions W(b3.i_2 value) {
        return (GlideRequestOptions) super.W(value);
    }

    @Override
    public final <T> GlideRequestOptions a0(e3.i_2<T> key, T value) {
        return (GlideRequestOptions) super.a0(key, value);
    }

    @Override
    public final GlideRequestOptions b0(e3.h_2 value) {
        return (GlideRequestOptions) super.b0(value);
    }

    @Override
    public final GlideRequestOptions d0(float value) {
        return (GlideRequestOptions) super.d0(value);
    }

    @Override
    public final GlideRequestOptions e0(boolean flag) {
        return (GlideRequestOptions) super.e0(flag);
    }

    @Override
    public final GlideRequestOptions g0(e3.m_2<Bitmap> value) {
        return (GlideRequestOptions) super.g0(value);
    }

    @Override
    public final GlideRequestOptions l0(boolean flag) {
        return (GlideRequestOptions) super.l0(flag);
    }

    @Override
    public final GlideRequestOptions a(y3.e_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public final GlideRequestOptions clone() {
        // Callers get a copy typed as this class, with no cast needed.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions f(Class<?> type) {
        return (GlideRequestOptions) super.f(type);
    }

    @Override
    public final GlideRequestOptions h(h3.i_2 value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public final GlideRequestOptions j(p3.k_2 value) {
        return (GlideRequestOptions) super.j(value);
    }

    // Delegates to the base k() and keeps this type for chaining
    public final GlideRequestOptions superK() {
        // k() itself is not overridden here, so calling k() directly returns the base type and
        // ends typed chaining; superK() keeps the chain typed.
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public final GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public final GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public final GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public final GlideRequestOptions U(int first, int second) {
        return (GlideRequestOptions) super.U(first, second);
    }
}
