/*
 * Runs one Robolectric test that can also be started from main, outside a test runner. The
 * launcher activity is not named in code. It comes from resolving a MAIN/LAUNCHER intent, so it
 * follows the manifest. It is driven to resumed, and its decor view is then walked, printed and
 * drawn. The NATIVE graphics mode makes Robolectric use real native graphics, so drawing into the
 * Bitmap gives real pixels.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the host's part outside the test run: Robolectric creates the Application that the
 * manifest names, then the launcher activity is started as a launcher starts it. Prints the
 * React host's packages and the screen's view tree and saves a screenshot (the path in -Dscreenshot, by default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Entry point for a plain java run. JUnitCore runs the class under its RobolectricTestRunner,
     * and each failure's stack trace goes to stderr. The exit status is 0 only when every test
     * passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) takes the first resolved activity, so a manifest with no launcher activity throws
        // IndexOutOfBoundsException here.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcherClass.getName());

        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        // The cast holds only when the manifest's Application implements ReactApplication. The
        // packages listed are those the instance manager holds.
        for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
            System.out.println("React package: " + reactPackage.getClass().getName());
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");

        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot system property overrides the default path. No directories are created,
        // so the parent directory must already exist or FileOutputStream throws.
        String path = System.getProperty("screenshot", "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }

    /**
     * Prints the tree depth-first in child order, one line per view, indented two spaces per
     * level. Each line shows the class, the laid-out width x height and, for a TextView, its
     * quoted text.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x"
                + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
