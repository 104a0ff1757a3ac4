/*
 * Keeps a process-wide registry of ad classes and one viewability class, and looks them up by
 * reflection. Each registered ad class is expected to expose a static getSignatures method that
 * returns a string array. getAllSignatures merges those arrays, and getClassNameForSignature
 * returns the first class whose array holds a given string. The registered classes live in the
 * companion object, so they are shared across the program. Registration must happen before the
 * lookups, which otherwise give an empty array or null.
 */
package com.dorvero.ng.core

import com.dorvero.ng.interfaces.viewability.VmaxViewability
import com.dorvero.ng.utilities.VmaxLogger

class VmaxRegistry private constructor() {

    companion object Companion {
        private var singleton: VmaxRegistry? = null
        private var classNames: ArrayList<Class<*>>? = null
        private var viewabilityClass: Class<*>? = null

        @JvmStatic
        fun getInstance(): VmaxRegistry {
            // Locking the companion makes the check and the creation atomic, so concurrent first
            // callers share one instance.
            synchronized(this) {
                if (singleton == null) {
                    singleton = VmaxRegistry()
                }
                return singleton!!
            }
        }
    }

    @Suppress("unused")
    fun addVmaxAd(signature: Class<*>) {
        // Creates the list on first use; duplicates are kept, so a class added twice is scanned
        // twice.
        if (classNames == null) classNames = ArrayList()
        classNames!!.add(signature)
    }

    fun addVmaxAds(signatures: List<Class<*>>) {
        if (classNames == null) classNames = ArrayList()
        classNames!!.addAll(signatures)
    }

    fun getAllSignatures(): Array<String> {
        val names: MutableCollection<String> = ArrayList<String>()
        classNames?.forEach { cls ->
            try {
                // A class that lacks getSignatures, or whose call fails or returns anything other
                // than a string array, is skipped by the empty catch.
                cls.getDeclaredMethod("getSignatures").also { getSignatures ->
                    val signatures = getSignatures?.invoke(null) as Array<String>
                    signatures?.let {
                        (names as ArrayList<String>).addAll(it)
                    }
                }
            } catch (e: Exception) {
            }
        }
        return names.toTypedArray()
    }

    fun getClassNameForSignature(sign: String?): Class<*>? {
        classNames?.forEach { cls ->
            try {
                cls.getDeclaredMethod("getSignatures").also { getSignatures ->
                    val signatures = getSignatures?.invoke(null) as Array<String>
                    signatures?.let {
                        if (it.contains(sign)) {
                            VmaxLogger.showDebugLog("Template name found in class : $cls")
                            // This return leaves the whole method, so when several classes share a
                            // signature the earliest registered one wins.
                            return cls
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        return null
    }

    @Suppress("unused")
    fun removeVmaxAd(signature: Class<*>) {
        classNames?.remove(signature)
    }

    fun registerViewability(viewabilityCls: Class<*>) {
        // Overwrites any earlier class; only one is kept.
        viewabilityClass = viewabilityCls
    }

    fun getVmaxViewabilityInstance(): VmaxViewability? {
        return try {
            viewabilityClass?.let { cls ->
                val instance: VmaxViewability? = if (VmaxViewability::class.java.isAssignableFrom(cls)) {
                    // Reads a static INSTANCE field, as a Kotlin object declaration exposes; if
                    // the field is absent, the exception is caught below and null is returned.
                    val found = cls.getDeclaredField("INSTANCE").get(null) as? VmaxViewability
                    if (found != null) {
                        VmaxLogger.showDebugLog("Successfully retrieved VmaxViewability instance: $found")
                    } else {
                        VmaxLogger.showDebugLog("Failed to retrieve VmaxViewability instance: INSTANCE field is null")
                    }
                    found
                } else {
                    VmaxLogger.showDebugLog("Class is not assignable from VmaxViewability")
                    null
                }
                instance
            } ?: run {
                VmaxLogger.showDebugLog("viewabilityClass is null")
                null
            }
        } catch (e: Exception) {
            VmaxLogger.showDebugLog("Exception while retrieving VmaxViewability instance: ${e.message}")
            e.printStackTrace()
            null
        }
    }
}
