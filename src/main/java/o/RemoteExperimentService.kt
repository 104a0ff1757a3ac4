package o

import com.app.dream11.core.service.BaseExperimentService

/** Fetches the user's experiments (with the manager's retries); the start completes with the fetch's status. */
class RemoteExperimentService(device: DeviceInfo, httpClient: ExperimentHttpClient) : BaseExperimentService(device, httpClient) {
    override fun start() {
        val manager = manager()
        manager.statusSubject.take(1).subscribe { getStartAction().complete(it) }
        manager.refresh()
    }
}
