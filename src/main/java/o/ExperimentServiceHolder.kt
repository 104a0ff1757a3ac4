/*
 * Builds one experiment service and starts it while the holder is constructed. Automator and perf
 * builds get the local service, and all other builds get the remote one. A provider that reads
 * dependencies from the application instance is registered first.
 */
package o

import com.app.dream11.core.service.BaseExperimentService
import com.app.dream11.dream11.DreamApplication
import shared.BuildFlags as BuildConfig

class ExperimentServiceHolder(device: DeviceInfo, httpClient: ExperimentHttpClient) {

    private var service: BaseExperimentService? = null

    init {
        ExperimentProviderRegistry.register { DreamApplication.getInstance().experimentDependencies() }
        // Automator and perf builds use the local service, all other builds the remote one.
        service = if (BuildConfig.isAutomatorBuild || BuildConfig.isPerfBuild) {
            LocalExperimentService(device, httpClient)
        } else {
            RemoteExperimentService(device, httpClient)
        }
        // This runs at the end of init, so the service has already started when construction
        // returns.
        start()
    }

    fun start() {
        service?.start()
    }

    fun getService() : BaseExperimentService = service as BaseExperimentService

    fun startAction(): StartAction<String> {
        return (service as BaseExperimentService).getStartAction()
    }
}
