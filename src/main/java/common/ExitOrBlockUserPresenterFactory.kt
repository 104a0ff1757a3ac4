package common

import app.AppResourceProvider
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.dream11.DreamApplication

/** Makes the exit-or-block sheet's presenter over the app's resources and social feature; each call makes a new one. */
class ExitOrBlockUserPresenterFactory private constructor() {

    fun create() = ExitOrBlockUserPresenter(
        AppResourceProvider(DreamApplication.getInstance()),
        SocialController().socialFeature
    )

    companion object {
        @JvmStatic
        val instance = ExitOrBlockUserPresenterFactory()
    }
}
