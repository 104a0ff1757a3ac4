/*
 * Runs ReactHomeActivity under Robolectric, with the Application that the manifest names already
 * created. The first test checks that the Application's onCreate left its singletons in place,
 * that the launcher intent resolves to this activity, and that the resumed activity is tracked as
 * current and foreground. The second pushes routes and checks what back does to them. The third
 * checks how the launch intent's extras are split between the route label and the React root view.
 */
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
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;

import java.util.Collections;

import o.AppReactNativeHost;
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

        // Built as a launcher builds it, with MAIN plus LAUNCHER and limited to this package, so
        // the manifest's first match is taken as the entry activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ReactHomeActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);

        // setup() drives create, start, postCreate, resume and visible in turn, which is why
        // RESUMED is expected right after it.
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // Resuming alone is enough for the Application to record this activity as current and to
        // report the app in the foreground.
        assertSame(activity, app.getCurrentActivity());
        assertTrue(app.isInForeground());
    }

    @Test
    public void pushedRoutesStackUpAndAClearedStackClosesOnBack() {
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        activity.navigate(Collections.emptyMap(), "Home", FlipNavigate.PUSH);
        activity.navigate(Collections.emptyMap(), "RequestCenter", FlipNavigate.PUSH);
        // The route's name is read from the first TextView in the content frame's first child. The
        // same view object is read again after back, so it shows whichever route is on top.
        TextView shown = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertEquals("RequestCenter", shown.getText().toString());

        // With two routes pushed, back pops RequestCenter and shows Home without finishing.
        activity.onBackPressed();
        assertEquals("Home", shown.getText().toString());
        assertFalse(activity.isFinishing());

        // After CLEAR_STACK the next back does not pop a route but finishes the activity.
        activity.navigateTo(Collections.emptyMap(), "PreLogin", FlipNavigate.CLEAR_STACK);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLauncherStartsTheTreesComponentOnTheAppsHostAndShowsTheFlowStatesRoute() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // The flowState extra decides the route label shown above the React root, and source is an
        // extra meant for React.
        Intent intent = new Intent(app, ReactHomeActivity.class)
                .putExtra("flowState", new FlowState(FlowStates.HOME)).putExtra("source", "push");
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class, intent).setup().get();

        // The screen holds the route's label first and the ReactRootView second.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("HOME", ((TextView) screen.getChildAt(0)).getText().toString());
        ReactRootView root = (ReactRootView) screen.getChildAt(1);
        assertEquals("d11_react_native", root.getJSModuleName());
        assertEquals("push", root.getAppProperties().getString("source"));
        // Of the two extras, only source reaches the root's app properties, and the flow state is
        // kept out of them.
        assertFalse(root.getAppProperties().containsKey("flowState"));

        AppReactNativeHost host = (AppReactNativeHost) app.getReactNativeHost();
        // Each package the host declares must have one of the same class registered in its
        // instance manager. The class name is the failure message, so a failing run names the
        // missing package.
        for (ReactPackage reactPackage : host.getPackages()) {
            Class<?> kind = reactPackage.getClass();
            assertTrue(kind.getName(), host.getReactInstanceManager().getPackages().stream()
                    .anyMatch(registered -> registered.getClass() == kind));
        }
    }
}
