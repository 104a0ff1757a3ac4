package o

import com.app.dream11.core.service.BaseExperimentService

/** Test builds' experiments: those stored on the device, no fetch. */
class LocalExperimentService(device: DeviceInfo, httpClient: ExperimentHttpClient) : BaseExperimentService(device, httpClient) {
    override fun start() {
        manager().load()
        getStartAction().complete("loaded")
    }
}
