/*
 * Forwards each click to ClickHandlers.handleClick with the build config and exit handler fixed at
 * construction. The clicked view itself is not passed on.
 */
package o;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final performStop.BuildConfig buildConfig;
    public final ScreenExitHandler exitTransition;

    public ExitClickListener(performStop.BuildConfig buildConfig, ScreenExitHandler exitTransition) {
        this.buildConfig = buildConfig;
        this.exitTransition = exitTransition;
    }

    @Override
    public final void onClick(View view) {
        ClickHandlers.handleClick(this.buildConfig, this.exitTransition);
    }
}
