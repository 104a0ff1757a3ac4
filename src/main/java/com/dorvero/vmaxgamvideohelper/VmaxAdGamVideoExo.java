/*
 * Adapts VmaxAdHelperGam to the VmaxAd interface for one video ad. prepare stores the context, ad
 * info and listener, marks the info as video content, and builds a helper with this object as its
 * callback listener. The helper reports load, render, click, failure and close events back through
 * the VmaxAdHelperListener methods, which forward them to the VmaxAdListener with this ad as the
 * source. The public calls are forwarded only while a helper exists, which is from prepare until
 * onClosed clears it. The media load timeout and any obstruction views set before prepare are kept
 * and handed over in prepare.
 */
package com.dorvero.vmaxgamvideohelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener;
import com.dorvero.ng.interfaces.VmaxVideoAd;
import com.dorvero.ng.internal.VmaxEventTracker;
import com.dorvero.ng.model.VmaxAdInfo;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the VmaxAd interface that prepares and renders a video ad through VmaxAdHelperGam.
 * Usage :
 * - Call prepare, then render to show the ad
 * - Use one instance of this class to handle one instance of ad request
 *
 */
public final class VmaxAdGamVideoExo implements VmaxAd, VmaxAdHelperListener,VmaxVideoAd {

    /**
     * Holds the static signature list that getSignatures delegates to.
     */
    public static final Companion Companion = new Companion();

    private VmaxAdHelperGam vmaxGamHelper;
    private String adMarkup;
    private Context context;
    private VmaxAdInfo vmaxAdInfo;
    private VmaxAdListener vmaxAdListener;
    /**
     * Stays null until setMediaLoadTimeout is called. It is read only in prepare, so a timeout set
     * after prepare never reaches the helper.
     */
    private Integer mediaLoadTimeout;


    /**
     * Returns a new one-element array holding "nw.imavideo" on each call.
     */
    public static final String[] getSignatures() {
        return Companion.getSignatures();
    }

    @Override
    public void setOutStreamVideoAdElementCustomLayout(int resId) {
        //Nothing. calling to satisfy interface signature
    }

    @Override
    public void cacheMediaIfNotCached() {
        VmaxAd.DefaultImpls.cacheMediaIfNotCached(this);
    }

    @Override
    public void addFriendlyObstructions(List<? extends View> viewList) {
        // The list is created on first use and keeps growing across calls; duplicate views are
        // kept. Views added after prepare go to the helper at once; earlier ones go at prepare.
        if(developerObstructionViewList == null) {
            developerObstructionViewList = new ArrayList<View>();
        }
        developerObstructionViewList.addAll(viewList);
        if (vmaxGamHelper != null) vmaxGamHelper.addFriendlyObstructions(viewList);
    }
    /**
     * Views collected by addFriendlyObstructions; null until the first call.
     */
    private ArrayList<View> developerObstructionViewList;

    @Override
    public void setMediaLoadTimeout(Integer timeout) {
        mediaLoadTimeout=timeout;
    }

    @Override
    public void prepare(Context context, VmaxAdInfo vmaxAdInfo, VmaxAdListener vmaxAdListener) {
        this.context =context;
        this.vmaxAdInfo = vmaxAdInfo;
        // vmaxAdInfo must not be null here, because it is dereferenced at once.
        this.vmaxAdInfo.setHasVideoContent(true);
        this.adMarkup = this.vmaxAdInfo.getAdMarkup();
        this.vmaxAdListener = vmaxAdListener;
        // Each call builds a fresh helper and replaces any helper already held in the field.
        vmaxGamHelper = new VmaxAdHelperGam();
        // The listener is registered before helper.prepare, so callbacks fired during that call
        // reach onPrepared or onPrepareFailed.
        vmaxGamHelper.setVmaxAdAssetListener(this);
        vmaxGamHelper.setMediaLoadTimeout(mediaLoadTimeout);
        vmaxGamHelper.prepare(context, adMarkup);
        // prepare may already have failed and closed the ad, dropping the helper.
        if (vmaxGamHelper != null && developerObstructionViewList != null) vmaxGamHelper.addFriendlyObstructions(developerObstructionViewList);
    }

    @Override
    public void render(ViewGroup parentView, int height) {
        if (vmaxGamHelper != null) {
            // The height argument is not used; the helper always receives -1.
            vmaxGamHelper.show(parentView, -1);
        }
    }

    @Override
    public void pause(){
        if (vmaxGamHelper != null) {
            vmaxGamHelper.pause();
        }
    }

    @Override
    public void resume(){
        if (vmaxGamHelper != null) {
            vmaxGamHelper.resume();
        }
    }

    @Override
    public void onOrientationChanged(RequestedOrientation vmaxAdViewOrientation){

    }

    @Override
    public String getAdMarkup() {
        return adMarkup;
    }

    @Override
    public VmaxEventTracker getVmaxEventTracker() {
        // This ad has no event tracker, so the result is always null.
        return null;
    }

    @Override
    public VmaxAdListener getVmaxAdListener() {
        return VmaxAd.DefaultImpls.getVmaxAdListener(this);
    }

    @Override
    public void setVmaxAdListener(VmaxAdListener vmaxAdListener) {
        this.vmaxAdListener = vmaxAdListener;
    }

    @Override
    public VmaxAdInfo getVmaxAdInfo() {

        // Returns null before prepare and after close. Otherwise it returns the helper's
        // populateAdditionalMeta result for the stored info.
        if(this.vmaxAdInfo != null && vmaxGamHelper != null) {
            return vmaxGamHelper.populateAdditionalMeta(this.vmaxAdInfo);
        }
        else return  null;
    }

    @Override
    public void setVmaxAdInfo(VmaxAdInfo vmaxAdInfo) {
        this.vmaxAdInfo = vmaxAdInfo;
        // When a helper exists, its markup is re-parsed from the new info; the info must then be
        // non-null.
        if(vmaxGamHelper != null)vmaxGamHelper.reparseMarkup(vmaxAdInfo.getAdMarkup());
    }

    @Override
    public void close() {

        if (vmaxGamHelper != null) vmaxGamHelper.close();
    }

    @Override
    public void handleAdClick() {
        if (vmaxGamHelper != null) vmaxGamHelper.handleAdClick();
    }

    @Override
    public void onPrepared() {
        // The helper calls this when loading succeeds. If no listener is set, the event is
        // dropped, as in the other callbacks.
        VmaxLogger.Companion.showDebugLog("VmaxAdGamVideoExo :: " + "onPrepared()");
        if (vmaxAdListener != null) {
            vmaxAdListener.onLoadSuccess(this);
        }
    }

    @Override
    public void onRendered() {
        VmaxLogger.Companion.showDebugLog("VmaxAdGamVideoExo :: " + "onRendered()");
        if (vmaxAdListener != null) {
            vmaxAdListener.onRenderSuccess(this);
        }
    }

    @Override
    public void onPrepareFailed(VmaxError vmaxError) {
        if (vmaxAdListener != null) {
            vmaxAdListener.onLoadFailure(this, vmaxError);
        }
    }

    @Override
    public void onRenderFailed(VmaxError vmaxError) {
        if (vmaxAdListener != null) {
            vmaxAdListener.onRenderFailure(this, vmaxError);
        }
    }

    @Override
    public void onClicked() {
        if (vmaxAdListener != null) vmaxAdListener.onClicked(this);
    }

    @Override
    public void onClosed() {
        // The helper is cleared before notifying, so later render, pause, resume, click and close
        // calls do nothing. It also lets the null check in prepare detect a close that happened
        // during helper.prepare.
        vmaxGamHelper = null;
        if (vmaxAdListener != null) vmaxAdListener.onClose(this);
    }

    @Override
    public void setMediaAdEventListener(VmaxMediaAdEventListener listener) {
        // The listener is passed straight to the helper and not stored, so calls before prepare or
        // after close have no effect.
        if(vmaxGamHelper != null) vmaxGamHelper.setMediaAdEventListener(listener);
    }

    public static final class Companion {
        private Companion() {}

        public final String[] getSignatures() {
            return new String[]{
                    "nw.imavideo"
            };
        }
    }
}
