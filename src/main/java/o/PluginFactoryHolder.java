/*
 * Exposes one constant factory; each invocation constructs a fresh ExperimentsPluginImpl.
 */
package o;

import kotlin.jvm.functions.Function0;

/**
 * Makes the experiments plugin's instances.
 */
public final class PluginFactoryHolder {
    public static final Function0<ExperimentsPluginImpl> factory = ExperimentsPluginImpl::new;

    private PluginFactoryHolder() {
    }
}
