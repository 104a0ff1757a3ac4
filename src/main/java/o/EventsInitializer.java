/*
 * Wires the events module at start-up and exposes its event service afterwards. invoke first
 * stores the config, then builds a core component from the context and that config, injects the
 * component's own core client into it, and builds an events component from an EventsModule holding
 * that client and the same config. The BaseEventService from that component is kept in a field.
 * getBaseEventService only works after invoke has finished; before that it throws, as Kotlin does
 * for an unset lateinit property.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;

public final class EventsInitializer implements ModuleInitializer {
    private BaseEventService baseEventService;
    private CoreComponent daggerCoreComponent;
    private EventsConfig eventsConfig;

    @Override
    public void invoke(Context context, ModuleConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // setConfig must run before initComponents, which reads eventsConfig at once. A config
        // that is not an EventsConfig leaves the field null, so initComponents throws
        // UninitializedPropertyAccessException.
        setConfig(config);
        initComponents(context);
    }

    private final void initComponents(Context context) {
        EventsComponent eventsComponent = null;
        CoreComponentHolder.Companion companion = CoreComponentHolder.Companion;
        EventsConfig config = this.eventsConfig;
        if (config == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // below it never runs and config is non-null past this block.
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            config = null;
        }
        // The events config is passed here as a plain ModuleConfig, and the new core component
        // replaces any earlier one on each invoke.
        this.daggerCoreComponent = CoreComponentHolder.Companion.create(context, (ModuleConfig) config);
        CoreComponent coreComponent = this.daggerCoreComponent;
        if (coreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent = null;
        }
        CoreComponent clientSource = this.daggerCoreComponent;
        if (clientSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            clientSource = null;
        }
        // The client is fetched from the component and injected back into that same component, so
        // it is filled in before it reaches EventsModule below.
        coreComponent.inject(clientSource.coreClient());
        EventsComponent.Builder builder = EventsModuleFactory.getInstance();
        CoreComponent moduleSource = this.daggerCoreComponent;
        if (moduleSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            moduleSource = null;
        }
        CoreClient coreClient = moduleSource.coreClient();
        EventsConfig moduleConfig = this.eventsConfig;
        if (moduleConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            moduleConfig = null;
        }
        // EventsModule gets the same core client and config used to build the core component, so
        // both components share one client.
        EventsComponent builtComponent = builder.eventsModule(new EventsModule(coreClient, moduleConfig)).build();
        if (builtComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerEventsComponent");
        } else {
            eventsComponent = builtComponent;
        }
        this.baseEventService = eventsComponent.baseEventService();
    }

    /**
     * Returns the service stored by initComponents; calling it before invoke, or after an invoke
     * that threw, raises UninitializedPropertyAccessException.
     */
    public final BaseEventService getBaseEventService() {
        BaseEventService service = this.baseEventService;
        if (service != null) {
            return service;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseEventService");
        return null;
    }

    /**
     * Any ModuleConfig that is not an EventsConfig is ignored without error, and the failure shows
     * up only later in initComponents.
     */
    private final void setConfig(ModuleConfig config) {
        if (config instanceof EventsConfig) {
            this.eventsConfig = (EventsConfig) config;
        }
    }
}
