/*
 * Drives an unblock-user bottom sheet: it reads the other user's id, guid, source and team name
 * from the flow state, builds a toolbar action bar that calls back into this presenter, and
 * handles its cancel, confirm and unblock-and-follow choices. Confirm and unblock-and-follow run
 * an RxJava call on the io scheduler and deliver the result to the view on the main thread. The
 * disposable is held in compositeDisposable. All three choices post the dismiss action right away,
 * without waiting for the call, and log a ConfirmationPopup event naming the choice.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class UnblockUserPresenter(val socialFeature: SocialFeature,
                           private val view: UnblockUserView?) : BasePresenter<PageVM>(), ToolbarActionBar.Listener {

  companion object {
    /**
     * All three callbacks post a CustomAction with this id, and ActionType.dismissId returns it.
     */
    private val UNBLOCK_ACTION_ID = 1
  }

  /** The actions this presenter asks its sheet for: dismiss closes it. */
  object ActionType {
    fun dismissId(): Int = UNBLOCK_ACTION_ID
  }

  /**
   * Each of these getters casts flowState, so any other flow state type throws ClassCastException
   * on first read.
   */
  val otherUserId
    get() = (flowState as UnBlockUserBottomSheetFlowState).userId

  val guid
    get() = (flowState as UnBlockUserBottomSheetFlowState).gUid

  /**
   * Java callers read this as getSheetSource().
   */
  @get:JvmName("getSheetSource")
  val source
    get() = (flowState as UnBlockUserBottomSheetFlowState).source

  val teamName
    get() = (flowState as UnBlockUserBottomSheetFlowState).teamName

  override fun initializeVM() = createActionBar()

  fun createActionBar(): ToolbarActionBar {
    return ToolbarActionBar(otherUserId, guid, teamName, this)
  }

  override fun onCancel() {
    postViewEvent(CustomAction(UNBLOCK_ACTION_ID, null))
    trackConfirmation("cancel")
  }

  /**
   * The id comes from the callback argument, which shadows the property, but guid still comes from
   * the flow state.
   */
  override fun onConfirm(otherUserId: Int) {
    socialFeature.unblockUser(otherUserId, guid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            Consumer(::onUserUnBlockedSuccess),
            Consumer(::onFailure))
        .also(compositeDisposable::add)
    postViewEvent(CustomAction(UNBLOCK_ACTION_ID, null))
    trackConfirmation("yes")
  }

  override fun onUnblock(guid: String) {
    socialFeature.unblockAndFollowUser(guid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            Consumer(::onUserUnBlockedAndFollowSuccess),
            Consumer(::onFailure))
        .also(compositeDisposable::add)
    postViewEvent(CustomAction(UNBLOCK_ACTION_ID, null))
    trackConfirmation("UnblockAndFollow")
  }

  /**
   * Reuses the plain unblock handling, then also logs a follow event.
   */
  private fun onUserUnBlockedAndFollowSuccess(data: FollowFollowerAction) {
    onUserUnBlockedSuccess(data)
    trackFollowAction()
  }

  fun onUserUnBlockedSuccess(data: FollowFollowerAction) {
    view?.onFollowStatus(data.followStatus)
    // A null message is shown as an empty string.
    view?.showMessage(data.message ?: "")
  }

  fun onFailure(throwable: Throwable) {
    view?.onError(socialFeature.mapError(throwable))
  }

  private fun trackFollowAction() {
    BlockRunner.runBlock {
      val eventName = SocialHelper.getEventName(SocialHelper.ConnectionStatus.FOLLOW)
      // Unfollow clicks go out as a typed event, every other name as a generic NewEvents
      if (eventName.equals("UnfollowButtonClicked", ignoreCase = false)) {
        // This branch runs only if the FOLLOW event name exactly matches that case-sensitive
        // string, and either branch reports status BLOCK.
        UnfollowEvent(
            ConnectionStatusValue(MyConnectionStatus.BLOCK.rawValue),
            OtherUserIdValue(otherUserId), source = SourceValue(source))
            .let{socialFeature.trackEvent(it)}
      } else {
        NewEvents(eventName)
            .addProperty("connectionStatus",
                MyConnectionStatus.BLOCK.rawValue)
            .addProperty("source", source)
            .addProperty("other_user_id", otherUserId)
            .also { socialFeature.logEvent(it)}
      }
    }

  }

  /**
   * Callers pass "cancel", "yes" or "UnblockAndFollow".
   */
  fun trackConfirmation(selection: String) {
    BlockRunner.runBlock {
      NewEvents("ConfirmationPopup").apply {
        addProperty("other_user_id", otherUserId)
        addProperty("selection", selection)
        addProperty("source", source)
        addProperty("confirmation_type", "unblock_user")
      }.also(socialFeature::trackEvent)
    }
  }
}
