/*
 * Drives ViewPropertyDelegate with a dynamic proxy manager that records each setter call with its
 * arguments after the view. It checks that path props reach their setters and that null values
 * arrive as defaults.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyDelegateTest {
    /**
     * Combines the base view manager interface with ConstraintAttribute so one proxy answers every
     * setter the delegate may call.
     */
    private interface PathManager extends BaseViewManagerInterface<View>, ConstraintAttribute<View> {
    }

    @Test
    public void pathPropsReachTheirSettersWithTheirDefaultsWhenUnset() {
        List<String> calls = new ArrayList<>();
        PathManager manager = (PathManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PathManager.class},
                (proxy, method, args) -> {
                    // args[0] is the view and is dropped, so a record reads like setD[M0 0L10 10].
                    calls.add(method.getName() + Arrays.asList(args).subList(1, args.length));
                    // The setters return void, so the handler returns null.
                    return null;
                });
        ViewPropertyDelegate<View, PathManager> delegate = new ViewPropertyDelegate<>(manager);
        View view = new View(RuntimeEnvironment.getApplication());

        delegate.setProperty(view, "d", "M0 0L10 10");
        delegate.setProperty(view, "strokeWidth", null);
        delegate.setProperty(view, "fillOpacity", null);

        // A null strokeWidth reaches its setter as 1 and a null fillOpacity as 1.0.
        assertEquals(Arrays.asList("setD[M0 0L10 10]", "setStrokeWidth[1]", "setFillOpacity[1.0]"), calls);
    }
}
