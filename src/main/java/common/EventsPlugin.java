package common;

import android.content.Context;

import app.EventsMediator;
import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;

import java.util.HashMap;

import o.PluginInstance;

/**
 * The plugger's events plugin: started with its config, it makes the events module's mediator for
 * the config's events server, with the config's common props as global props.
 */
public final class EventsPlugin implements PluginInstance {
    private EventsMediator eventManager;

    @Override
    public void init(Context context, Object config) {
        EventConfig eventConfig = (EventConfig) config;
        EventsModule module = new EventsModule(
                new CoreClient(context, context.getPackageName(), eventConfig.getHttpConfig().getApiBaseUrl()),
                eventConfig.toEventsConfig());
        ModuleProvider provider = module.provideModuleProvider();
        DrsDataSource source = module.provideDrsDataSource(provider);
        eventManager = module.provideEventsMediator(source, provider, module.provideEventsGlobalPropsManager(source));
        if (eventConfig.getGlobalPropsConfig().getCommonProps() != null) {
            eventManager.updateHeaders(new HashMap<>(eventConfig.getGlobalPropsConfig().getCommonProps()));
        }
    }

    public EventsMediator getEventManager() {
        return eventManager;
    }
}
