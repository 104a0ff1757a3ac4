package common

/**
 * Where the promotion strips find their presenter: the promotion feature registers it as info;
 * until it does, a strip has none and loads nothing.
 */
class PresenterProvider private constructor() {

    var info: PromotionPresenter? = null

    companion object {
        private val instance = PresenterProvider()

        @JvmStatic
        fun getInstance(): PresenterProvider = instance
    }
}
