/*
 * Checks that RuntimeErrorReporter, obtained through jmjou_2's invoke, reacts to the debuggable
 * flag of the application stored in the static context field. With FLAG_DEBUGGABLE cleared,
 * logError returns normally. With it set, logError throws a RuntimeException whose message is the
 * logged text.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import jmjou.jmjou_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeErrorReporterTest {

    @After
    public void forgetContext() {
        // The context field is static, so it is cleared after each test to keep one test's
        // application out of the next.
        jmjou_2.CampaignStorageManager$storage$2 = null;
    }

    @Test
    public void aReleaseBuildOnlyLogsTheError() {
        Context context = RuntimeEnvironment.getApplication();
        // Changes the application's own info, which the reporter can reach through the context
        // stored next.
        context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        jmjou_2.CampaignStorageManager$storage$2 = context;
        new jmjou_2().invoke(RuntimeErrorReporter.class).logError("Pay", "no intent");
    }

    @Test
    public void aDebuggableBuildSendsTheErrorAndThrows() {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        jmjou_2.CampaignStorageManager$storage$2 = context;
        RuntimeErrorReporter reporter = new jmjou_2().invoke(RuntimeErrorReporter.class);
        try {
            reporter.logError("Pay", "no intent");
            // Reached only if logError returned, which fails the test.
            fail();
        } catch (RuntimeException e) {
            assertEquals("no intent", e.getMessage());
        }
    }
}
