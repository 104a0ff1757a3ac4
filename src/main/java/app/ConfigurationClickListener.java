package app;

import android.view.View;

/**
 * Click listener that forwards every click to the panel's static handler.
 */
public final class ConfigurationClickListener implements View.OnClickListener {
    public final ConfigurationPanel configuration;

    public ConfigurationClickListener(ConfigurationPanel configurationPanel) {
        this.configuration = configurationPanel;
    }

    @Override
    public final void onClick(View view) {
        ConfigurationPanel.handleClick(this.configuration);
    }
}
