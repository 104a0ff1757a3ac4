/*
 * Holds the views of the one-to-one chat layout for data binding, extending
 * OneToOneChatWindowBinding and feeding it views taken from the nested chat window and input bar
 * bindings. Fifteen final references are fixed at construction: header, root and bottom layouts,
 * the two nested bindings, the reaction overlay and seven text views for team name, name, both
 * scores, action, message and call to action. The OneToOneChatVM field is @Bindable and is
 * assigned only through the abstract setViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import shared.OneToOneChatWindowBinding;

public abstract class OneToOneChatBinding extends OneToOneChatWindowBinding {
   public final LinearLayout headerLayout;
   public final FrameLayout chatRoot;
   public final LayoutChatWindowBinding chatWindowBinding;
   public final ConstraintLayout inputLayout;
   public final ConstraintLayout bottomLayout;
   public final LayoutChatInputBarBinding inputBarBinding;
   public final LinearLayout messageListLayout;
   public final ChatReactionOverlayView reactionOverlayView;
   public final D11TextView selfTeamNameText;
   public final D11TextView nameText;
   public final D11TextView selfScoreText;
   public final D11TextView opponentScoreText;
   public final D11TextView actionText;
   public final D11TextView messageText;
   public final D11TextView ctaButton;
   @Bindable
   protected OneToOneChatVM oneToOneChat;

   /**
    * Parameter order differs from the field declaration order. Callers must follow this order,
    * since the seven D11TextView arguments and the ConstraintLayout and LinearLayout pairs are
    * distinguished only by position. The window reads the message list, the reactions overlay and
    * the input field through OneToOneChatWindowBinding.
    */
   protected OneToOneChatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, FrameLayout chatRoot, LayoutChatWindowBinding chatWindowBinding, ConstraintLayout inputLayout, ConstraintLayout bottomLayout, LayoutChatInputBarBinding inputBarBinding, LinearLayout messageListLayout, ChatReactionOverlayView reactionOverlayView, D11TextView selfTeamNameText, D11TextView nameText, D11TextView selfScoreText, D11TextView opponentScoreText, D11TextView actionText, D11TextView messageText, D11TextView ctaButton) {
      // chatWindowBinding and inputBarBinding are dereferenced here before any field is assigned,
      // so null for either throws NullPointerException; the same reactionOverlayView goes both to
      // the base and to this class's own field.
      super(bindingComponent, root, localFieldCount, chatWindowBinding.recyclerView, reactionOverlayView, inputBarBinding.getInput());
      this.headerLayout = headerLayout;
      this.chatRoot = chatRoot;
      this.chatWindowBinding = chatWindowBinding;
      this.inputLayout = inputLayout;
      this.bottomLayout = bottomLayout;
      this.inputBarBinding = inputBarBinding;
      this.messageListLayout = messageListLayout;
      this.reactionOverlayView = reactionOverlayView;
      this.selfTeamNameText = selfTeamNameText;
      this.nameText = nameText;
      this.selfScoreText = selfScoreText;
      this.opponentScoreText = opponentScoreText;
      this.actionText = actionText;
      this.messageText = messageText;
      this.ctaButton = ctaButton;
   }

   /**
    * Abstract, so the concrete binding class supplies how oneToOneChat is assigned.
    */
   public abstract void setViewModel(OneToOneChatVM oneToOneChatVM);
}
