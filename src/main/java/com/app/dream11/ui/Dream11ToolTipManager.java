/*
 * Shows one tooltip at a time next to an anchor view and clears it when a lifecycle ends. The
 * constructor registers the manager with the owner's lifecycle when an owner is given, and
 * onDestroy unregisters it and dismisses the current tooltip. Both show paths return at once on
 * builds flagged isAutomatorBuild. Otherwise they dismiss the previous tooltip and build a new one
 * through createTooltip. showTooltip then stores it in the tooltip field, where dismiss can reach
 * it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Pair;

import shared.BuildFlags;
import kotlin.jvm.internal.Intrinsics;
import util.Tooltip;
import util.ViewUtils;

public final class Dream11ToolTipManager implements LifecycleObserver {
    private Tooltip tooltip;
    private Context context;
    private LifecycleOwner owner;

    // Bits set in the mask replace the matching arguments with their defaults.
    public static void showDefault(Dream11ToolTipManager dream11ToolTipManager, String string, View view, boolean bl, int n, boolean bl2, int n2, int n3) {
        if ((n3 & 4) != 0) {
            bl = true;
        }
        if ((n3 & 8) != 0) {
            n = 2131558530;
        }
        if ((n3 & 16) != 0) {
            bl2 = false;
        }
        if ((n3 & 32) != 0) {
            n2 = 2131099804;
        }
        dream11ToolTipManager.show(string, view, bl, n, bl2, n2);
    }

    // The call without a background, which takes the default one.
    public final void show(String string, View view, boolean bl, int n, boolean bl2) {
        showDefault(this, string, view, bl, n, bl2, 0, 32);
    }

    public final void show(String string, View view, boolean bl, int n, boolean bl2, int n2) {
        Intrinsics.checkNotNullParameter(string, "message");
        Intrinsics.checkNotNullParameter(view, "anchorView");
        Boolean bl3 = BuildFlags.isAutomatorBuild;
        Intrinsics.checkNotNullExpressionValue(bl3, "isAutomatorBuild");
        if (((Boolean)bl3).booleanValue()) {
            return;
        }
        Pair<Integer, Integer> pair = Dream11ToolTipManager.calculatePosition(view);
        // Dismissing first keeps only one tooltip from this manager on screen, because the tooltip
        // field is overwritten by the new one.
        this.dismiss();
        // The arguments cross over here: n becomes the first argument of setBackground and n2 the
        // colour resource for the text. showAtTop passes its n and n2 the other way round.
        Tooltip.Builder builder = Dream11ToolTipManager.createTooltip(this.context, string, view, bl, n2, n, bl2).setArrowDrawable(2131165382);
        Intrinsics.checkNotNullExpressionValue(builder, "builder");
        this.showTooltip(builder, pair.getFirst(), pair.getSecond());
    }

    public final void showAtTop(String string, View view, boolean bl, int n, int n2, boolean bl2) {
        Intrinsics.checkNotNullParameter(string, "message");
        Intrinsics.checkNotNullParameter(view, "anchorView");
        Boolean bl3 = BuildFlags.isAutomatorBuild;
        Intrinsics.checkNotNullExpressionValue(bl3, "isAutomatorBuild");
        if (((Boolean)bl3).booleanValue()) {
            return;
        }
        this.dismiss();
        Tooltip.Builder builder = Dream11ToolTipManager.createTooltip(this.context, string, view, bl, n, n2, bl2).setArrowDrawable(2131165382);
        Intrinsics.checkNotNullExpressionValue(builder, "builder");
        // Unlike show, the position is fixed to the pair that calculatePosition picks for anchors
        // near the bottom, wherever the anchor actually sits.
        this.showTooltip(builder, 3, 48);
    }

    private final void showTooltip(Tooltip.Builder builder, int n, int n2) {
        this.tooltip = builder.setAlignment(n).setPosition(n2).build();
        Tooltip tooltip = this.tooltip;
        if (tooltip != null) {
            tooltip.show();
        }
    }

    public final void dismiss() {
        if (this.tooltip != null) {
            Tooltip tooltip = this.tooltip;
            if (tooltip != null) {
                tooltip.dismiss();
            }
        }
    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_START)
    public final void onStart() {
    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_RESUME)
    public final void resume() {
    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LifecycleOwner lifecycleOwner = this.owner;
        // The owner may be null, in which case the constructor never registered the manager and
        // nothing is removed.
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        if (this.tooltip != null) {
            Tooltip tooltip = this.tooltip;
            if (tooltip != null) {
                tooltip.dismiss();
            }
        }
    }

    public Dream11ToolTipManager(Context context, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.owner = lifecycleOwner;
        Lifecycle lifecycle = this.owner != null ? this.owner.getLifecycle() : null;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    // Anchors within the bottom 5% of the screen get the tooltip above them.
    private static Pair<Integer, Integer> calculatePosition(View view) {
        int[] nArray = new int[2];
        view.getLocationOnScreen(nArray);
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The share of screen height below the anchor's top uses integer division. With
        // heightPixels 2000 and y 1920, 80*100/2000 is 4, giving (3, 48); with y 1800 it is 10,
        // giving (1, 80). The height comes from the system display metrics.
        return (displayMetrics.heightPixels - nArray[1]) * 100 / displayMetrics.heightPixels <= 5 ? new Pair<Integer, Integer>(3, 48) : new Pair<Integer, Integer>(1, 80);
    }

    private static Tooltip.Builder createTooltip(Context context, String string, View view, boolean bl, int n, int n2, boolean bl2) {
        // Every tooltip is cancelable, takes HTML-converted text, and gets 12 dp padding and an 8
        // dp margin converted to pixels. n goes through ContextCompat.getColor, so it must be a
        // colour resource id.
        Tooltip.Builder builder = new Tooltip.Builder(context).setCancelable(true).setAnchorView(view).setText((CharSequence) ViewUtils.toHtml(string)).setDismissOnOutside(bl2).setBackground(n2, 2131363845).setTextColor((ContextCompat.getColor((Context)context, (int)n))).setShowArrow(bl).setPadding(ViewUtils.dpToPx(context, 12.0f)).setMargin(ViewUtils.dpToPx(context, 8.0f));
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       \u2026ls.pxFromDp(context, 8f))");
        return builder;
    }
}
