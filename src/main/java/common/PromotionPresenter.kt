package common

/**
 * Loads the promotion banners for the strip it is attached to and opens a tapped banner's flow
 * state through it.
 */
interface PromotionPresenter {
    fun attach(view: PromotionView)

    fun setArguments(promotionArguments: PromotionArguments)

    fun fetch()

    fun setCustomClickListener(listener: PromotionClickListener)

    fun setBannerSource(bannerSource: String)
}
