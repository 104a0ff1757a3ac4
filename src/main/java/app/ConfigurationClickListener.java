/*
 * Turns an Android view click into a call to ClickTarget.handleClick with the stored target,
 * whichever view was clicked.
 */
package app;

import android.view.View;
import o.ClickTarget;

public final class ConfigurationClickListener implements View.OnClickListener {
    public final ClickTarget configuration;

    public ConfigurationClickListener(ClickTarget configurationPanel) {
        this.configuration = configurationPanel;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(this.configuration);
    }
}
