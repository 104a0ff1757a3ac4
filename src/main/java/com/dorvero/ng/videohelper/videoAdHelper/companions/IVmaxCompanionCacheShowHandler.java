package com.dorvero.ng.videohelper.videoAdHelper.companions;

import android.content.Context;

import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.vasthelper.model.Companion;

import java.util.List;

/** The life of a master (video) ad, as the companions shown beside it follow it. */
public interface IVmaxCompanionCacheShowHandler {
    void onMasterRequested();

    void onMasterResponseReceived(Context context, VmaxAd videoAd, List<Companion> companionList);

    void onMasterRendered(VmaxAd videoAd);

    void onMasterClosed(VmaxAd videoAd);

    void onMasterFailure(VmaxAd videoAd);
}
