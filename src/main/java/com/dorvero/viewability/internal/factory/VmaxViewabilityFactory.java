/*
 * Maps an ad viewability type to a new tracker instance on every call: DISPLAY, VIDEO or NATIVE,
 * each constructed with the given context. Both arguments must be non-null, and the method is
 * static, so it needs no instance.
 */
package com.dorvero.viewability.internal.factory;

import android.content.Context;

import com.dorvero.ng.enums.AdViewabilityType;
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class VmaxViewabilityFactory {
    public static final VmaxViewabilityFactory INSTANCE = new VmaxViewabilityFactory();

    private VmaxViewabilityFactory() {
    }

    public static final VmaxAdViewability getAdViewability(Context context, AdViewabilityType type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        VmaxAdViewability vmaxAdViewability = null;
        switch (type) {
            case DISPLAY:
                vmaxAdViewability = new VmaxDisplayAdViewability(context);
                break;
            case VIDEO:
                vmaxAdViewability = new VmaxVideoAdViewability(context);
                break;
            case NATIVE:
                vmaxAdViewability = new VmaxNativeAdViewability(context);
                break;
            default:
                // Any other type throws rather than returning null, so callers always get a
                // tracker or an exception.
                throw new NoWhenBranchMatchedException();
        }
        return vmaxAdViewability;
    }
}
