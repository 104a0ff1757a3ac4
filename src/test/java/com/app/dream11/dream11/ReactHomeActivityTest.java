package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.app.dream11.core.factory.ServiceFactory;

import java.util.Collections;

import o.FeatureRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactHomeActivityTest {

    @Test
    public void theAppStartsThroughItsInitPathAndTheManifestsLauncherResumes() {
        // The manifest's Application ran onCreate's init path: services, registry, lifecycle.
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DreamApplication.getInstance());
        assertSame(FeatureRegistry.getInstance(), app.getFeatureRegistry());
        assertTrue(ServiceFactory.getInstance() != null && DreamApplication.isProviderLoaded());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ReactHomeActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);

        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertSame(activity, app.getCurrentActivity());
        assertTrue(app.isInForeground());
    }

    @Test
    public void pushedRoutesStackUpAndAClearedStackClosesOnBack() {
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        activity.navigate(Collections.emptyMap(), "Home", FlipNavigate.PUSH);
        activity.navigate(Collections.emptyMap(), "RequestCenter", FlipNavigate.PUSH);
        TextView shown = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertEquals("RequestCenter", shown.getText().toString());

        activity.onBackPressed();
        assertEquals("Home", shown.getText().toString());
        assertFalse(activity.isFinishing());

        activity.navigateTo(Collections.emptyMap(), "PreLogin", FlipNavigate.CLEAR_STACK);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
