/*
 * A click listener that keeps a build config and a screen transition, and on each click passes
 * both to ClickActions.handleClick. The clicked view itself is not passed on.
 */
package o;

import android.view.View;

public final class TransitionClickListener implements View.OnClickListener
{
    public final ScreenController.BuildConfig buildConfig;
    public final ScreenTransition transition;
    
    public TransitionClickListener(final ScreenController.BuildConfig buildConfig, final ScreenTransition transition) {
        this.buildConfig = buildConfig;
        this.transition = transition;
    }
    
    @Override
    public final void onClick(final View view) {
        ClickActions.handleClick(this.buildConfig, this.transition);
    }
}
