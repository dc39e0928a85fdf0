/*
 * Subclass of Glide's AppGlideModule that overrides nothing.
 */
package com.cytevik.mpos.util;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
