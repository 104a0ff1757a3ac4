/*
 * Enum of four Android CPU ABIs, each carrying its ABI string, with a lookup from an ABI name back
 * to a constant. The lookup ignores case and returns null for names that match no constant.
 */
package com.app.dream11.dream11;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum PlatformArchitecture implements Serializable {
    ARMEABI_V7A("armeabi-v7a"),
    ARM64_V8A("arm64-v8a"),
    X86("x86"),
    X86_64("x86_64");

    private final String abiName;

    /**
     * Kotlin-style companion holding the lookup; the byte argument of its public constructor is
     * not used.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public final String getAbiName() {
        return this.abiName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Scans all constants in declaration order. Example: "ARM64-V8A" matches ARM64_V8A; "mips"
         * matches none and returns null.
         */
        public static PlatformArchitecture invoke(String str) {
            // A null abi is rejected with an exception before the scan.
            Intrinsics.checkNotNullParameter(str, "abi");
            for (PlatformArchitecture platformArchitecture : PlatformArchitecture.values()) {
                if (StringsKt.equals(platformArchitecture.getAbiName(), str, true)) {
                    return platformArchitecture;
                }
            }
            return null;
        }
    }

    /** The architecture of the ABI named abi (Companion.invoke); null for an unknown one. */
    public static PlatformArchitecture fromAbi(String abi) {
        return Companion.invoke(abi);
    }

    private PlatformArchitecture(String str) {
        this.abiName = str;
    }
}
