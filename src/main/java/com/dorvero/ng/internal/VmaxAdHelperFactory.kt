/*
 * Maps a helper type to a new VmaxAdHelper by loading the implementing class by its fully
 * qualified name at runtime. If the class is absent or cannot be instantiated or cast, the
 * exception is caught, printed and turned into a null return. A null type also yields null.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.interfaces.VmaxAdHelper

internal object VmaxAdHelperFactory {
    fun getAdHelper(type: VmaxAdHelper.VmaxAdHelperType?): VmaxAdHelper? {
        var vmaxVideoAdHelper: VmaxAdHelper? = null
        try {
            // A null type falls through to the else branch, which returns the variable while it is
            // still null.
            vmaxVideoAdHelper = when (type) {
                VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO -> Class.forName("com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper").newInstance() as VmaxAdHelper
                VmaxAdHelper.VmaxAdHelperType.OUTSTREAM_VIDEO -> Class.forName("com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper").newInstance() as VmaxAdHelper
                VmaxAdHelper.VmaxAdHelperType.DISPLAY -> Class.forName("com.dorvero.ng.displayhelper.VmaxDisplayAdHelper").newInstance() as VmaxAdHelper
                else -> return vmaxVideoAdHelper
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return vmaxVideoAdHelper
    }
}
