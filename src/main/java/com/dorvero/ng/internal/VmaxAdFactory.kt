/*
 * Creates a VmaxAd from a signature by asking the registry for a class and calling its no-argument
 * constructor; any exception, including a null registry, yields null.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.interfaces.VmaxAd

internal object VmaxAdFactory {
    @JvmStatic
    fun getVmaxAd(signature: String?): VmaxAd? {
        try {
            val adClass = VmaxRegistry.getInstance()!!.getClassNameForSignature(signature)
            if (adClass != null) {
                return adClass.getConstructor().newInstance() as VmaxAd
            }
        } catch (e: Exception) {
        }
        return null
    }
}
