/*
 * Builds a component from a configuration and module, then gives its target a click handler made
 * from the configuration's action and parameters, unless the target equals the default one.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

final class ConfiguredSeekBarBinding extends BaseComponent {
    public ConfiguredSeekBarBinding(ComponentConfiguration configuration, ComponentModule module) {
        super(configuration, module, (byte) 0);
        Intrinsics.checkNotNull(configuration, "configuration");
        Intrinsics.checkNotNull(module, "module");
        attachClick();
    }

    private final void attachClick() {
        // Returning early here leaves the default target without a click handler.
        if (Intrinsics.areEqual(getTarget(), DefaultTarget.get())) {
            return;
        }
        ClickHandler clickHandler = new ClickHandler(getConfiguration().getAction(), getConfiguration().getParams());
        getTarget().setClickListener((ClickListener) clickHandler);
    }
}
