/*
 * Checks the process-name helpers in the Robolectric process: the app's package name alone counts
 * as the main process, the same name with the ":D11PushProcess" suffix does not, and the test
 * process matches neither isPushProcess nor isXIAOMIProcess.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    @Test
    public void theAppsOwnProcessIsTheMainOneAndNoPushProcess() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(ProcessUtils.isMainProcess(packageName));
        assertFalse(ProcessUtils.isMainProcess(packageName + ":D11PushProcess"));
        assertFalse(ProcessUtils.isPushProcess());
        assertFalse(ProcessUtils.isXIAOMIProcess());
    }
}
