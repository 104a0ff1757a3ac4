package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A story layer whose content shows with an animation, over an action button (it takes the value
 * of the option that was tapped) and a close button. While the show animation runs the layer is
 * flagged ({@code showAnimationRunning}) and its buttons are off; the layer's animation listeners
 * ({@code o.LayerAnimationStartListener}, {@code o.LayerAnimationEndListener}) switch them.
 */
public final class AnimatedOptionLayer extends FrameLayout {
    /** True while the show animation runs. */
    public boolean showAnimationRunning;

    private final FrameLayout container;
    private final View content;
    private final View actionButton;
    private final View closeButton;
    private float selectedValue = -1f;

    public AnimatedOptionLayer(Context context) {
        super(context);
        container = new FrameLayout(context);
        content = new View(context);
        actionButton = new View(context);
        closeButton = new View(context);
        content.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.INVISIBLE);
        container.addView(content);
        container.addView(actionButton);
        container.addView(closeButton);
        addView(container);
    }

    /** The action button. */
    public static View getActionButton(AnimatedOptionLayer layer) {
        return layer.actionButton;
    }

    /** The close button. */
    public static View getCloseButton(AnimatedOptionLayer layer) {
        return layer.closeButton;
    }

    /** The layer's content. */
    public static View getContent(AnimatedOptionLayer layer) {
        return layer.content;
    }

    /** The container holding the content and both buttons. */
    public static View getContainer(AnimatedOptionLayer layer) {
        return layer.container;
    }

    /** The show animation starts: the layer is flagged until it ends. */
    public static void startShowAnimation(AnimatedOptionLayer layer) {
        layer.showAnimationRunning = true;
    }

    /** An option was tapped: its value becomes the layer's answer and the action button is marked. */
    public static void selectOption(AnimatedOptionLayer layer, float value) {
        layer.selectedValue = value;
        layer.actionButton.setSelected(true);
    }

    /** The close button was tapped: the layer goes. */
    public static void close(AnimatedOptionLayer layer) {
        layer.setVisibility(View.GONE);
    }

    /** The value of the option that was tapped last, -1 before any. */
    public float getSelectedValue() {
        return selectedValue;
    }
}
