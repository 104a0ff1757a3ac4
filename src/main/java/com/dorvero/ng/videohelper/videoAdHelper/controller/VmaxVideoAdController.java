/*
 * Sets the contract an instream video controller meets: it is configured through the setters, then
 * given prepare and show, driven by pause, resume, click and orientation events, and ended with
 * close. cacheMediaIfNotCached and setCacheMode have default bodies that call the static no-ops in
 * DefaultImpls, so an implementation needs to override them only when it supports caching.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.enums.CacheMode;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.model.VmaxAdInfo;
import com.dorvero.ng.vasthelper.VmaxVastParserController;
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener;
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings;

public interface VmaxVideoAdController {
    default void cacheMediaIfNotCached() { DefaultImpls.cacheMediaIfNotCached(this); }
    void close();
    void handleAdClick();
    void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation);
    void onPause();
    void onResume();
    VmaxAdInfo populateAdditionalMeta(VmaxAdInfo vmaxAdInfo);
    /**
     * Receives the parser after it has parsed the markup, so the controller can read the parsed
     * ads from it. The raw markup is passed along as well.
     */
    void prepare(Context context, VmaxVastParserController vmaxVastParserController, String str);
    default void setCacheMode(CacheMode cacheMode) { DefaultImpls.setCacheMode(this, cacheMode); }
    void setCompanionReceivedListener(VmaxCompanionReceivedListener vmaxCompanionReceivedListener);
    void setMediaLoadTimeout(Integer num);
    void setVideoAdSettings(VmaxVideoAdSettings vmaxVideoAdSettings);
    void setVmaxAdAssetListener(VmaxAdHelperListener vmaxAdHelperListener);
    /**
     * The int is passed through unchanged by the helpers shown here.
     */
    void show(ViewGroup viewGroup, int i);
    void startVideoIfNotStarted();

    /**
     * Holds the default behaviour for the two default methods. Both bodies are empty, so calling
     * them on a controller that does not override them changes nothing.
     */
    final class DefaultImpls {
        public static void cacheMediaIfNotCached(VmaxVideoAdController vmaxVideoAdController) {
        }

        public static void setCacheMode(VmaxVideoAdController vmaxVideoAdController, CacheMode cacheMode) {
        }
    }
}
