/*
 * Groups the child view models of a one-to-one chat screen and keeps the observable state that
 * decides what the bottom of the screen shows. Assigning a channel is the one place where state
 * flows between them: the channel goes to the chat window view model, its name and profile URL go
 * to the toolbar fields, and its saved draft becomes the input bar text. The bottom-area
 * observables start empty or false, and this class never changes them after construction. The
 * getters hand out the same instances, so data binding observes the fields directly.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param isOneToOneChatDisabled This flag will make all 1 to 1 CTAs disabled, i.e. Message,
 * User Muting, blocking etc..
 */
public final class OneToOneChatVM implements IChattableVM {
  /**
   * The same instance is returned by both getChatWindowVM and the getBaseChatWindowVM override,
   * and it is given the channel each time one is assigned.
   */
  private final BaseChatWindowVM chatWindowVM;
  
  private final ChatToolbarVM chatToolbarVM;
  
  private final ChatWindowInputBarVM chatInputbarVM;
  
  private final H2hBannerVm h2hBannerVm;
  
  private final boolean isOneToOneChatDisabled;
  
  /**
   * Stays null until setOneToOneChatChannel runs, so callers of the getter must handle null. It is
   * the only field that is not final.
   */
  private IOneToOneChatChannel oneToOneChatChannel;
  
  /**
   * Starts holding null, meaning no bottom call-to-action info exists until something sets one.
   */
  private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;
  
  private final ObservableBoolean shouldShowBottomCTA;
  
  private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;
  
  private final ObservableBoolean shouldShowBottomAcceptance;
  
  private final ObservableBoolean shouldShowChatInputbar;
  
  private final ObservableBoolean shouldShowBottomStateLoader;
  
  /**
   * The Root ViewModel class for ChatWindowOneToOne UI for both same and cross author type.
   *
   * @property chatWindowVM Chat Window VM
   * @property chatToolbarVM Chat ToolbarVM
   * @property chatInputbarVM Chat Inputbar VM
   * @property isOneToOneChatDisabled This flag will make all 1 to 1 CTAs disabled, i.e. Message,
   * User Muting, blocking etc..
   */
  public OneToOneChatVM(BaseChatWindowVM chatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatInputbarVM, H2hBannerVm h2hBannerVm, boolean isOneToOneChatDisabled) {
    Intrinsics.checkNotNullParameter(chatWindowVM, "chatWindowVM");
    Intrinsics.checkNotNullParameter(chatToolbarVM, "chatToolbarVM");
    Intrinsics.checkNotNullParameter(chatInputbarVM, "chatInputbarVM");
    Intrinsics.checkNotNullParameter(h2hBannerVm, "h2hBannerVm");
    this.chatWindowVM = chatWindowVM;
    this.chatToolbarVM = chatToolbarVM;
    this.chatInputbarVM = chatInputbarVM;
    this.h2hBannerVm = h2hBannerVm;
    this.isOneToOneChatDisabled = isOneToOneChatDisabled;
    this.bottomCTA = new RxObservableField<>((OneToOneChatBottomInfo) null);
    this.shouldShowBottomCTA = new ObservableBoolean(false);
    // The no-argument ObservableField holds null until set, so binding code sees no acceptance
    // view model at first.
    this.oneToOneChatAcceptanceVM = new ObservableField();
    this.shouldShowBottomAcceptance = new ObservableBoolean(false);
    // The input bar and the other bottom sections are all hidden at first, so nothing shows at the
    // bottom until one flag is turned on.
    this.shouldShowChatInputbar = new ObservableBoolean(false);
    this.shouldShowBottomStateLoader = new ObservableBoolean(false);
  }
  
  // Default-arguments constructor: bit 0x10 of the mask makes isOneToOneChatDisabled default to false.
  public OneToOneChatVM(BaseChatWindowVM chatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatInputbarVM, H2hBannerVm h2hBannerVm, boolean isOneToOneChatDisabled, int mask, DefaultConstructorMarker marker) {
    this(chatWindowVM, chatToolbarVM, chatInputbarVM, h2hBannerVm, (mask & 0x10) != 0 ? false : isOneToOneChatDisabled);
  }
  
  public final BaseChatWindowVM getChatWindowVM() {
    return this.chatWindowVM;
  }
  
  public final ChatToolbarVM getChatToolbarVM() {
    return this.chatToolbarVM;
  }
  
  public final ChatWindowInputBarVM getChatInputbarVM() {
    return this.chatInputbarVM;
  }
  
  public final H2hBannerVm getH2hBannerVm() {
    return this.h2hBannerVm;
  }
  
  public final boolean isOneToOneChatDisabled() {
    return this.isOneToOneChatDisabled;
  }
  
  public final IOneToOneChatChannel getOneToOneChatChannel() {
    return this.oneToOneChatChannel;
  }
  
  /**
   * The field is stored first because every following step reads this.oneToOneChatChannel rather
   * than the parameter. Passing null also pushes null to the chat window and the toolbar fields,
   * and clears the input text.
   */
  public final void setOneToOneChatChannel(IOneToOneChatChannel value) {
    this.oneToOneChatChannel = value;
    BaseChatWindowVM baseChatWindowVM = this.chatWindowVM;
    IChatChannel chatChannel = (IChatChannel)this.oneToOneChatChannel;
    // The channel is handed over unchecked, so a null value reaches the chat window view model as
    // null.
    baseChatWindowVM.setChatChannel$app(chatChannel);
    ObservableField<String> observableField = this.chatToolbarVM.getChatTitle();
    IOneToOneChatChannel iOneToOneChatChannel = this.oneToOneChatChannel;
    // With a null channel the toolbar title and picture are set to null, not left at their old
    // values.
    observableField.set((iOneToOneChatChannel == null) ? null : iOneToOneChatChannel.getChannelName());
    ObservableField<String> observableField1 = this.chatToolbarVM.getChatPic();
    iOneToOneChatChannel = this.oneToOneChatChannel;
    observableField1.set((iOneToOneChatChannel == null) ? null : iOneToOneChatChannel.getChannelProfileUrl());
    ChatWindowInputBarVM chatWindowInputBarVM = this.chatInputbarVM;
    iOneToOneChatChannel = this.oneToOneChatChannel;
    String draftedMessage;
    // The draft falls back to an empty string when the channel or its draft is null. For example,
    // a channel whose getDraftedMessage returns null sets the typed text to "". A channel whose
    // draft is "hi" sets the typed text to "hi".
    if (iOneToOneChatChannel == null || (draftedMessage = iOneToOneChatChannel.getDraftedMessage()) == null) {
      draftedMessage = "";
    }
    chatWindowInputBarVM.setTypedText(draftedMessage);
  }
  
  /**
   * These interface methods return the same objects as getChatWindowVM and getChatInputbarVM, so
   * callers typed as IChattableVM share state with the direct getters.
   */
  @Override
  public BaseChatWindowVM getBaseChatWindowVM() {
    return this.chatWindowVM;
  }
  
  @Override
  public ChatWindowInputBarVM chatInputbarVM() {
    return this.chatInputbarVM;
  }
  
  public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
    return this.bottomCTA;
  }
  
  public final ObservableBoolean getShouldShowBottomCTA() {
    return this.shouldShowBottomCTA;
  }
  
  public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
    return this.oneToOneChatAcceptanceVM;
  }
  
  public final ObservableBoolean getShouldShowBottomAcceptance() {
    return this.shouldShowBottomAcceptance;
  }
  
  public final ObservableBoolean getShouldShowChatInputbar() {
    return this.shouldShowChatInputbar;
  }
  
  public final ObservableBoolean getShouldShowBottomStateLoader() {
    return this.shouldShowBottomStateLoader;
  }
}
