package common

import app.BaseFeature
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.offer.OfferVm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.DeepLinkHandler
import o.PromotionFilter
import o.ServiceProvider
import java.util.UUID

/**
 * The presenter of one promotion strip: loads the active game's banners for the strip's arguments
 * (the repository's getMyPromotions) and hands them to the strip as an OfferVm. A tapped banner
 * goes to the screen's own click listener when it set one, else opens the flow state that the
 * banner's link leads to.
 */
class PromotionFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    BaseFeature(dataProvider, serviceProvider), PromotionPresenter {

    private var view: PromotionView? = null
    private var arguments = PromotionArguments.builder().build()
    private var bannerSource = ""
    private var clickListener: PromotionClickListener? = null
    private val disposables = CompositeDisposable()

    override fun attach(view: PromotionView) {
        this.view = view
        view.setupView()
    }

    /** New arguments load the strip again. */
    override fun setArguments(promotionArguments: PromotionArguments) {
        arguments = promotionArguments
        fetch()
    }

    override fun fetch() {
        val filter = PromotionFilter(arguments.size, arguments.placement, null, null, null)
        // A newer load replaces one still under way.
        disposables.clear()
        disposables.add(getActiveGameObservable()
            .flatMap { game -> serviceProvider.serviceRegistry.api.getMyPromotions(game.wlsSlug, filter, null) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val banners = response.data?.site?.promotionFeedBanners
                view?.onDataLoaded(OfferVm(banners, bannerSource, UUID.randomUUID().toString(), ::onBannerClicked))
            }, { view?.onError(it) }))
    }

    override fun setCustomClickListener(listener: PromotionClickListener) {
        clickListener = listener
    }

    override fun setBannerSource(bannerSource: String) {
        this.bannerSource = bannerSource
    }

    private fun onBannerClicked(banner: MyPromotionsQuery.PromotionFeedBanner?, position: Int) {
        val listener = clickListener
        if (listener != null) {
            listener.onPromotionClicked(banner, position)
        } else if (banner != null) {
            disposables.add(DeepLinkHandler(dataProvider, serviceProvider).routeForBanner(banner)
                .subscribe { flowState -> view?.onFlowState(flowState) })
        }
    }
}
