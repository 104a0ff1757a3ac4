package shared

/** Makes the social screens' presenters; each call gives the caller its own presenter. */
class PresenterFactory private constructor() {

    fun fullScreenImagePresenter(): FullScreenImagePresenter = FullScreenImagePresenter()

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance
    }
}
