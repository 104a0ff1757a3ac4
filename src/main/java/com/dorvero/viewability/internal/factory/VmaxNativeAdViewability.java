package com.dorvero.viewability.internal.factory;

import android.content.Context;

import com.iab.omid.library.vmax.adsession.CreativeType;

/** OM SDK viewability of a native ad. */
public final class VmaxNativeAdViewability extends VmaxStaticAdViewability {
    public VmaxNativeAdViewability(Context context) {
        super(context, CreativeType.NATIVE_DISPLAY);
    }
}
