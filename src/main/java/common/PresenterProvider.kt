package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory

/**
 * Where the promotion strips find their presenter: each strip that asks gets its own
 * (PromotionFeature), over the app's services.
 */
class PresenterProvider private constructor() {

    val info: PromotionPresenter
        get() = PromotionFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider)

    companion object {
        private val instance = PresenterProvider()

        @JvmStatic
        fun getInstance(): PresenterProvider = instance
    }
}
