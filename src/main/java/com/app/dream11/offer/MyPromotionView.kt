/*
 * Shows a carousel of promotions inside a RelativeLayout, driven by a presenter taken from
 * PresenterProvider. setup inflates and binds the layout, attaches the presenter and starts the
 * shimmer. The PromotionView callbacks then fill the pager, show errors, hide the view or route
 * flow states. Arguments reach the presenter either directly or from an observable subscribed in
 * attachFetcher. That subscription is disposed on detach and made again on reattach. Outcomes are
 * reported to an optional PromotionListener.
 */
package com.app.dream11.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.app.dream11.R
import com.app.dream11.core.ui.D11ErrorFrameLayout
import com.app.dream11.model.FlowState
import com.app.dream11.ui.LoopingViewPager
import com.app.dream11.utils.FlowStates
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

import common.ErrorMapper
import common.FlowOperationListener as FlowStateListener
import io.reactivex.Observable as FetchSource
import common.PresenterProvider
import common.PromotionArguments
import common.PromotionAdapter
import common.PromotionClickListener
import io.reactivex.disposables.CompositeDisposable as PromotionFetcher
import common.PromotionPresenter
import common.PromotionView

class MyPromotionView : RelativeLayout, PromotionView, LoopingViewPager.Callback {
    @BindView(R.id.shimmer_frame_layout)
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    @BindView(R.id.page_indicator)
    lateinit var pageIndicator: TabLayout
    @BindView(R.id.offers_view_pager)
    lateinit var offersViewPager: LoopingViewPager
    @BindView(R.id.d11_error_frame_layout)
    lateinit var d11ErrorFrameLayout: D11ErrorFrameLayout
    private var errorHandler: ErrorMapper? = null
    private var promotionAdapter: PromotionAdapter? = null
    private var autoScroll: Boolean = false
    private var autoScrollTimeInterval: Long = 0
    private var promotionListener: PromotionListener? = null
    /**
     * The presenter is fetched once at construction and may be null, so every call on it is
     * null-safe.
     */
    private var promotionPresenter: PromotionPresenter? = PresenterProvider.getInstance().info
    private var flowStateListener: FlowStateListener? = null
    /**
     * Holds the subscription to fetchSource. A size of 0 means nothing is currently subscribed.
     */
    private var fetcher = PromotionFetcher()
    /**
     * Kept after detach so that onAttachedToWindow can subscribe again.
     */
    private var fetchSource: FetchSource<Pair<Boolean, PromotionArguments>>? = null
    /**
     * Set this bit if the shimmer needs to be turned off forcefully.
     *
     *
     * **Note**: You need to manually turn this off when the shimmer needs to be visible.
     */
    var forceStopShimmer: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run before any callback that touches the bound views, because the lateinit views are
     * bound only in initView. Earlier access throws UninitializedPropertyAccessException.
     */
    fun setup(iFlowStateListener: FlowStateListener, errorView: View, autoScrollTimeInterval: Long) {
        initView(errorView, autoScrollTimeInterval)
        this.flowStateListener = iFlowStateListener
    }

    private fun initView(errorFrameRootView: View, autoScrollTimeInterval: Long) {
        LayoutInflater.from(context).inflate(R.layout.v_offers, this, true)
        this.autoScrollTimeInterval = autoScrollTimeInterval
        // Auto-scroll turns on only for a positive interval. For example, 3000 gives true, while 0
        // or a negative value gives false and hides the page indicator.
        this.autoScroll = autoScrollTimeInterval > 0
        ButterKnife.bind(this)
        errorHandler = ErrorMapper()
        d11ErrorFrameLayout.visibility = View.VISIBLE
        d11ErrorFrameLayout.setRootViewForSnackbar(errorFrameRootView)
        pageIndicator.visibility = if (autoScroll) View.VISIBLE else View.GONE
        // The presenter is attached after binding, so any callback made during attach finds the
        // views ready.
        promotionPresenter?.attach(this)
        // The shimmer stays visible until data, an error or hide arrives, unless forceStopShimmer
        // is set.
        updateShimmer(true)
    }

    /**
     * Pass the [PromotionArguments] to this method to update the arguments used by the presenter.
     */
    fun updateArguments(promotionArguments: PromotionArguments) {
        promotionPresenter?.setArguments(promotionArguments)
    }

    override fun onError(throwable: Throwable) {
        updateShimmer(false)
        val actions = errorHandler?.map(throwable)
        d11ErrorFrameLayout.setErrorResponse(actions)
        promotionListener?.onPromotionFetchComplete(requestSuccessful = false, isEmpty = false)
    }

    fun attachFetcher(listener: FetchSource<Pair<Boolean, PromotionArguments>>) {
        // Disposes any earlier subscription, so only the newest source feeds arguments to the
        // presenter.
        fetcher.clear()
        // The second part of each emitted pair becomes the presenter's arguments.
        val consumer: (Pair<Boolean, PromotionArguments>) -> Unit = {
            val refreshOnSwitch: Boolean = it.first
            updateArguments(it.second)
        }
        fetchSource = listener
        fetcher.add(listener.subscribe(consumer))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val source = fetchSource
        // Subscribes again only when a source was attached before and no subscription is live.
        // This avoids a second subscription when attachFetcher already ran while the view was
        // attached.
        if (source != null && fetcher.size() == 0) {
            attachFetcher(source)
        }
    }

    override fun onDetachedFromWindow() {
        // The subscription is dropped while the view is off screen, but fetchSource is kept.
        fetcher.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Accepts null to remove the listener; setPromotionListner sets the same field.
     */
    fun setListener(promotionListener: PromotionListener?) {
        this.promotionListener = promotionListener
    }

    fun setPromotionListner(listener: PromotionListener) {
        this.promotionListener = listener
    }

    override fun setupView() {
        // The interval is applied only when auto-scroll is on.
        offersViewPager.isAutoScroll = autoScroll
        if (autoScroll) {
            offersViewPager.setAutoScrollTimeInterval(autoScrollTimeInterval)
        }
        promotionAdapter = PromotionAdapter()
        offersViewPager.setAdapter(promotionAdapter)
        offersViewPager.setCallback(this)
    }

    override fun onDataLoaded(offerVm: OfferVm?) {
        // A null model, a null response or an empty response all count as empty. Only a non-empty
        // response is shown.
        val showError = offerVm?.response?.isEmpty() ?: true
        if (!showError) {
            visibility = View.VISIBLE
            updateShimmer(false)
            // The adapter is created in setupView, so data arriving before setupView throws here.
            promotionAdapter!!.setData(offerVm)
            pageIndicator.visibility = if (autoScroll) View.VISIBLE else View.GONE
            promotionListener?.onPromotionFetchComplete(requestSuccessful = true)
            pageIndicator.removeAllTabs()
            // Adds one indicator tab per realCount item; for example, a realCount of 3 gives three
            // tabs.
            for (i in 0 until offersViewPager.realCount) {
                pageIndicator.addTab(pageIndicator.newTab())
            }
            offersViewPager.refresh()
            // Removes any error left over from an earlier failed fetch.
            d11ErrorFrameLayout.clear()
        } else {
            promotionListener?.onPromotionFetchComplete(requestSuccessful = true, isEmpty = true)
            // An empty result hides the whole view together with its shimmer.
            this.hide()
        }
    }

    override fun onFlowState(flowState: FlowState) {
        // Only a DEEPLINK_OUTSIDE_APP state with a non-null "url" opens an ACTION_VIEW intent.
        // Every other state goes to flowStateListener, which stays null until setup runs.
        if (flowState.flowState == FlowStates.DEEPLINK_OUTSIDE_APP && flowState.containsKey("url") && flowState.getString("url") != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(flowState.getExtra("url").toString()))
            context.startActivity(intent)
        } else {
            flowStateListener?.performFlowOperation(flowState)
        }
    }

    fun refresh() {
        // Loads again with the current arguments; the subscription made in attachFetcher stays, so
        // later arguments still reach the presenter.
        promotionPresenter?.fetch()
    }

    override fun hide() {
        visibility = View.GONE
        updateShimmer(false)
    }

    /**
     * getTabAt returns null for an out-of-range index, so in that case no tab is selected.
     */
    override fun onPageChanged(i: Int) {
        pageIndicator.getTabAt(i)?.select()
    }

    fun updateShimmer(visible: Boolean) {
        // forceStopShimmer overrides every request to show the shimmer.
        shimmerFrameLayout.visibility = if (visible && !forceStopShimmer) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setPromotionCustomClickListener(listener: PromotionClickListener) {
        promotionPresenter?.setCustomClickListener(listener)
    }

    fun setPromotionBannerSource(bannerSource: String?) {
        // A null source is passed on as an empty string.
        promotionPresenter?.setBannerSource(bannerSource ?: "")
    }

    /**
     * isEmpty defaults to false. onError sends (false, false), loaded data sends (true, false) and
     * an empty result sends (true, true).
     */
    interface PromotionListener {
        fun onPromotionFetchComplete(requestSuccessful: Boolean, isEmpty: Boolean = false)
    }
}
