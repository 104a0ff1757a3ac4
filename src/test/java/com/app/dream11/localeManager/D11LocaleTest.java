package com.app.dream11.localeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class D11LocaleTest {
    @Test
    public void keysAreMatchedIgnoringCaseAndUnknownKeysAreNeverApplied() {
        assertEquals(D11Locale.MARATHI, D11Locale.Companion.fromLangKey("MR"));
        assertEquals(D11Locale.UNKNOWN, D11Locale.Companion.fromLangKey("xx"));
        assertEquals(D11Locale.UNKNOWN, D11Locale.Companion.fromLangKey(null));
        // The empty key is UNKNOWN's own, but no stored empty key may resolve to a language.
        assertEquals(D11Locale.UNKNOWN, D11Locale.Companion.fromLangKey(""));
        assertFalse(D11Locale.UNKNOWN.isEnabled());
    }
}
