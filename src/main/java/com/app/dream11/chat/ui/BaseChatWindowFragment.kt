/*
 * Hosts a chat window: it builds the message list once, turns presenter events into UI work and
 * shows long-press message options through an ActionMode. Subclasses supply the view-model
 * binding, the presenter, the message RecyclerView, the input field and the reaction overlay.
 * getPresenter stores the presenter in chatWindowPresenter, and almost every handler reads it from
 * there. Presenter events arrive in onDataViewEvent, which scrolls, opens sheets, shows the
 * keyboard or pushes React routes. The bottom-scroll state is saved in onStop and restored in
 * onStart. The swipe helper is detached while an ActionMode is open and attached again when it
 * closes.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.ui.Giphy
import droidninja.filepicker.utils.Orientation
import java.io.File
import java.io.Serializable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.setSource
import o.PresenterViewEvent as ActionIcon
import shared.AdapterBindingCallback
import shared.CallbackKey
import shared.ChatAdapter
import shared.ChatFooterAdapter
import shared.ChatHeaderAdapter
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter as ChatMessageSectionAdapter
import shared.CommonUtils
import shared.ContestRouteUtils
import shared.EmptyAdapter
import shared.ExtensionUtils
import shared.FileMediaUtils
import o.BaseViewModel as MvpPresenter
import shared.PopupMenuItem
import shared.PopupMenuLabelItem
import shared.ProgressLoader
import shared.ReactCallbackRegistry
import shared.Section
import shared.ErrorMessageDisplay

/**
 * Generic over the chattable view-model that the subclass binds. It is its own ActionMode callback
 * for the message options menu and an IGroupJoinListener so it can switch to another channel.
 */
abstract class BaseChatWindowFragment<T : IChattableVM> : BaseFragmentMVP<T>(),
  android.view.ActionMode.Callback, IGroupJoinListener {
  /**
   * Created lazily, so it exists only after handleAppUpdate runs on a Play Store build.
   */
  private val playStoreAppUpdateManager by lazy {
    PlayStoreAppUpdateManager(baseActivity) {  }
  }
  /**
   * Runs on every view-model update, before the one-time list setup in onPageVMUpdate.
   */
  abstract fun bindVM(vm: T)
  /**
   * Called from getPresenter, which unwraps the result with !!, so it has to return a presenter by
   * then.
   */
  abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>?
  abstract fun getChatMessageRecyclerView(): RecyclerView?
  abstract fun getInputChatMessageView(): CustomEditTextView?
  abstract fun getReactionOverlayView(): View?

  private var isScrolledToBottom = false

  /**
   * Filled by getPresenter. It is a JvmField and internal so that GifSelectionListener can read it
   * directly.
   */
  @JvmField
  internal var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
  /**
   * Stays null until onPageVMUpdate sets up the list, and the scroll helpers return early while it
   * is null.
   */
  private var layoutManager: LinearLayoutManager? = null
  /**
   * Outer adapter over the date sections; each section gets its own nested adapter through
   * adapterBindingCallback.
   */
  private var chatAdapter: ChatAdapter<Section<ChatMessageSectionKey, ChatMessageVM>>? = null
  private var emptyAdapter: EmptyAdapter<BaseChatWindowVM>? = null
  /**
   * Points to the most recently shown popup sheet, which is the one event 11 dismisses.
   */
  private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
  private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null
  var leagueJoinProgressable: ProgressLoader? = null
  private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null
  /**
   * Stored by showReactionPopUp before the ActionMode starts, so onCreateActionMode can read which
   * options to show.
   */
  private var longClickOptions: MessageLongClickOptions? = null
  /**
   * Not null only while the options ActionMode is open; auto-scroll on new messages is skipped
   * during that time.
   */
  private var mode: ActionMode? = null
  /**
   * Number of images the pre-R file picker may return.
   */
  private val IMAGE_COUNT = 1
  /**
   * Request code shared by both gallery paths and matched in onActivityResult.
   */
  private val RC_PICK_IMAGE = 101
  /**
   * Smooth-scroll speed is this value divided by densityDpi, in milliseconds per pixel; at 400 dpi
   * that is 0.25 ms per pixel.
   */
  private val MILLISECONDS_PER_INCH = 100f
  /**
   * Both popup menus are shown under this tag, and event 22 looks it up to decide whether to delay
   * the keyboard.
   */
  private val popupBottomSheetDialogTag = "message_actions_dialog"
  /**
   * Resets to true when the ActionMode closes; a menu click or event 1002 can clear it first to
   * stop the dismissed event from being sent.
   */
  var shouldSendReactionDismissedEvent = true
  /**
   * Extras key for the contest-join params; triggerRNContestJoin reaches it as
   * this.contestJoinNativeParams because a local variable has the same name.
   */
  private val contestJoinNativeParams = "contestJoinNativeParams"
  val nonSupportedItemsForTooltip =
      arrayListOf(
          R.layout.item_message_gif_sender,
          R.layout.item_message_gif,
          R.layout.item_message_gif_admin,
          R.layout.item_message_reaction_sender,
          R.layout.item_chat_date_footer
      )
  /**
   * Created only when text chat is allowed, so it can stay null; it is detached for as long as the
   * ActionMode is open.
   */
  private var touchHelper: ItemTouchHelper? = null

  /**
   * Gives each message its own key, for example message id 42 gives REPORT_ABUSE_CALLBACK_42.
   */
  private fun getReportAbuseCallback(messageId: String): String {
    return "REPORT_ABUSE_CALLBACK_$messageId"
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The base class inflates the view; everything after this only configures it.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // Progress loader that cannot be cancelled; it is created for each new view.
    leagueJoinProgressable = ProgressLoader(baseActivity).apply {
      setCancelable(false)
    }
    // The input starts empty, so the CHANGING transition starts enabled, the same state the
    // watcher keeps for empty text.
    addTransition()
    view?.findViewById<EditText>(R.id.et_message)?.addTextChangedListener(object :
        TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //no-op
      }

      // Empty text turns the CHANGING layout animation on and any text turns it off, so the
      // container animates size changes only while the box is empty; null text changes nothing.
      override fun afterTextChanged(s: Editable?) {
        if (s != null) {
          if (s.length == 0) {
            addTransition()
          } else {
            removeTransition()
          }
        }
      }
    })

    // Giphy is configured with the controller's key each time the view is created, but only when
    // the feature reports GIFs as enabled.
    val socialController = SocialController()
    if (socialController.socialFeature.isGiphyEnabled()) {
      Giphy.configure(
          requireContext(),
          socialController.giphyConfigKey,
          true
      )
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The error overlay is hidden only when the parent is a NativeFrameLayout; with any other
    // parent the cast gives null and nothing happens.
    val frame = view.parent as? NativeFrameLayout
    frame?.findViewById<FrameLayout>(R.id.error_overlay)?.visibility = View.GONE
  }

  /**
   * Turns the CHANGING type on only if it is off, and does nothing when the view or
   * messageContainer is missing.
   */
  fun addTransition() {
    val viewGroup = view?.findViewById<ViewGroup>(R.id.messageContainer)
    if (viewGroup != null) {
      val layoutTransition: LayoutTransition = viewGroup.layoutTransition
      if (!layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
      }
    }
  }

  /**
   * Mirror of addTransition: turns the CHANGING type off only if it is on.
   */
  fun removeTransition() {
    val viewGroup = view?.findViewById<ViewGroup>(R.id.messageContainer)
    if (viewGroup != null) {
      val layoutTransition: LayoutTransition = viewGroup.layoutTransition
      if (layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
      }
    }
  }

  /**
   * The view-model is bound on every update, but the list is set up only once: the adapter being
   * null is the signal, and assigning the adapter at the end closes the gate.
   */
  override fun onPageVMUpdate(pageVM: T) {
    bindVM(pageVM)
    val dataViewVM = pageVM.baseChatWindowVM
    val chatMessageRecyclerView = getChatMessageRecyclerView() ?: return
    if (chatMessageRecyclerView.adapter == null) {
      layoutManager = LinearLayoutManager(baseActivity)
      // Removes item animations from the message list.
      chatMessageRecyclerView.itemAnimator = null
      // The list fills from the bottom, so a short conversation sits against the input like a chat
      // log.
      layoutManager?.stackFromEnd = true

      val headerAndFooterMargin =
          resources.getDimensionPixelOffset(R.dimen.chat_header_footer_margin)
      val leftRightMargin =
          resources.getDimensionPixelOffset(R.dimen.item_chat_left_right_margin)
      chatMessageRecyclerView.addItemDecoration(
          ChatSpacingItemDecoration(
              headerAndFooterMargin,
              leftRightMargin
          )
      )
      chatMessageRecyclerView.layoutManager = layoutManager

      // Swipe handling is attached only when the presenter allows text chat, and the presenter is
      // passed in so swipe actions go through it.
      chatWindowPresenter?.let {
        if (!it.isTextChatNotAllowed()) {
          touchHelper = ItemTouchHelper(
              GroupChatSwipeController(
                  requireContext(),
                  it
              )
          )
          touchHelper?.attachToRecyclerView(chatMessageRecyclerView)
        }
      }
      chatAdapter = ChatAdapter(adapterBindingCallback)
      // Empty-state view that the chat adapter shows in place of the sections when there are none.
      emptyAdapter = EmptyAdapter(R.layout.item_empty_messages, dataViewVM)
      // Sends the current sections in; each one is turned into its nested adapter through
      // adapterBindingCallback.
      chatAdapter?.submitList(dataViewVM.listOfSections())
      chatMessageRecyclerView.setItemViewCacheSize(10)
      chatAdapter?.setEmptyAdapter(emptyAdapter!!)
      chatMessageRecyclerView.adapter = chatAdapter
    }
  }

  /**
   * Restores the saved bottom position and then clears the flag, so it is applied only once per
   * stop.
   */
  override fun onStart() {
    super.onStart()
    if (isScrolledToBottom) {
      scrollToBottom()
      isScrolledToBottom = false
    }
  }

  /**
   * Ends any open ActionMode and hides the keyboard before saving the scroll state, and only then
   * lets the presenter stop.
   */
  override fun onStop() {
    super.onStop()
    mode?.finish()
    CommonUtils.hideKeyboard(baseActivity)
    isScrolledToBottom = isScrolledToBottom()
    chatWindowPresenter?.onStop()
  }

  /**
   * True when the last visible position is itemCount minus 1; for example, with 20 items and
   * position 19 visible it returns true. Before list setup it returns false.
   */
  fun isScrolledToBottom(): Boolean {
    return if (layoutManager != null && chatAdapter != null) {
      layoutManager?.findLastVisibleItemPosition() == chatAdapter?.itemCount?.minus(1)
    } else {
      false
    }
  }

  /**
   * Every later handler depends on this step, which caches the subclass presenter into
   * chatWindowPresenter.
   */
  override fun getPresenter(): MvpPresenter<T> {
    val presenter = getChatWindowPresenter()
    this.chatWindowPresenter = presenter
    return presenter!!
  }

  /**
   * Jumps without animation to position count minus 1, and does nothing before the adapter and
   * layout manager exist.
   */
  fun scrollToBottom() {
    if (chatAdapter != null && layoutManager != null) {
      layoutManager?.scrollToPosition(chatAdapter?.count?.minus(1)!!)
    }
  }

  /**
   * Builds one date section: a header adapter holds the section's message view-models with the
   * presenter's item binding, if there is one, and a footer adapter after it shows the section
   * date, so each group renders its messages and then its date row.
   */
  fun getAdapterForSection(sectionItem: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
    val headerAdapter = ChatHeaderAdapter<ChatMessageVM>()
    headerAdapter.submitList(sectionItem.getItems())
    val itemBinding = chatWindowPresenter?.itemBinding()
    if (itemBinding != null) {
      headerAdapter.setItemBinding(itemBinding)
    }
    val chatMessageSectionAdapter = ChatMessageSectionAdapter(headerAdapter)
    chatMessageSectionAdapter.addAdapter(
        ChatFooterAdapter(
            R.layout.item_chat_date_footer,
            sectionItem.key.getSectionDate()
        )
    )
    return chatMessageSectionAdapter
  }

  /**
   * Given to ChatAdapter so it can build a nested adapter for each section it displays.
   */
  private val adapterBindingCallback =
      object : AdapterBindingCallback<Section<ChatMessageSectionKey, ChatMessageVM>> {
        override fun getAdapter(sectionItem: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
          return getAdapterForSection(sectionItem)
        }
      }

  private fun getDefaultItemAnimator(): DefaultItemAnimator {
    val defaultItemAnimator = DefaultItemAnimator()
    defaultItemAnimator.supportsChangeAnimations = false
    return defaultItemAnimator
  }

  /**
   * A null channel URL always allows the notification; otherwise the presenter decides, and the
   * answer is true when there is no presenter.
   */
  override fun shouldShowChatNotification(channelUrl: String?): Boolean {
    if (channelUrl != null) {
      return chatWindowPresenter?.shouldShowNotification(channelUrl) ?: true
    }
    return true
  }

  /**
   * Hides the keyboard and asks for one image. On Android R and later this uses the system content
   * chooser filtered to images; on older releases it uses the picker builder chain. Both paths
   * report back with RC_PICK_IMAGE.
   */
  private fun openGallery() {
    CommonUtils.hideKeyboard(baseActivity)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val intent = Intent(Intent.ACTION_GET_CONTENT)
      intent.type = "image/*"
      startActivityForResult(Intent.createChooser(intent, "PROFILE_PIC"), RC_PICK_IMAGE)
    } else {
      setSource.invoke().`CampaignStorageManager$storage$2`(IMAGE_COUNT)
          .valueOf(R.style.FilePickerTheme)
          .Instrument(Orientation.PORTRAIT_ONLY)
          .Instrument(false)
          .`$values`(this, RC_PICK_IMAGE)
    }
  }

  /**
   * Two kinds of event come in: ActionIcon events are dispatched on their numeric id for UI work,
   * and ChatNavigationEvent ids choose a React route. Ids that are not listed are ignored, and
   * data is checked or cast per case.
   */
  override fun onDataViewEvent(event: Any?) {
    if (event is ActionIcon) {
      when (event.getId()) {
        // The data is either Boolean true, which forces a jump to the bottom, or an Int count of
        // new items; see scrollToBottom(Any?).
        1 -> {
          scrollToBottom(event.getData())
        }
        2 -> openGallery()
        3 -> {
          val shouldShowToolTip = event.getData()
          // The tooltip flag is applied only when the data really is a Boolean.
          if (shouldShowToolTip is Boolean) {
            chatAdapter?.setShowToolTip(shouldShowToolTip)
          }
        }
        8 -> {
          baseActivity.onBackPressed()
        }
        10 -> {
          val menuList = event.getData()
          // The menu opens only when the data is a List.
          if (menuList is List<*>) {
            showPopupMenuBottomSheet(menuList as List<PopupMenuItem>)
          }
        }
        11 -> {
          popupMenuBottomSheet?.dismiss()
        }
        19 -> {
          // The data is cast directly to IMessage before the report screen is opened.
          val message = event.getData() as IMessage
          showReportAbuseAlert(message)
        }
        20 -> {
          // Copies the data's string form to the clipboard with the TEXT_COPIED confirmation.
          CommonUtils.copyToClipboard(
              activity,
              getString(R.string.TEXT_COPIED),
              event.getData().toString()
          )
        }
        21 -> {
          val position = event.getData()
          // Non-Int data is ignored.
          if (position is Int) {
            scrollListToPosition(position)
          }
        }
        22 -> {

          // When the popup sheet is still registered under its tag, the keyboard is shown after
          // 500 ms; otherwise it is shown right away. Any exception is printed and swallowed.
          try {
            val bottomSheetFragment =
                baseActivity.supportFragmentManager.findFragmentByTag(popupBottomSheetDialogTag)
            if (bottomSheetFragment != null) {
              getInputChatMessageView()?.postDelayed({
                showKeyboard()
              }, 500)
            } else {
              showKeyboard()
            }


          } catch (e: Exception) {
            e.printStackTrace()
          }

        }
        26 -> {
          // Posted, so the jump to the top runs after any layout that is waiting.
          getChatMessageRecyclerView()?.post {
            layoutManager?.scrollToPosition(0)
          }
        }
        29 -> {
          val contestCard = event.getData()
          if (contestCard is ChatContestCard) {
            // Only ChatContestCard data starts a contest join.
            joinContest(contestCard)
          }
        }
        30 -> {
          showGIFBottomSheet()
        }
        31 -> {
          CommonUtils.hideKeyboard(baseActivity)
        }
        33 -> {
          chatWindowPresenter?.updateJoinedContests()
        }
        37 -> {
          val menuList = event.getData()
          if (menuList is List<*>) {
            showPopupMenuBottomSheetWithLabel(menuList as List<PopupMenuLabelItem>)
          }
        }
        38 -> {
          val groupId = event.getData() as? String
          if (groupId != null) {
            // The source label depends on whether the presenter reports a group channel. The route
            // opens only when the data is a String and the activity is a ReactHomeActivity.
            val source =
                if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window"
                else "dm_chat_window"
            (baseActivity as? ReactHomeActivity)?.navigateToReactRoute(
                mapOf("groupId" to groupId, "type" to "KNOW_MORE", "source" to source),
                ReactRoute.KnowMoreBottomSheet.name,
                FlipNavigate.PUSH
            )
          }
        }
        39 -> {
          // Same flow as id 38, but it opens the tour picker and sends no type field.
          val groupId = event.getData() as? String
          if (groupId != null) {
            val source =
                if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window"
                else "dm_chat_window"
            (baseActivity as? ReactHomeActivity)?.navigateToReactRoute(
                mapOf("groupId" to groupId, "source" to source),
                ReactRoute.TourPicker.name,
                FlipNavigate.PUSH
            )
          }
        }
        203 -> {
          val error = event.getData() as? String
          // Shows the error string, which may be null, over the root view.
          ErrorMessageDisplay.getInstance().show(rootView, ErrorModel(error))
        }
        205 -> {
          val url = event.getData() as? String
          // Opens the URL with the lowercased WEBVIEW mode, and only when the data is a String.
          if (url != null) {
            (baseActivity as? ReactHomeActivity)?.openLink(url, "WEBVIEW".lowercase())
          }
        }
        1001 -> {
          val longClickEvent = event.getData()
          // Long-press options start the ActionMode through showReactionPopUp.
          if (longClickEvent is MessageLongClickOptions) {
            showReactionPopUp(longClickEvent)
          }
        }
        1002 -> {
          // The dismissed event stays enabled only when the data is exactly Boolean true; finish()
          // then reaches onDestroyActionMode, which reads the flag.
          shouldSendReactionDismissedEvent = event.getData() is Boolean &&
              event.getData() == true
          mode?.finish()
        }
        1003 -> {
          val reactionFlowStateDetail = event.getData()
          // Opens the reactions sheet only for data of the expected flow-state type.
          if (reactionFlowStateDetail is ChatReactionViewAllBottomSheetFlowState) {
            showReactionBottomSheet(reactionFlowStateDetail)
          }
        }
        1004 -> {
          val joinUpdate = event.getData()
          // Joined contests and the current card are refreshed only when the join update reports
          // success.
          if (joinUpdate is RNJoinFeatureUpdate && joinUpdate.isSuccess) {
            chatWindowPresenter?.updateJoinedContests()
            chatWindowPresenter?.updateCurrentContestJoinedCardData()
          }
        }
        else -> {
          //no-op
        }
      }
    } else if (event is ChatNavigationEvent) {
      // Each route helper fills the parameter map passed to it and returns the route. When the
      // activity is not a ReactHomeActivity, the return ends the whole handler.
      when (event.id) {
        0 -> {
          val leagueDetailsParam = HashMap<String, Serializable>()
          val route = ContestNavUtils.getLeagueDetailsRoute(
              event.flowState,
              leagueDetailsParam
          )
          // A null route from the helper means nothing opens.
          if (route != null) {
            (baseActivity as? ReactHomeActivity)?.openReactRoute(leagueDetailsParam, route.name)
          }
        }
        6 -> {
          val matchPickerMap = HashMap<String, Serializable>()
          val route =
              ContestNavUtils.getMatchPickerParams(matchPickerMap, event.flowState)
          val activity = baseActivity as? ReactHomeActivity ?: return
          activity.navigateToReactRoute(matchPickerMap, route.name, FlipNavigate.PUSH)
        }
        14 -> {
          val activity = baseActivity as? ReactHomeActivity ?: return
          // The WebView route gets only the url value from the event's flow state.
          val params = mapOf("url" to event.flowState.getString("url"))
          activity.navigateToReactRoute(
              params,
              ReactRoute.RNWebView.name,
              FlipNavigate.PUSH
          )
        }
        8 -> {
          val privateContestParam = HashMap<String, Any>()
          val route = ReactRoute.PrivateContest
          // Copies the private-contest fields out of the flow state into the map, and then the
          // group-chat creation type is added.
          ContestRouteUtils.fillPrivateContestParams(
              event.flowState,
              privateContestParam
          )
          privateContestParam["contestCreationType"] = "GROUP_CHAT"
          val activity = baseActivity as? ReactHomeActivity ?: return
          activity.navigateToReactRoute(privateContestParam, route.name, FlipNavigate.PUSH)
        }
        10 -> {
          // The event's extras are passed on as the parameters of the app update route.
          handleAppUpdate(event.flowState.getExtras().toMutableMap())
        }
        9 -> {
          val proposalJoinParams = HashMap<String, Any>()
          val route = ContestRouteUtils.getProposalJoinRoute(
              proposalJoinParams,
              event.flowState,
              true
          )
          val activity = baseActivity as? ReactHomeActivity ?: return
          activity.navigateToReactRoute(proposalJoinParams, route.name, FlipNavigate.PUSH)
        }
        11 -> {
          val bundle = event.flowState.getExtras().toMutableMap()
          // Marks the full-screen image as opened from chat on top of the event extras.
          bundle.put("isFromChat", true)
          val activity = baseActivity as? ReactHomeActivity ?: return
          activity.navigateToReactRoute(bundle, ReactRoute.FullScreenImage.name, FlipNavigate.PUSH)
        }
        12 -> {
          val proposalInfoParam = HashMap<String, Any>()
          val route = ContestRouteUtils.getProposalInfoRoute(
              event.flowState,
              proposalInfoParam
          )
          val activity = baseActivity as? ReactHomeActivity ?: return
          activity.navigateToReactRoute(proposalInfoParam, route.name, FlipNavigate.PUSH)
        }
      }
    }
  }

  /**
   * Play Store builds run the in-app update check; other builds open the React AppUpdate route
   * with the given parameters.
   */
  private fun handleAppUpdate(param: Map<String, Serializable>) {
    CommonUtils.hideKeyboard(context)
    if (CommonUtils.isPlayStoreBuild) {
      playStoreAppUpdateManager.startUpdateCheck()
    } else {
      (baseActivity as? ReactHomeActivity)?.navigateToReactRoute(
          param,
          ReactRoute.AppUpdate.name,
          FlipNavigate.PUSH
      )
    }
  }

  /**
   * Registers a promise under this message's key and opens the ReportAbuse route with that key, so
   * the React screen can answer through it. The first result argument is read as a map of title,
   * message and toastType: warning shows a warning toast, and any other value shows a normal toast
   * that counts as success only for success. Rejection does nothing.
   */
  private fun showReportAbuseAlert(message: IMessage) {
    val groupChatUrl = chatWindowPresenter?.isGroupChannel()
    val isGroupChannel = groupChatUrl == true
    val callBackKey = getReportAbuseCallback(message.getMessageId().toString())
    val promise = PromiseImpl(
        { args ->
          if (args.isNotEmpty()) {
            val response = args.first() as? WritableNativeMap
            if (response != null) {
              // Missing fields become empty strings, so a map without toastType shows a normal
              // toast that does not count as success.
              val title = response.getString("title") ?: ""
              val body = response.getString("message") ?: ""
              val toastType = response.getString("toastType") ?: ""

              if (toastType == "warning") {
                CommonUtils.showWarningToast(
                    activity,
                    rootBinding.root,
                    title,
                    body
                )
              } else {
                CommonUtils.showToast(
                    activity,
                    rootBinding.root,
                    title,
                    body,
                    toastType == "success"
                )
              }
            }
          }
        }, {}
    )

    ReactCallbackRegistry.register(CallbackKey(callBackKey), promise)

    val params = HashMap<String, Any>()
    // The entity type separates group messages from direct messages.
    val entity =
        if (isGroupChannel) EntityType.MESSAGE_GROUP
        else EntityType.MESSAGE_DM
    params["entity"] = entity.rawValue
    // An empty channel URL is sent when the flow state is not a chat flow state.
    params["channelUrl"] = (flowState as? BaseChatFlowState)?.getChatUrl() ?: ""
    params["messageId"] = message.getMessageId().toString()
    // A null sender id is sent as -1.
    params["userId"] = message.getSenderId()?.toInt() ?: -1
    params["callbackKey"] = callBackKey
    (baseActivity as? ReactHomeActivity)?.navigateToReactRoute(
        params,
        ReactRoute.ReportAbuse.name,
        FlipNavigate.PUSH
    )
  }

  /**
   * The options have to be stored before startActionMode, because that call goes straight on to
   * onCreateActionMode, which reads them.
   */
  private fun showReactionPopUp(longClickOptions: MessageLongClickOptions) {
    this.longClickOptions = longClickOptions
    requireView().startActionMode(this)
  }

  /**
   * Clears the dismiss flag so that choosing an action does not also report a plain dismissal,
   * hands the chosen item to the presenter, then closes the mode.
   */
  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    shouldSendReactionDismissedEvent = false
    when (item.itemId) {
      R.id.menu_reply_message -> chatWindowPresenter?.onActionModeReplyMessage()
      R.id.menu_copy_message -> chatWindowPresenter?.onActionModeCopyMessage()
      R.id.menu_report_message -> chatWindowPresenter?.onActionModeReportMessage()
      R.id.menu_use_team -> chatWindowPresenter?.onActionModeUseThisTeamClick()
    }
    mode.finish()
    return false
  }

  /**
   * Keeps the title bar blank and shows each option only when its long-click flag is true, so null
   * options hide all of them. The swipe helper is detached so swipes cannot act while the menu is
   * open.
   */
  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    this.mode = mode
    mode.title = ""
    mode.subtitle = ""
    mode.menuInflater.inflate(
        R.menu.message_options,
        menu
    )
    menu.findItem(R.id.menu_reply_message)?.isVisible = longClickOptions?.getShouldShowReply() ?: false
    menu.findItem(R.id.menu_copy_message)?.isVisible = longClickOptions?.getShouldShowCopy() ?: false
    menu.findItem(R.id.menu_report_message)?.isVisible = longClickOptions?.getShouldShowReport() ?: false
    menu.findItem(R.id.menu_use_team)?.isVisible = longClickOptions?.getShouldShowUseTeam() ?: false
    touchHelper?.attachToRecyclerView(null)
    return true
  }

  /**
   * The menu is set up only once in onCreateActionMode, so there is nothing to change here.
   */
  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
    return false
  }

  /**
   * Hides the overlay, sends the dismissed event unless a handler cleared the flag, and tells the
   * presenter the popup is gone. It then resets the flag and mode and attaches the swipe helper
   * again, if one exists.
   */
  override fun onDestroyActionMode(mode: ActionMode) {
    getReactionOverlayView()?.visibility = View.GONE
    if (shouldSendReactionDismissedEvent) {
      chatWindowPresenter?.sendReactionOverlayDismissedEvent()
    }
    chatWindowPresenter?.onReactionPopUpDismiss()
    shouldSendReactionDismissedEvent = true
    this.mode = null
    getChatMessageRecyclerView()?.let { rvChat ->
      touchHelper?.attachToRecyclerView(rvChat)
    }
  }

  /**
   * Does nothing when the target is already fully on screen; for example, with positions 5 to 12
   * fully visible, position 8 returns early. Otherwise it stops any fling, jumps to the target and
   * then posts a smooth scroll.
   */
  private fun scrollListToPosition(position: Int) {
    val layoutManager = layoutManager ?: return
    val firstCompletelyVisibleItemPosition =
        layoutManager.findFirstCompletelyVisibleItemPosition()
    val lastCompletelyVisibleItemPosition =
        layoutManager.findLastCompletelyVisibleItemPosition()
    if (position >= firstCompletelyVisibleItemPosition && position <= lastCompletelyVisibleItemPosition
    ) {
      return
    }

    getChatMessageRecyclerView()?.stopScroll()
    layoutManager.scrollToPosition(position)

    val smoothScroller = object : LinearSmoothScroller(context) {

      override fun getVerticalSnapPreference(): Int {
        // Aligns the target to the top of the list.
        return SNAP_TO_START
      }

      // Gives the toolbar height as the scroll distance whatever the target view's position is.
      override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        val headerHeight =
            resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        return headerHeight
      }

      override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
      }
    }

    // The smooth scroll is posted so it starts after the layout from the jump above.
    smoothScroller.targetPosition = position

    getChatMessageRecyclerView()?.post {
      layoutManager.startSmoothScroll(smoothScroller)
    }

  }

  /**
   * Boolean true always jumps to the bottom. An Int n scrolls only when the last fully visible
   * position plus n equals itemCount minus 1, that is, the user was at the bottom before n items
   * arrived. For example, with 30 items, last fully visible 27 and n of 2, 29 equals 29, so it
   * scrolls. Nothing scrolls while the ActionMode is open.
   */
  private fun scrollToBottom(event: Any?) {
    if (chatAdapter != null) {
      if (event is Boolean && event == true) {
        getChatMessageRecyclerView()?.stopScroll()
        layoutManager?.scrollToPosition(chatAdapter?.count?.minus(1)!!)
      } else if (event is Int) {
        val isLastItemVisible = layoutManager != null &&
            (layoutManager?.findLastCompletelyVisibleItemPosition()
                ?: 0) + event == (layoutManager?.itemCount?.minus(1) ?: 0)

        if (isLastItemVisible && mode == null) {
          scrollToBottom()
        }
      }
    }
  }

  /**
   * Clears any group notification for this chat each time the screen resumes.
   */
  override fun onResume() {
    super.onResume()
    val chatUrl = (flowState as? BaseChatFlowState)?.getChatUrl()
    if (chatUrl != null) {
      ChatNotificationHelper.clearGroupNotification(baseActivity, chatUrl)
    }
  }

  /**
   * Stops any fling before the base class pauses.
   */
  override fun onPause() {
    getChatMessageRecyclerView()?.stopScroll()
    super.onPause()
  }

  /**
   * Creates a new sheet each time and replaces the stored reference. Every item is bound to
   * pop_up_menu_item and the sheet is shown under the shared tag.
   */
  private fun showPopupMenuBottomSheet(menuList: List<PopupMenuItem>) {
    CommonUtils.hideKeyboard(context)

    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(
        DialogFragment.STYLE_NORMAL,
        R.style.PopUpMenuBottomSheetStyle
    )
    val bottomSheetVM = ItemBinding.of<PopupMenuItem> { itemBinding, _, _ ->
      itemBinding.set(49, R.layout.pop_up_menu_item)
    }
    popupMenuBottomSheet?.setItems(menuList, bottomSheetVM)
    popupMenuBottomSheet?.show(
        baseActivity.supportFragmentManager,
        popupBottomSheetDialogTag
    )
  }

  /**
   * Same as showPopupMenuBottomSheet, but with the label style and the label item layout.
   */
  private fun showPopupMenuBottomSheetWithLabel(menuList: List<PopupMenuLabelItem>) {
    CommonUtils.hideKeyboard(context)

    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(
        DialogFragment.STYLE_NORMAL,
        R.style.PopUpMenuBottomSheetWithLabelStyle
    )

    val bottomSheetVM = ItemBinding.of<PopupMenuItem> { itemBinding, _, _ ->
      itemBinding.set(50, R.layout.pop_up_menu_item_with_label)
    }
    popupMenuBottomSheet?.setItems(menuList, bottomSheetVM)
    popupMenuBottomSheet?.show(
        baseActivity.supportFragmentManager,
        popupBottomSheetDialogTag
    )
  }

  /**
   * Uses the card's invite code, or an empty string, and tags the join with the group or DM source
   * label.
   */
  fun joinContest(chatContestCard: ChatContestCard) {
    val shortRefCode =
        chatContestCard.match.getContestCardMetaInfo().getInviteCode() ?: ""
    val contestNavSource =
        if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window"
        else "dm_chat_window"
    triggerRNContestJoin(
        cardInfo = chatContestCard,
        shortRefCode = shortRefCode,
        contestNavSource = contestNavSource
    )
  }

  /**
   * Builds the positional join parameters from the card's match and contest meta data. The current
   * time in milliseconds, as a string, is the random reference id, and the presenter supplies
   * member count and channel type (0 and an empty string without a presenter). The result is
   * wrapped in a contest-join helper flow state whose extras go to the activity.
   */
  private fun triggerRNContestJoin(
      cardInfo: ChatContestCard,
      shortRefCode: String,
      contestNavSource: String
  ) {
    val tourId = cardInfo.match.getTour().getTourId()
    val matchId = cardInfo.match.getMatchId()
    val cardId = cardInfo.match.getWlsSlug()
    val refRandomId = System.currentTimeMillis()
    val groupId = cardInfo.match.getContestCardMetaInfo().getId()
    val chatUrl = (flowState as? BaseChatFlowState)?.getChatUrl() ?: ""
    val params = RNCJHelperParams(
        false,
        false,
        tourId,
        matchId,
        cardId,
        refRandomId.toString(),
        false,
        groupId,
        ArrayList<Int>(),
        -1,
        cardInfo.match.getContestCardMetaInfo().getCategory() ?: "",
        cardInfo.match.getContestCardMetaInfo().isConfirmed(),
        cardInfo.match.getContestCardMetaInfo().isMultiEntry(),
        cardInfo.match.getContestCardMetaInfo().getContestSize(),
        cardInfo.match.getContestCardMetaInfo().getPrizeAmount(),
        cardInfo.match.getContestCardMetaInfo().getType() ?: "",
        -1,
        false,
        false,
        -1,
        "",
        "",
        cardInfo.match.getContestCardMetaInfo().getEntryFee(),
        shortRefCode.trim(),
        contestNavSource,
        contestNavSource,
        chatUrl,
        "",
        "group_contest_card",
        false,
        contestNavSource,
        "group_contest_card",
        true,
        true,
        chatWindowPresenter?.getChannelMemberCount() ?: 0,
        chatWindowPresenter?.getChannelType() ?: "",
        -1
    )
    // This local has the same name as the field, so the field is reached as
    // this.contestJoinNativeParams when it is used as the extras key.
    val contestJoinNativeParams = ContestJoinNavUtils.getCJIParams(params)
    val contestJoinHelperState = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER)
    contestJoinHelperState.putExtra(
        this.contestJoinNativeParams,
        contestJoinNativeParams
    )
    (activity as? ReactHomeActivity)?.startContestJoinHelper(
        contestJoinHelperState.getExtras().toMutableMap()
    )
  }


  /**
   * Acts only when the joined group's URL differs from the current chat's URL: it switches the
   * flow state and opens that chat window. Joining the current chat changes nothing.
   */
  override fun onGroupJoin(flowState: GroupChatFlowState) {
    val groupId = flowState.getChatUrl()
    if (groupId != (this.flowState as? BaseChatFlowState)?.getChatUrl()) {
      setFlowState(flowState)
      (baseActivity as? ReactHomeActivity)?.openChatWindow(true, flowState.getChatUrl())
    }
  }

  private fun hideDialog() {
    leagueJoinProgressable?.hide()
  }

  private fun showDialog() {
    leagueJoinProgressable?.show()
  }

  /**
   * Focuses the input first and asks for the keyboard only when it is not already visible.
   */
  fun showKeyboard() {
    getInputChatMessageView()?.requestFocus()
    if (!ExtensionUtils.isKeyboardVisible(baseActivity)) {
      CommonUtils.showKeyboard(baseActivity)
    }
  }

  /**
   * Acts only on a successful result for RC_PICK_IMAGE. On Android R and later the returned URI
   * string goes to cropping; older releases take the first of the SELECTED_PHOTOS paths, and only
   * when that file is valid.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_IMAGE) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        openCropImageFlowState(data?.data.toString())
      } else {
        val docPaths = data?.extras?.getStringArrayList("SELECTED_PHOTOS")
        if (CommonUtils.isNotNullOrEmpty(docPaths) && docPaths != null) {
          val imagePath = docPaths[0]
          if (imagePath != null && FileMediaUtils.isValidFile(File(imagePath))) {
            openCropImageFlowState(docPaths[0])
          }
        }
      }
    }
  }

  /**
   * Sends the image path and the trimmed text from the input to the crop flow. The subscription
   * goes into the presenter's disposables, so its lifetime is the presenter's. On success the
   * cropped path (empty when missing) and the message go out as an image message; errors go to a
   * handler that ignores them.
   */
  private fun openCropImageFlowState(imagePath: String) {
    val cropShareImageFlowState = CropShareImageFlowState()
    cropShareImageFlowState.putExtra(
        "image_path",
        imagePath
    )
    val inputChatMessageView = getInputChatMessageView()
    if (inputChatMessageView != null) {
      val messageText = inputChatMessageView.text?.trim().toString()
      cropShareImageFlowState.putExtra(
          "message",
          messageText
      )
    }
    chatWindowPresenter?.getPresenterDisposable()?.add(
        baseActivity.performFlowOperationForResult(
            cropShareImageFlowState
        ).subscribe(
            { result: FlowStateResult ->
              if (result.getSuccess()) {
                val resultImagePath = ExtensionUtils.getStringExtra(result, "image_path")
                val resultMessage = ExtensionUtils.getStringExtra(result, "message")
                chatWindowPresenter?.sendImageMessageToGroup(resultImagePath ?: "", resultMessage)
              }
            },
            OpenCropImageErrorHandler
        )
    )
  }

  /**
   * Creates and shows a new sheet only when none exists, the old one is not added or its dialog is
   * not showing, so repeated events do not stack sheets.
   */
  private fun showGIFBottomSheet() {
    CommonUtils.hideKeyboard(baseActivity)
    if (gifBottomSheet == null || gifBottomSheet?.isAdded != true || gifBottomSheet?.dialog?.isShowing == false) {
      gifBottomSheet = GifBottomSheet().apply {
        // The listener gets the sheet, for string resources, and this fragment, for its presenter.
        setMListener(GifSelectionListener(this, this@BaseChatWindowFragment))
      }
      gifBottomSheet?.show(childFragmentManager, "chat_gif")
    }
  }

  /**
   * Same guard as the GIF sheet; the presenter is cast to the reaction listener and given to the
   * new sheet with its flow state.
   */
  private fun showReactionBottomSheet(reactionFlowStateDetail: ChatReactionViewAllBottomSheetFlowState) {
    CommonUtils.hideKeyboard(context)
    if (reactionBottomSheet == null || reactionBottomSheet?.isAdded != true || reactionBottomSheet?.dialog?.isShowing == false) {
      reactionBottomSheet = ChatReactionViewAllBottomSheet().apply {
        setListener(chatWindowPresenter as IReactionBottomSheetListener)
        setFlowState(reactionFlowStateDetail)
      }
      reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
    }
  }

  /**
   * Closes the ActionMode and hides the progress bars. Any attached sheets are dismissed with
   * state loss allowed, and then the base class tears the view down.
   */
  override fun onDestroyView() {
    mode?.finish()
    chatWindowPresenter?.hideProgressBarIfVisible()
    // dismiss reaction view all bottom sheet
    if (reactionBottomSheet?.isAdded == true) {
      reactionBottomSheet?.dismissAllowingStateLoss()
    }

    if (gifBottomSheet?.isAdded == true) {
      gifBottomSheet?.dismissAllowingStateLoss()
    }

    showHideProgressBar(false)
    super.onDestroyView()
  }
}
