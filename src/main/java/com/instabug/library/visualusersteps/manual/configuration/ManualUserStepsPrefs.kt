package com.instabug.library.visualusersteps.manual.configuration

import com.instabug.library.internal.sharedpreferences.corePref

/**
 * Default shared prefs implementation for disabling/enabling manual screenshots capture
 * */

internal class ManualUserStepsPrefs : ManualScreenshotConfiguration {

    /**
     * Stored in core preferences under this key; reads false until it is set.
     */
    override var isEnabled: Boolean by corePref("key_manual_user_steps_enabled", false)
}
