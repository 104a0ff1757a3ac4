/*
 * React-hosted activity that enters and leaves with a fade, always starts without saved state and
 * ignores back presses that come within one second of the last handled one. createIntent builds
 * its launch intent from a CLElement's bundle, flagged to start a new task.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import o.BundleUtils;
import o.CLElement;
import kotlin.jvm.internal.Intrinsics;

public final class ReactTransparentActivity extends ReactHomeActivity {
    private long lastBackPressTime;
    private final int backPressDelay = 1000;
    public static final Companion Companion = new Companion((byte) 0);

    public final void applyFadeTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyFadeTransition();
        // Passing null means saved state is never restored; each recreation starts fresh.
        super.onCreate(null);
    }

    @Override
    public void onPause() {
        if (isFinishing()) {
            // The fade is applied only when the activity is finishing, not when it is merely
            // paused.
            applyFadeTransition();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Example: a handled press at 5000 ms blocks a press at 5800 ms, since 6000 is not below
        // 5800, but allows one at 6001 ms. lastBackPressTime starts at 0, so the first press is
        // handled.
        if (lastBackPressTime + backPressDelay < System.currentTimeMillis()) {
            lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isTransparent() {return false;}

    /** The popup screen of the React route of clElement (Companion.createIntent). */
    public static Intent createIntent(Context context, CLElement clElement) {
        return Companion.createIntent(context, clElement);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static Intent createIntent(Context context, CLElement clElement) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ReactTransparentActivity.class);
            intent.putExtras(BundleUtils.toBundle(clElement));
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
            // activity.
            Intent addFlags = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(context, ReactTra\u2026t.FLAG_ACTIVITY_NEW_TASK)");
            return addFlags;
        }
    }
}
