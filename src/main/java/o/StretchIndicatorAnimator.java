/*
 * Animates a Material tab indicator between two tabs, moving its left and right edges at different
 * eased rates so it stretches toward the destination tab and then catches up behind.
 */
package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;

public class StretchIndicatorAnimator extends TabIndicatorInterpolator {

    /**
     * Sine ease-out, quick at the start: 0.5 maps to about 0.707, and 0 and 1 map to themselves.
     */
    private static float easeOut(float input) {
        return (float) Math.sin((input * Math.PI) / 2);
    }

    /**
     * Cosine ease-in, slow at the start: 0.5 maps to about 0.293, and 0 and 1 map to themselves.
     */
    private static float easeIn(float input) {
        return (float) (1 - Math.cos((input * Math.PI) / 2));
    }

    @Override
    void updateIndicatorForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTitle );
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTitle );
        final float leftFraction;
        final float rightFraction;
        // The leading edge uses ease-out and the trailing edge ease-in; moving right at fraction
        // 0.5, the left edge has covered about 29% of its travel and the right edge about 71%.
        if (startRect.left < endRect.left) { // moving to the right
            leftFraction = easeIn(fraction);
            rightFraction = easeOut(fraction);
        } else { // moving to the left
            leftFraction = easeOut(fraction);
            rightFraction = easeIn(fraction);
        }
        // Only the horizontal edges are interpolated, from rect edges truncated to int; top and
        // bottom keep the indicator's current bounds.
        indicator.setBounds(
                AnimationUtils.lerp((int) startRect.left, (int) endRect.left, leftFraction),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRect.right, (int) endRect.right, rightFraction),
                indicator.getBounds().bottom);
    }
}
