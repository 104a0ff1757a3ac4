package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry that works with the registry's window-title feature. */
public class ConstantStateFeature extends BaseFeature {
    protected final WindowTitleFeature windowTitle;

    public ConstantStateFeature(WindowTitleFeature windowTitle, ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
        this.windowTitle = windowTitle;
    }
}
