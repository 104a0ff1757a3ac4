/*
 * Click listener that captures a build config, state and target at construction and forwards them
 * unchanged to a static handler on each click, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class AttributeClickListener implements View.OnClickListener {
    public final ActionHost.BuildConfig config;
    public final ActionState state;
    public final ActionTarget target;

    public AttributeClickListener(ActionHost.BuildConfig config, ActionState state, ActionTarget target) {
        this.config = config;
        this.state = state;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AttributeClickHandler.handleClick(this.config, this.state, this.target);
    }
}
