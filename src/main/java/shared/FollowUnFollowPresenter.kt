package shared

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.SocialHelper.ConnectionStatus
import common.RxApollo.ErrorFeatureResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.SocialFeature
import o.UnblockUserView

/**
 * A follow button (FollowUnFollowComponent): a tap follows the other user, asks to confirm an
 * unfollow, opens the unblock sheet for a blocked user or tells that the other user's privacy stops
 * the follow. The button shows the connection the server answers; a failure's message goes to the
 * data's message listener.
 */
class FollowUnFollowPresenter(private val socialFeature: SocialFeature) : CustomViewBasePresenter<FollowUnFollowPageVM>() {

    var data: FollowUnFollowData? = null
        private set

    /** What the unblock sheet, opened from this button, tells it. */
    val unBlockUserListener = object : UnblockUserView {
        override fun onFollowStatus(status: MyConnectionStatus?) {
            pageVM?.status?.set(SocialHelper.getUserConnectionStatus(status))
        }

        override fun showMessage(message: String) {
            data?.messageListener?.showMessage(message)
        }

        override fun onError(error: ErrorFeatureResponse) = showError(error)
    }

    override fun initializeVM() = FollowUnFollowPageVM(::onButtonClick)

    fun bindData(data: FollowUnFollowData) {
        this.data = data
        pageVM?.userName = data.displayName.orEmpty()
        pageVM?.status?.set(data.profile?.status)
    }

    fun onButtonClick() {
        when (pageVM?.status?.get()) {
            ConnectionStatus.FOLLOWING, ConnectionStatus.BOTH -> postViewEvent(FollowUnFollowEvent(1))
            ConnectionStatus.BLOCK -> postViewEvent(FollowUnFollowEvent(3))
            ConnectionStatus.BLOCKED_BY -> postViewEvent(FollowUnFollowEvent(4))
            else -> performFollowAction()
        }
    }

    /** Reports the user's answer to the unfollow confirmation. */
    fun onConfirmationResult(confirmed: Boolean) {
        socialFeature.trackEvent(NewEvents("ConfirmationPopup")
            .addProperty("selection", if (confirmed) "Yes, Unfollow" else "No")
            .addProperty("confirmation_type", "unfollow_user")
            .addProperty("other_user_id", data?.userId)
            .addProperty("source", data?.source))
    }

    /** Follows the other user, or unfollows a followed one; nothing without a profile. */
    fun performFollowAction() {
        val profileId = data?.profile?.profileId ?: return
        val status = pageVM?.status?.get() ?: ConnectionStatus.UNKNOWN
        compositeDisposable.add(socialFeature.followRequest(status, profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pageVM?.status?.set(SocialHelper.getUserConnectionStatus(it.followStatus)) },
                { showError(socialFeature.mapError(it)) }))
    }

    private fun showError(error: ErrorFeatureResponse) {
        (error.data as? ErrorMessage)?.message?.let { data?.messageListener?.showMessage(it) }
    }
}
