package common

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/** The screen opened for the FC_LOGIN_LOADER flow state: FC login's page, which ends once the login is completed. */
interface FCLoginLoaderContract

/** FC login's page with a loader over it until the page answers. */
interface D11FCLoginLoaderView {
    /** Takes the loader away, showing the page under it. */
    fun removeLoader()
}

/**
 * The loader's presenter: the page's answer takes the loader away, whether the login succeeded or
 * failed (a failed page shows its own error); a completed login is posted as FC_LOGIN_COMPLETED,
 * which ends the loader screen.
 */
class D11FCLoginLoaderPresenter(private var view: D11FCLoginLoaderView?) {

    fun onLoginResult(success: Boolean) {
        view?.removeLoader()
        if (success) {
            FeatureUpdateSource.post(FeatureUpdate(EventType.FC_LOGIN_COMPLETED))
        }
    }

    /** The loader is gone for good: the view is no longer held. */
    fun onLoaderHidden() {
        view = null
    }
}

/** Keeps the presenter of the loader shown last, which FC login's answer is given to. */
class D11FCLoginPresenterHolder private constructor() {
    @Volatile
    var presenter: D11FCLoginLoaderPresenter? = null
        private set

    fun getD11FCLoginLoaderPresenter(view: D11FCLoginLoaderView): D11FCLoginLoaderPresenter =
        D11FCLoginLoaderPresenter(view).also { presenter = it }

    companion object {
        private val instance = D11FCLoginPresenterHolder()

        @JvmStatic
        fun getInstance(): D11FCLoginPresenterHolder = instance
    }
}
