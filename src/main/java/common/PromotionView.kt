package common

import com.app.dream11.model.FlowState
import com.app.dream11.offer.OfferVm

/** A promotion strip as its presenter drives it. */
interface PromotionView {
    fun setupView()

    fun onDataLoaded(offerVm: OfferVm?)

    fun onFlowState(flowState: FlowState)

    fun hide()

    fun onPageChanged(i: Int)

    fun onError(throwable: Throwable)
}
