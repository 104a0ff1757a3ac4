/*
 * Checks that PlatformArchitecture's companion invoke matches ABI names whatever their letter
 * case, and gives null for a name it has no constant for, such as mips.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PlatformArchitectureTest {

    @Test
    public void abiNamesMatchWithoutRegardToCaseAndUnknownOnesGiveNull() {
        assertEquals(PlatformArchitecture.ARM64_V8A, PlatformArchitecture.Companion.invoke("ARM64-V8A"));
        assertEquals(PlatformArchitecture.X86_64, PlatformArchitecture.Companion.invoke("x86_64"));
        assertNull(PlatformArchitecture.Companion.invoke("mips"));
    }
}
