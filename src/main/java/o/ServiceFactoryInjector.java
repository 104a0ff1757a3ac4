/*
 * Static setters that place dagger Lazy handles into the service fields of a ServiceFactory, one
 * setter per field. Each call overwrites the field with no null check, and the services themselves
 * are obtained only when get is called on a handle.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;

import dagger.Lazy;

public final class ServiceFactoryInjector {
  public static void setHttpClient(ServiceFactory instance,
      Lazy<HttpClient> httpClient) {
    // Writes the field directly, so ServiceFactory must expose these fields to this package; a
    // second call replaces the earlier handle.
    instance.httpClient = httpClient;
  }

  public static void setAppService(ServiceFactory instance,
      Lazy<AppService> appService) {
    instance.appService = appService;
  }

  public static void setExternalServices(
      ServiceFactory instance,
      Lazy<ExternalService> externalServices) {
    instance.externalServices = externalServices;
  }

  public static void setPlatformService(
      ServiceFactory instance,
      Lazy<PlatformService> platformService) {
    instance.platformService = platformService;
  }

  public static void setEventServices(
      ServiceFactory instance,
      Lazy<EventServices> eventServices) {
    instance.eventServices = eventServices;
  }

  public static void setChatService(
      ServiceFactory instance,
      Lazy<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void setExperimentServices(
      ServiceFactory instance,
      Lazy<ExperimentServices> experimentServices) {
    instance.experimentServices = experimentServices;
  }

  public static void setUrlPreviewService(
      ServiceFactory instance,
      Lazy<UrlPreviewService> urlPreviewService) {
    instance.urlPreviewService = urlPreviewService;
  }

  public static void setGameConfigService(
      ServiceFactory instance,
      Lazy<GameConfigService> gameConfigService) {
    instance.gameConfigService = gameConfigService;
  }

  public static void setEventServicesManager(
      ServiceFactory instance,
      Lazy<AnalyticsService> eventServicesManager) {
    // Takes a Lazy of AnalyticsService and stores it in the eventServicesManager field.
    instance.eventServicesManager = eventServicesManager;
  }

  public static void setDevice(ServiceFactory instance,
      Lazy<DeviceService> device) {
    instance.device = device;
  }
}
