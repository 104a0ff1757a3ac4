/*
 * A FrameLayout that connects a follow/unfollow presenter to the ComponentHelper binding code and
 * turns view events into UI. Data enters through setData, which binds it on the presenter.
 * FollowUnFollowEvent instances that reach ComponentEventHelper are routed to a confirmation
 * dialog, an unblock-user bottom sheet or a message through the data's messageListener. Both the
 * dialog and the sheet need an activity context from unwrapContext, and nothing is shown when it
 * cannot be found. Dialog button results go back to the presenter, which holds the shared data.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import o.ConfirmDialog as ConfirmationDialog
import shared.FollowUnFollowData
import shared.FollowUnFollowEvent
import shared.FollowUnFollowPageVM
import shared.FollowUnFollowPresenter
import shared.PresenterFactory

class FollowUnFollowComponent : FrameLayout {
  constructor(context: Context) : super(context) {
  }

  constructor(context: Context, attr: AttributeSet) : super(context, attr) {
  }

  /**
   * Created on first access from the PresenterFactory instance, so building the view does not
   * create a presenter.
   */
  private val followUnFollowPresenter: FollowUnFollowPresenter by lazy {
    PresenterFactory.getInstance().followUnFollowPresenter()
  }

  /**
   * Built eagerly with this view as its component; ComponentEventHelper is inner so it can reach
   * the presenter and the show methods below.
   */
  val componentHelper: ComponentHelper<FollowUnFollowPageVM> =
      ComponentEventHelper()
  private fun showUnBlockUserSheet() {
    // Returns early with no sheet when the data, userId or profile id is missing; a missing
    // displayName or imageUrl becomes an empty string instead.
    val tabId = followUnFollowPresenter.data?.userId ?: return
    val cardId = followUnFollowPresenter.data?.profile?.profileId ?: return

        val unBlockUserSheet = UnBlockUserBottomSheet(followUnFollowPresenter.unBlockUserListener)
        unBlockUserSheet.setFlowState(
                UnBlockUserBottomSheetFlowState(
                        tabId,
                        cardId,
                        followUnFollowPresenter.data?.displayName.orEmpty(),
                        followUnFollowPresenter.data?.imageUrl.orEmpty()))
        (context.unwrapContext() as? BaseActivity)?.supportFragmentManager?.let {
      // Shown only when the context resolves to a BaseActivity; any other context drops the sheet
      // silently.
      unBlockUserSheet.show( it, "unblock_user")
    }
  }

  inner class ComponentEventHelper :
          ComponentHelper<FollowUnFollowPageVM>(this@FollowUnFollowComponent) {
    override fun getScreenPresenter(): FollowUnFollowPresenter =
            followUnFollowPresenter
    override fun getLayout(): Int {
      return 2131558525
    }

    override fun getBindingVariableId(): Int {
      return 11
    }

    /**
     * Runs the base handling first, then the type-specific branch; events that are not
     * FollowUnFollowEvent, and event types other than 1, 3 and 4, are ignored.
     */
    override fun onViewEvent(event: Any) {
      super.onViewEvent(event)
      if (event is FollowUnFollowEvent) {
        // 1: confirmation dialog, 3: unblock sheet, 4: privacy setting message
        when (event.eventType) {
          1 -> {
            val context = component.context
            showConfirmDialog(context)
          }
          3 -> {
            showUnBlockUserSheet()
          }
          // Nothing is shown if the data or its messageListener is null.
          4 ->{
            (presenter as FollowUnFollowPresenter).data?.messageListener?.showMessage(this@FollowUnFollowComponent.context.getString(2131887524))
          }
        }
      }
    }

  }

  private fun showConfirmDialog(context: Context) {
    // The dialog exists only when the context unwraps; its strings are formatted with the page
    // VM's userName and the data's displayName, which falls back to an empty string.
    val dialog = context.unwrapContext()?.let { unWrappedContext ->
      ConfirmationDialog(
              unWrappedContext,
              object : ConfirmationDialog.Listener {
                // Reports the positive result before asking the presenter to perform the follow
                // action.
                override fun onPositiveButtonClicked() {
                  (componentHelper.presenter as FollowUnFollowPresenter).onConfirmationResult(true)
                  if(componentHelper.presenter is FollowUnFollowPresenter)
                  (componentHelper.presenter as FollowUnFollowPresenter).performFollowAction()
                }

                override fun onNegativeButtonClicked() {
                  (componentHelper.presenter as FollowUnFollowPresenter).onConfirmationResult(false)
                }

                override fun onCrossButtonClicked() {

                }
              },
              context.resources.getString(
                      2131887799,
                      componentHelper.presenter?.getPageVM()?.userName),
              context.resources.getString(
                      2131886408,
                      (componentHelper.presenter as FollowUnFollowPresenter).data?.displayName ?: ""),
              context.resources.getString(2131886208),
              context.resources.getString(2131886288))
    }
    dialog?.show()
  }

  /**
   * BaseActivity is tested first because an Activity is itself a ContextThemeWrapper and would
   * otherwise be replaced by its base context; only one wrapper layer is removed.
   */
  private fun Context.unwrapContext(): Context? {
    return when (this) {
      is BaseActivity -> {
        this
      }
      is android.view.ContextThemeWrapper -> {
        this.baseContext
      }
      else -> {
        return null
      }
    }
  }

  /**
   * The as? cast means data is dropped without error when the presenter is not a
   * FollowUnFollowPresenter.
   */
  fun setData(data: FollowUnFollowData) {
    (componentHelper.presenter as? FollowUnFollowPresenter)?.bindData(data)
  }
}
