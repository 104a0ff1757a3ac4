/*
 * Keeps a chat list row's views in step with a ChatListItemVM by recording each change as one bit
 * in a shared dirty mask, then applying only the changed values in one pass. Observable callbacks
 * come in through onFieldChange, which routes each registration slot (0 to 9) to a handler that
 * sets that slot's bit. setViewModel and invalidateAll also set bits and ask for a rebind.
 * executeBindings takes and clears the mask, re-reads only the values whose bits are set, and
 * pushes them into text views, visibility and animation adapters and two nested band bindings. The
 * nested bindings share this row's lifecycle owner, invalidation, pending state and execution, and
 * an avatar click reaches the view model's handler through onCallbackClick.
 */
package common;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.BindingAdaptersKt;
import o.ChatListH2HBandBinding;
import o.ChatListUserGLBandBinding;
import o.ClickCallback;

public class ChatListItemBinding extends ChatListItemBaseBinding
  implements ClickCallback.Listener
{
  /**
   * Describes 20 view slots. The view in slot 3 holds two included layouts whose bindings land in
   * slots 15 and 16.
   */
  private static final IncludedLayouts sIncludes;
  /**
   * Three view ids are mapped to slots 17 to 19 so mapBindings finds those views, but this class
   * keeps no field for them.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Built once in the constructor and attached to avatarCard only when the full-rebind bit is set.
   */
  private final View.OnClickListener clickListener;
  private final CardView avatarCard;
  private final LinearLayout containerLayout;
  private final ChatListUserGLBandBinding glBandBinding;
  private final View glBandView;
  private final ChatListH2HBandBinding h2hBandBinding;
  private final View h2hBandView;
  /**
   * Dirty mask. Bits 0x1 to 0x200 belong to registration slots 0 to 9, 0x400 to 0x8000 to
   * view-model property ids, and 0x10000 forces a full rebind. The starting -1 is replaced when
   * the constructor calls invalidateAll.
   */
  private long stateFlags = -1L;
  private final View unreadBadge;
  
  static
  {
    // 20 equals the number of slots, 0 through 19, in the array that mapBindings returns.
    IncludedLayouts includes = new IncludedLayouts(20);
    sIncludes = includes;
    // The include tags sit under slot 3, the ConstraintLayout, and their child bindings are stored
    // at slots 15 and 16 of the same array.
    includes.setIncludes(3, new String[] { "layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band" }, new int[] { 15, 16 }, new int[] { 2131558776, 2131558777 });
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(2131363122, 17);
    viewsWithIds.put(com.alralin.commons.R.id.barrier, 18);
    viewsWithIds.put(2131362495, 19);
  }
  
  /**
   * Finds every view in one walk of the layout and hands the slot-indexed array to the private
   * constructor.
   */
  public ChatListItemBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 20, sIncludes, sViewsWithIds));
  }
  
  private ChatListItemBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // 10 is the number of observable registration slots that updateRegistration and onFieldChange
    // use. The other arguments are views taken by slot from the array.
    super(component, view, 10, (CircularImageView)bindings[4], (ImageView)bindings[9], (D11TextView)bindings[8], (D11TextView)bindings[5], (D11TextView)bindings[7], (D11TextView)bindings[11], (D11TextView)bindings[6], (D11TextView)bindings[10], (ShimmerFrameLayout)bindings[12]);
    // The tags were only needed while mapBindings located views, so each found view has its tag
    // cleared.
    this.profileImage.setTag(null);
    this.muteIcon.setTag(null);
    this.containerLayout = ((LinearLayout)bindings[0]);
    this.containerLayout.setTag(null);
    this.unreadBadge = ((View)bindings[1]);
    this.unreadBadge.setTag(null);
    this.glBandView = ((View)bindings[13]);
    this.glBandView.setTag(null);
    this.h2hBandView = ((View)bindings[14]);
    this.h2hBandView.setTag(null);
    this.avatarCard = ((CardView)bindings[2]);
    this.avatarCard.setTag(null);
    ((ConstraintLayout)bindings[3]).setTag(null);
    this.glBandBinding = ((ChatListUserGLBandBinding)bindings[15]);
    // Registers the included binding as a child of this one, so the framework treats it as part of
    // this row.
    setContainedBinding(this.glBandBinding);
    this.h2hBandBinding = ((ChatListH2HBandBinding)bindings[16]);
    setContainedBinding(this.h2hBandBinding);
    this.lastMessageText.setTag(null);
    this.groupName.setTag(null);
    this.senderName.setTag(null);
    this.messageTime.setTag(null);
    this.typingIndicator.setTag(null);
    this.unreadCount.setTag(null);
    this.shimmerLayout.setTag(null);
    // Links the root view to this binding instance.
    setRootTag(view);
    // The 1 comes back as sourceId in onCallbackClick, which does not use it.
    this.clickListener = new ClickCallback(this, 1);
    // Sets the full-rebind bit and schedules the first executeBindings, so every view is filled
    // before any data changes.
    invalidateAll();
  }
  
  /**
   * Handles slot 9, the animation start offset, and sets bit 0x200. A fieldId of 0 means the
   * observable as a whole changed. Returning true tells the framework to schedule a rebind, while
   * false leaves the mask untouched.
   */
  private boolean onAnimStartOffsetChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 8, band shimmer loading, sets bit 0x100.
   */
  private boolean onBandShimmerLoadingChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 0, typing status visibility, sets bit 0x1.
   */
  private boolean onShouldShowTypingStatusChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 3, the show-animation flag, sets bit 0x8.
   */
  private boolean onShouldShowAnimationChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 4, typing indicator text, sets bit 0x10.
   */
  private boolean onTypingIndicatorTextChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 7, unread count text, sets bit 0x80.
   */
  private boolean onUnreadCountTextChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 1, unread count visibility, sets bit 0x2.
   */
  private boolean onUnreadCountToBeShownChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 5, the GL band view model, sets bit 0x20.
   */
  private boolean onUserGlBandVmChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 6, the H2H band view model, sets bit 0x40.
   */
  private boolean onUserH2HBandVmChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  
  // Each bindable property id of the view model marks its own dirty bit.
  private boolean onViewModelChanged(int fieldId)
  {
    // fieldId 0 means the whole view model changed. Bit 0x4 is part of every value mask in
    // executeBindings, so every value is re-read.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.stateFlags |= 4L;
      }
      return true;
    }
    // Maps each notified property to its bit: 28 to 0x400 (group name), 42 to 0x800 (sender name),
    // 43 to 0x1000 (last message), 44 to 0x8000 (message time), 47 to 0x2000 (message drawable)
    // and 51 to 0x4000 (muted).
    if (fieldId == 28)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x400L;
      }
      return true;
    }
    if (fieldId == 42)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x800L;
      }
      return true;
    }
    if (fieldId == 43)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x1000L;
      }
      return true;
    }
    if (fieldId == 47)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x2000L;
      }
      return true;
    }
    if (fieldId == 51)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x4000L;
      }
      return true;
    }
    if (fieldId == 44)
    {
      synchronized (this)
      {
        this.stateFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // The mask is copied and cleared under the lock. A change that arrives while the views are
    // being updated then sets a bit for the next pass instead of being wiped.
    synchronized (this)
    {
      dirtyFlags = this.stateFlags;
      this.stateFlags = 0L;
    }
    // The view model is read once for the whole pass. A null view model makes every value fall
    // back to its default.
    ChatListItemVM vm = this.viewModel;
    float cardElevation = 0.0F;
    long animStartOffsetValue;
    String coverPic;
    ChatListUserGLBandVM userGlBandVm;
    Function1<Boolean, Unit> viewAttachedCallbackFun;
    String lastMessage;
    ChatListH2HBandVM userH2HBandVM;
    Boolean unreadCountVisible;
    AnimationEndListener animListener;
    int defaultProfilePic;
    int timeTextColor;
    int fadeInAnimation;
    boolean skipAnimation;
    Boolean bandShimmerVisible;
    boolean typingStatusHidden;
    String unreadCountValue;
    boolean canShowGLBand;
    String typingIndicatorValue;
    boolean canShowH2HBand;
    boolean muted;
    String lastMessageTime;
    Integer messageDrawable;
    boolean shimmerLoading;
    String groupNameValue;
    String lastMessageSenderName;
    Boolean typingStatusVisible;
    // 0x1FFFF covers all 17 bits. If none is set, every value takes its default and each setter
    // block below is skipped.
    if ((0x1FFFFL & dirtyFlags) != 0L)
    {
      // Each group's mask joins its own bit, 0x4 and 0x10000. For example, 0x10005 is 0x10000 |
      // 0x4 | 0x1, so typing status is re-read on its own change, a new view model, or a full
      // rebind.
      if ((dirtyFlags & 0x10005L) != 0L)
      {
        ObservableField shouldShowTypingStatus;
        if (vm != null) {
          shouldShowTypingStatus = vm.getShouldShowTypingStatus();
        } else {
          shouldShowTypingStatus = null;
        }
        // Points slot 0 at the current observable, so after a view model swap the old field no
        // longer triggers rebinds.
        updateRegistration(0, shouldShowTypingStatus);
        if (shouldShowTypingStatus != null) {
          typingStatusVisible = (Boolean)shouldShowTypingStatus.get();
        } else {
          typingStatusVisible = null;
        }
        // safeUnbox turns null into false. A missing typing status therefore counts as not typing,
        // and typingStatusHidden becomes true.
        typingStatusHidden = !ViewDataBinding.safeUnbox(typingStatusVisible);
      }
      else
      {
        typingStatusVisible = null;
        typingStatusHidden = false;
      }
      // This group covers unread visibility. Its result picks both the time text color and the
      // avatar card elevation.
      long unreadDirtyFlags = dirtyFlags & 0x10006L;
      if (unreadDirtyFlags != 0L)
      {
        ObservableField unreadCountToBeShown;
        if (vm != null) {
          unreadCountToBeShown = vm.isUnreadCountToBeShown();
        } else {
          unreadCountToBeShown = null;
        }
        updateRegistration(1, unreadCountToBeShown);
        if (unreadCountToBeShown != null) {
          unreadCountVisible = (Boolean)unreadCountToBeShown.get();
        } else {
          unreadCountVisible = null;
        }
        boolean showUnread = ViewDataBinding.safeUnbox(unreadCountVisible);
        if (unreadDirtyFlags != 0L)
        {
          long branchFlags;
          long extraFlag;
          if (showUnread)
          {
            branchFlags = dirtyFlags | 0x40000L;
            extraFlag = 1048576L;
          }
          else
          {
            branchFlags = dirtyFlags | 0x20000L;
            extraFlag = 524288L;
          }
          dirtyFlags = branchFlags | extraFlag;
        }
        // Unread rows get one color resource and read rows the other, so message time and card
        // elevation change together with the badge.
        timeTextColor = getColorFromResource(this.messageTime, showUnread ? 2131099890 : 2131099892);
        Resources resources;
        int dimenId;
        if (showUnread)
        {
          resources = this.avatarCard.getResources();
          dimenId = 2131165345;
        }
        else
        {
          resources = this.avatarCard.getResources();
          dimenId = 2131165346;
        }
        // getDimension returns the dimension in pixels as a float, which setCardElevation uses
        // directly.
        cardElevation = resources.getDimension(dimenId);
      }
      else
      {
        timeTextColor = 0;
        unreadCountVisible = null;
      }
      // 0x1020C is 0x10000 | 0x200 | 0x8 | 0x4, so animation values refresh when the show flag,
      // the start offset or the view model changes.
      if ((dirtyFlags & 0x1020CL) != 0L)
      {
        ObservableBoolean shouldShowAnimation;
        ObservableLong animStartOffset;
        if (vm != null)
        {
          shouldShowAnimation = vm.getShouldShowAnimation();
          fadeInAnimation = vm.getFadeInAnimation();
          animListener = vm.getAnimListener();
          animStartOffset = vm.getAnimStartOffset();
        }
        else
        {
          shouldShowAnimation = null;
          fadeInAnimation = 0;
          animListener = null;
          animStartOffset = null;
        }
        updateRegistration(3, shouldShowAnimation);
        updateRegistration(9, animStartOffset);
        // A null flag means no animation and a null offset means 0. skipAnimation is the inverse
        // of showAnimation.
        boolean showAnimation = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
        animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
        skipAnimation = !showAnimation;
      }
      else
      {
        animStartOffsetValue = 0L;
        skipAnimation = false;
        fadeInAnimation = 0;
        animListener = null;
      }
      // The plain getters are not observed. They refresh only when the view model notifies the
      // matching property id, is replaced, or a full rebind runs.
      lastMessage = (dirtyFlags & 0x11004L) != 0L && vm != null ? vm.getLastMessageText() : null;
      if ((dirtyFlags & 0x10014L) != 0L)
      {
        ObservableField typingIndicatorText;
        if (vm != null) {
          typingIndicatorText = vm.getTypingIndicatorText();
        } else {
          typingIndicatorText = null;
        }
        updateRegistration(4, typingIndicatorText);
        if (typingIndicatorText != null) {
          typingIndicatorValue = (String)typingIndicatorText.get();
        } else {
          typingIndicatorValue = null;
        }
      }
      else
      {
        typingIndicatorValue = null;
      }
      // These five values have no bit of their own. They change only through bit 0x4 or 0x10000.
      if ((dirtyFlags & 0x10004L) != 0L && vm != null)
      {
        defaultProfilePic = vm.getDefaultProfilePic();
        viewAttachedCallbackFun = vm.getViewAttachedCallbackFun();
        canShowGLBand = vm.getCanShowGLBand();
        coverPic = vm.getCoverPic();
        canShowH2HBand = vm.getCanShowH2HBand();
      }
      else
      {
        defaultProfilePic = 0;
        viewAttachedCallbackFun = null;
        canShowGLBand = false;
        coverPic = null;
        canShowH2HBand = false;
      }
      muted = (dirtyFlags & 0x14004L) != 0L && vm != null ? vm.isMuted() : false;
      groupNameValue = (dirtyFlags & 0x10404L) != 0L && vm != null ? vm.getGroupName() : null;
      lastMessageSenderName = (dirtyFlags & 0x10804L) != 0L && vm != null ? vm.getLastMessageSenderName() : null;
      // The band view models are registered to slots 5 and 6, so replacing one triggers a rebind
      // that passes it to the child binding.
      if ((dirtyFlags & 0x10024L) != 0L)
      {
        if (vm != null) {
          userGlBandVm = vm.getUserGlBandVm();
        } else {
          userGlBandVm = null;
        }
        updateRegistration(5, userGlBandVm);
      }
      else
      {
        userGlBandVm = null;
      }
      if ((dirtyFlags & 0x10044L) != 0L)
      {
        if (vm != null) {
          userH2HBandVM = vm.getUserH2HBandVM();
        } else {
          userH2HBandVM = null;
        }
        updateRegistration(6, userH2HBandVM);
      }
      else
      {
        userH2HBandVM = null;
      }
      if ((dirtyFlags & 0x10084L) != 0L)
      {
        ObservableField unreadCountText;
        if (vm != null) {
          unreadCountText = vm.getUnreadCountText();
        } else {
          unreadCountText = null;
        }
        updateRegistration(7, unreadCountText);
        if (unreadCountText != null) {
          unreadCountValue = (String)unreadCountText.get();
        } else {
          unreadCountValue = null;
        }
      }
      else
      {
        unreadCountValue = null;
      }
      // A null shimmer flag unboxes to false, which turns the shimmer off.
      if ((dirtyFlags & 0x10104L) != 0L)
      {
        ObservableField bandShimmerLoading;
        if (vm != null) {
          bandShimmerLoading = vm.isBandShimmerLoading();
        } else {
          bandShimmerLoading = null;
        }
        updateRegistration(8, bandShimmerLoading);
        if (bandShimmerLoading != null) {
          bandShimmerVisible = (Boolean)bandShimmerLoading.get();
        } else {
          bandShimmerVisible = null;
        }
        shimmerLoading = ViewDataBinding.safeUnbox(bandShimmerVisible);
      }
      else
      {
        bandShimmerVisible = null;
        shimmerLoading = false;
      }
      lastMessageTime = (dirtyFlags & 0x18004L) != 0L && vm != null ? vm.getLastMessageTime() : null;
      messageDrawable = (dirtyFlags & 0x12004L) != 0L && vm != null ? vm.getMessageDrawable() : null;
    }
    else
    {
      // Defaults for a pass with no bits set. None of these values reaches a view, because every
      // setter block below is guarded by a mask that is zero here.
      animStartOffsetValue = 0L;
      coverPic = null;
      userGlBandVm = null;
      viewAttachedCallbackFun = null;
      cardElevation = 0.0F;
      lastMessage = null;
      userH2HBandVM = null;
      typingStatusVisible = null;
      unreadCountVisible = null;
      animListener = null;
      defaultProfilePic = 0;
      timeTextColor = 0;
      fadeInAnimation = 0;
      skipAnimation = false;
      bandShimmerVisible = null;
      typingStatusHidden = false;
      unreadCountValue = null;
      canShowGLBand = false;
      typingIndicatorValue = null;
      canShowH2HBand = false;
      muted = false;
      lastMessageTime = null;
      messageDrawable = null;
      shimmerLoading = false;
      groupNameValue = null;
      lastMessageSenderName = null;
    }
    // Each band's visibility is set twice: once on the view at slot 13 or 14 and once on the root
    // of the included binding.
    if ((dirtyFlags & 0x10004L) != 0L)
    {
      BindingAdaptersKt.setImagePath(this.profileImage, coverPic, defaultProfilePic);
      BindingAdaptersKt.setOnAttachListener(this.containerLayout, viewAttachedCallbackFun, null);
      BindingAdaptersKt.setVisibilityBinding(this.glBandView, Boolean.valueOf(canShowGLBand));
      BindingAdaptersKt.setVisibilityBinding(this.h2hBandView, Boolean.valueOf(canShowH2HBand));
      BindingAdaptersKt.setVisibilityBinding(this.glBandBinding.getRoot(), Boolean.valueOf(canShowGLBand));
      BindingAdaptersKt.setVisibilityBinding(this.h2hBandBinding.getRoot(), Boolean.valueOf(canShowH2HBand));
    }
    if ((dirtyFlags & 0x14004L) != 0L) {
      BindingAdaptersKt.setVisibilityBinding(this.muteIcon, Boolean.valueOf(muted));
    }
    // Badge, card elevation, time color and count visibility are applied together, so they always
    // reflect the same unread state.
    if ((dirtyFlags & 0x10006L) != 0L)
    {
      BindingAdaptersKt.setVisibilityBinding(this.unreadBadge, unreadCountVisible);
      this.avatarCard.setCardElevation(cardElevation);
      this.messageTime.setTextColor(timeTextColor);
      BindingAdaptersKt.setVisibilityBinding(this.unreadCount, unreadCountVisible);
    }
    if ((dirtyFlags & 0x1020CL) != 0L)
    {
      // The badge and the count get the same animation, listener and start offset, so they animate
      // in step.
      BindingAdaptersKt.setAnimation(this.unreadBadge, fadeInAnimation, skipAnimation, animListener, Long.valueOf(animStartOffsetValue));
      BindingAdaptersKt.setAnimation(this.unreadCount, fadeInAnimation, skipAnimation, animListener, Long.valueOf(animStartOffsetValue));
    }
    // The listener never changes, so it is attached only on a full rebind.
    if ((0x10000L & dirtyFlags) != 0L) {
      this.avatarCard.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x10024L) != 0L) {
      this.glBandBinding.setUserBandViewModel(userGlBandVm);
    }
    if ((dirtyFlags & 0x10044L) != 0L) {
      this.h2hBandBinding.setH2hBandViewModel(userH2HBandVM);
    }
    if ((dirtyFlags & 0x11004L) != 0L) {
      TextViewBindingAdapter.setText(this.lastMessageText, lastMessage);
    }
    // Typing and message lines are shown in opposition. For example, when typing is true the last
    // message and sender are hidden and the typing indicator is shown.
    if ((dirtyFlags & 0x10005L) != 0L)
    {
      BindingAdaptersKt.setVisibilityBinding(this.lastMessageText, Boolean.valueOf(typingStatusHidden));
      BindingAdaptersKt.setVisibilityBinding(this.senderName, Boolean.valueOf(typingStatusHidden));
      BindingAdaptersKt.setVisibilityBinding(this.typingIndicator, typingStatusVisible);
    }
    if ((dirtyFlags & 0x12004L) != 0L) {
      BindingAdaptersKt.setDrawableLeft(this.lastMessageText, messageDrawable);
    }
    if ((dirtyFlags & 0x10404L) != 0L) {
      TextViewBindingAdapter.setText(this.groupName, groupNameValue);
    }
    if ((0x10804L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.senderName, lastMessageSenderName);
    }
    if ((0x18004L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.messageTime, lastMessageTime);
    }
    if ((dirtyFlags & 0x10014L) != 0L) {
      TextViewBindingAdapter.setText(this.typingIndicator, typingIndicatorValue);
    }
    if ((0x10084L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.unreadCount, unreadCountValue);
    }
    if ((dirtyFlags & 0x10104L) != 0L)
    {
      BindingAdaptersKt.setVisibilityBinding(this.shimmerLayout, bandShimmerVisible);
      BindingAdaptersKt.setShimmerVisibility(this.shimmerLayout, shimmerLoading);
    }
    // Runs the nested bindings after their view models are set above, so their changes apply in
    // this same pass.
    executeBindingsOn(this.glBandBinding);
    executeBindingsOn(this.h2hBandBinding);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Pending work is reported if this mask has any bit set or either child has pending bindings.
    synchronized (this)
    {
      if (this.stateFlags != 0L) {
        return true;
      }
    }
    if (this.glBandBinding.hasPendingBindings()) {
      return true;
    }
    if (this.h2hBandBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only the full-rebind bit is set.
      this.stateFlags = 65536L;
    }
    // The children are invalidated as well, so the coming rebind refreshes their views too.
    this.glBandBinding.invalidateAll();
    this.h2hBandBinding.invalidateAll();
    requestRebind();
  }
  
  /**
   * sourceId is ignored. If the view model or its handler is null, the click is dropped without
   * effect.
   */
  @Override
  public final void onCallbackClick(int sourceId, View view)
  {
    ChatListItemVM vm = this.viewModel;
    if (vm != null)
    {
      ChatListItemVM.ChatListItemListener handler = vm.getHandler();
      if (handler != null) {
        handler.onChatListItemClick(vm);
      }
    }
  }
  
  /**
   * localFieldId is the slot number given to updateRegistration. Slots outside 0 to 9 return false
   * and schedule nothing.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0:
      return onShouldShowTypingStatusChanged(fieldId);
    case 1:
      return onUnreadCountToBeShownChanged(fieldId);
    case 2:
      return onViewModelChanged(fieldId);
    case 3:
      return onShouldShowAnimationChanged(fieldId);
    case 4:
      return onTypingIndicatorTextChanged(fieldId);
    case 5:
      return onUserGlBandVmChanged(fieldId);
    case 6:
      return onUserH2HBandVmChanged(fieldId);
    case 7:
      return onUnreadCountTextChanged(fieldId);
    case 8:
      return onBandShimmerLoadingChanged(fieldId);
    case 9:
      return onAnimStartOffsetChanged(fieldId);
    default:
      return false;
    }
  }
  
  /**
   * The nested bindings receive the same lifecycle owner as this one.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.glBandBinding.setLifecycleOwner(lifecycleOwner);
    this.h2hBandBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * 41 is the view model's variable id, the same id notified in setViewModel. Any other id returns
   * false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (41 == variableId)
    {
      setViewModel((ChatListItemVM)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Registering first moves observation to the new view model before it is stored. Bit 0x4 makes
   * every value group re-read, notifyPropertyChanged(41) informs this binding's own observers, and
   * requestRebind schedules executeBindings. A null view model is accepted, and every value then
   * falls back to its default.
   */
  public void setViewModel(ChatListItemVM chatListItemVM)
  {
    updateRegistration(2, chatListItemVM);
    this.viewModel = chatListItemVM;
    synchronized (this)
    {
      this.stateFlags |= 4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
}
