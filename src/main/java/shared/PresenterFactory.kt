package shared

import com.app.dream11.chat.SocialController
import com.app.dream11.chat.presenters.GroupJoinPresenter
import common.ResultCallback
import o.BlockUserPresenter
import o.FeatureRegistry
import o.UnblockUserPresenter
import o.UnblockUserView

/** Makes the social screens' presenters; each call gives the caller its own presenter. */
class PresenterFactory private constructor() {

    fun fullScreenImagePresenter(): FullScreenImagePresenter = FullScreenImagePresenter()

    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(FeatureRegistry.getInstance().chatFeature)

    fun followUnFollowPresenter(): FollowUnFollowPresenter = FollowUnFollowPresenter(SocialController().socialFeature)

    /** The block sheet's presenter, which tells the screen that opened the sheet how the block went. */
    fun getBlockUserPresenter(callback: ResultCallback?): BlockUserPresenter = BlockUserPresenter(SocialController().socialFeature, callback)

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance

        /** Makes the unblock sheet's presenter, which tells the screen that opened the sheet. */
        @JvmStatic
        fun factory(): (UnblockUserView?) -> UnblockUserPresenter =
            { view -> UnblockUserPresenter(SocialController().socialFeature, view) }
    }
}
