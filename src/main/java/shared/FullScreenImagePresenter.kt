package shared

import com.app.dream11.chat.models.FullScreenImagePreviewData
import o.BaseViewModel
import o.FullScreenImagePreviewObservable

/**
 * The full-screen image's page: the title, subtitle, caption and image url that the flow state
 * carries (extras "title", "subTitle", "caption", "imageUrl").
 */
class FullScreenImagePresenter : BaseViewModel<FullScreenImagePreviewObservable>() {
    override fun initializeVM(): FullScreenImagePreviewObservable {
        val state = flowState
        return FullScreenImagePreviewObservable(
            FullScreenImagePreviewData(
                state?.getString(TITLE), state?.getString(SUB_TITLE),
                state?.getString(CAPTION), state?.getString(IMAGE_URL)
            )
        )
    }

    companion object {
        const val TITLE = "title"
        const val SUB_TITLE = "subTitle"
        const val CAPTION = "caption"
        const val IMAGE_URL = "imageUrl"
    }
}
