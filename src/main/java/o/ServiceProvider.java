package o;

import app.SendbirdInitializer;

/** Hands features the app's services; each is created on first request. */
public interface ServiceProvider {
    PlatformService platformService();

    ChatService chatService();

    AnalyticsService analyticsService();

    HttpClient httpClient();

    AppService appService();

    ExperimentServices experimentServices();

    UrlPreviewService urlPreviewService();

    GameConfigService gameConfigService();

    EventServices eventServices();

    ApiService getApiService();

    SendbirdInitializer sendBirdService();

    /** The app's GraphQL services (the match service among them). */
    ServiceRegistry getServiceRegistry();

    /** The service analytics events are tracked through (the server-driven UI's): the app's event service. */
    default EventServices getAnalyticsService() {
        return eventServices();
    }

    /** What an analytics event is tracked under: the game the user plays now. */
    default AnalyticsMasterEvent getAnalyticsMasterEvent() {
        return new AnalyticsMasterEvent(gameConfigService());
    }
}
