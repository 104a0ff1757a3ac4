package app;

/**
 * Base of the configured components: the configuration and module it is built with, and its
 * target (the default target when the configuration names none).
 */
public abstract class BaseComponent {
    private final ComponentConfiguration configuration;
    private final ComponentModule module;

    /** The byte only marks the subclasses' constructor; its value is not used. */
    protected BaseComponent(ComponentConfiguration configuration, ComponentModule module, byte marker) {
        this.configuration = configuration;
        this.module = module;
    }

    public final ComponentConfiguration getConfiguration() {
        return configuration;
    }

    public final ComponentTarget getTarget() {
        ComponentTarget target = configuration.getTarget();
        return target == null ? DefaultTarget.get() : target;
    }
}
