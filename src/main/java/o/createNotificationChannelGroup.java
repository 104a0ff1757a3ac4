/*
 * Static helpers that set a view's outline and its state-driven elevation animation.
 * applyStateListAnimator reads the stateListAnimator attribute through ThemeEnforcement and
 * recycles the TypedArray even if loading fails. applyElevationAnimator builds a three-state
 * animator for a given elevation.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import com.google.android.material.internal.ThemeEnforcement;

public class createNotificationChannelGroup {
    private static final int[] stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyStateListAnimator(View view, AttributeSet attributeSet, int i, int i2) {
        Context context = view.getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, stateListAnimatorAttrs, i, i2);
        try {
            // Without the attribute, the view keeps its current animator.
            if (attributes.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, attributes.getResourceId(0, 0)));
            }
        } finally {
            attributes.recycle();
        }
    }

    public static void applyElevationAnimator(View view, float f) {
        int integer = view.getResources().getInteger(com.google.android.material.R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // StateListAnimator uses the first state that matches, so the liftable-but-not-lifted case
        // must come before the broader state below it.
        stateListAnimator.addState(new int[]{16842766, com.google.android.material.R.attr.state_liftable, -com.google.android.material.R.attr.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration((long) integer));
        stateListAnimator.addState(new int[]{16842766}, ObjectAnimator.ofFloat(view, "elevation", new float[]{f}).setDuration((long) integer));
        // The empty state set catches every other state and drops elevation to 0 at once.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }

    createNotificationChannelGroup() {
    }
}
