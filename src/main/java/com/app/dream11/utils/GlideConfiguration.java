/*
 * Glide's app-wide module, picked up through the GlideModule annotation, sets defaults for every
 * request in the app. Images decode as ARGB_8888 by default, and the disk cache lives in the app's
 * internal cache directory with a 31457280-byte limit (30 × 1024 × 1024). Network loads of
 * GlideUrl models are handed to OkHttp.
 */
package com.app.dream11.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder gettargetcheckedstate) {
        gettargetcheckedstate.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        gettargetcheckedstate.setDiskCache(new InternalCacheDiskCacheFactory(context, 31457280));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets Glide load GlideUrl models as input streams.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
