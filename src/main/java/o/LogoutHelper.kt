package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.LogoutRequest
import io.reactivex.Completable

/**
 * Logs the user out: the server ends the user's sessions (the logout mutation), then the device
 * forgets the session and its token. The device forgets them whether or not the server answered,
 * so a logout without network still signs the user out here.
 */
class LogoutHelper {
    fun logout(): Completable {
        val provider = DataHolderFactory.getInstance().provider
        val login = DreamApplication.getInstance().getFeatureComponent().getLoginFeature()
        return ServiceFactory.getInstance().serviceProvider.getServiceRegistry().getApi()
            .logoutFromAllDevices(LogoutRequest(provider.device, provider.eventData))
            .ignoreElements()
            .onErrorComplete()
            .doOnComplete {
                login.updateSession(null)
                login.setAuthToken(null)
            }
    }
}
