package com.dorvero.viewability.internal.factory;

import android.content.Context;

import com.iab.omid.library.vmax.adsession.CreativeType;

/** OM SDK viewability of a display (HTML) ad. */
public final class VmaxDisplayAdViewability extends VmaxStaticAdViewability {
    public VmaxDisplayAdViewability(Context context) {
        super(context, CreativeType.HTML_DISPLAY);
    }
}
