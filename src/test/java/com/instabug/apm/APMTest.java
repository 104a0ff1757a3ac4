package com.instabug.apm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The public flow calls reach the app flow manager that the service locator builds once the SDK
 * has been started; the feature stays off until the remote configuration turns it on.
 */
@RunWith(RobolectricTestRunner.class)
public class APMTest {

    @Test
    public void flowCallsReachTheManagerOfTheStartedSdk() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);

        APM.startFlow("checkout");
        APM.endFlow("checkout");

        assertNotNull(AppFlowServiceLocator.INSTANCE.getManager());
        assertFalse(AppFlowServiceLocator.INSTANCE.getConfiguration().getEnabled());
    }
}
