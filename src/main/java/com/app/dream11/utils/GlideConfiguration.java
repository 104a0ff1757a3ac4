package com.app.dream11.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;

import java.io.InputStream;

import o.createAsync;
import o.getContentInsetEnd;
import o.getHorizontalMargins;
import o.getTargetCheckedState;
import o.getThumbTintMode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide setup: sets the decode format and cache size and registers a custom loader.
 */
public class GlideConfiguration extends createAsync {
    @Override
    public void valueOf(Context context, getTargetCheckedState gettargetcheckedstate) {
        // ARGB_8888 keeps full colour quality at four bytes per pixel.
        gettargetcheckedstate.invoke(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        // 31457280 bytes is 30 MiB.
        gettargetcheckedstate.valueOf(new getHorizontalMargins(context, 31457280));
    }

    @Override
    public void invoke(Context context, Glide glide, Registry registry) {
        // Lets Glide load getContentInsetEnd models as input streams.
        registry.CampaignStorageManager$storage$2(getContentInsetEnd.class, InputStream.class, new getThumbTintMode._2());
    }
}
