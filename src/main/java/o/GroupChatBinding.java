/*
 * Holds the views of the group chat layout for data binding: ten final view and nested-binding
 * references fixed at construction, and a protected bindable GroupChatVM field with no setter
 * here. Nested bindings cover the leaderboard header, chat window and input bar, and the reaction
 * overlay is its own view.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupChatBinding extends ViewDataBinding {
   public final LinearLayout chatContainer;
   public final ConstraintLayout chatRoot;
   public final FrameLayout contentFrame;
   public final FrameLayout overlayFrame;
   public final LayoutGroupLeaderboardBinding chatHeader;
   public final LayoutChatWindowBinding chatInput;
   public final LayoutChatInputBarBinding chatMessages;
   public final ChatReactionOverlayView reactionOverlay;
   public final D11TextView titleText;
   public final D11TextView subtitleText;
   @Bindable
   protected GroupChatVM viewModel;

   /**
    * Arguments arrive in field declaration order and are stored unchanged; chatInput receives the
    * LayoutChatWindowBinding and chatMessages the LayoutChatInputBarBinding, so match them by type
    * rather than by name.
    */
   protected GroupChatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout chatContainer, ConstraintLayout chatRoot, FrameLayout contentFrame, FrameLayout overlayFrame, LayoutGroupLeaderboardBinding chatHeader, LayoutChatWindowBinding chatInput, LayoutChatInputBarBinding chatMessages, ChatReactionOverlayView reactionOverlay, D11TextView titleText, D11TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.chatContainer = chatContainer;
      this.chatRoot = chatRoot;
      this.contentFrame = contentFrame;
      this.overlayFrame = overlayFrame;
      this.chatHeader = chatHeader;
      this.chatInput = chatInput;
      this.chatMessages = chatMessages;
      this.reactionOverlay = reactionOverlay;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
