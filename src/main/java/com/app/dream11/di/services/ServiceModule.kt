/*
 * Builds the app's shared services by hand from Dagger Lazy dependencies and from the Application
 * and UI listener held by the module. Each provider calls get() on its Lazy arguments when it
 * runs, so a dependency is created when the service that needs it is built, not when the module is
 * built. Outputs feed one another. AppService is an input to the event, app-state and analytics
 * services, and PlatformService and AnalyticsService are inputs to EventService. Device is needed
 * by most providers.
 */
package com.app.dream11.di.services

import android.app.Application
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import dagger.Lazy
import o.AnalyticsService
import shared.AnalyticsServiceImpl
import shared.ApiClient
import o.AppService
import shared.AppStateHolder
import shared.BackDispatcher
import shared.BackDispatcherImpl
import shared.Device
import shared.EventService
import o.EventTrackingManager as EventServiceImpl
import shared.GameConfigApi
import o.HttpClient
import o.PlatformService
import shared.PlatformServiceImpl
import shared.SystemClock
import o.FullyDrawnReporter as UiListener

class ServiceModule(
    private val app: Application,
    dataProvider: IAppDataProvider,
    private val uiListener: UiListener
) {

    fun provideAppService(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): AppService {
        return AppService(httpClient.get(), device.get())
    }

    fun provideTimeSource(): SystemClock {
        // Returns a new SystemClock on each call, because this module caches nothing.
        return SystemClock()
    }

    fun providePlatformService(device: Lazy<Device>): PlatformService {
        // The same uiListener instance is also handed to AnalyticsServiceImpl.
        return PlatformServiceImpl(device.get(), uiListener)
    }

    fun provideEventService(
        device: Lazy<Device>,
        eventDataProvider: Lazy<IEventDataProvider>,
        appService: Lazy<AppService>,
        platformService: Lazy<PlatformService>,
        eventServicesManager: Lazy<AnalyticsService>
    ): EventService {
        // The database comes from the Device passed as device, so both calls to get() on one
        // dagger Lazy give the same instance.
        return EventServiceImpl(
            device = device.get(),
            eventDataProvider = eventDataProvider.get(),
            appService = appService.get(),
            platformService = platformService.get(),
            eventServicesManager = eventServicesManager.get(),
            database = device.get().database
        )
    }

    fun provideBackDispatcher(): BackDispatcher {
        // Has no dependencies and returns a new instance on each call.
        return BackDispatcherImpl()
    }

    fun provideAppState(device: Lazy<Device>, appService: Lazy<AppService>): AppStateHolder {
        return AppStateHolder(device.get(), appService.get())
    }

    fun provideApiClient(httpClient: Lazy<HttpClient>, device: Lazy<Device>): ApiClient {
        // ApiClient takes the device first and the HTTP client second, the reverse of AppService.
        return ApiClient(device.get(), httpClient.get())
    }

    fun provideGameConfigApi(
        httpClient: Lazy<HttpClient>,
        device: Lazy<Device>
    ): GameConfigApi {
        // The device is passed as the analytics argument as well as the source of the database.
        return GameConfigApi(
            client = httpClient.get(),
            analytics = device.get(),
            database = device.get().database
        )
    }

    fun provideAnalyticsService(
        device: Lazy<Device>,
        appService: Lazy<AppService>,
        httpClient: Lazy<HttpClient>
    ): AnalyticsService {
        return AnalyticsServiceImpl(
            context = app,
            uiListener = uiListener,
            deviceProvider = { device.get() },
            appService = appService.get(),
            httpClient = httpClient.get()
        )
    }
}
