package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

public abstract class OneToOneChatBinding extends ViewDataBinding {
   public final ConstraintLayout headerLayout;
   public final ConstraintLayout rootLayout;
   public final ChatMessagesBinding chatMessages;
   public final D11TextView titleText;
   public final D11TextView subtitleText;
   public final D11TextView statusText;
   public final D11TextView infoText;
   public final D11TextView hintText;
   public final FrameLayout inputFrame;
   public final ChatInputBinding chatInput;
   public final ChatReactionOverlayView reactionOverlay;
   public final D11TextView emptyText;
   public final D11TextView footerText;
   public final LinearLayout contentLayout;
   public final LinearLayout bottomLayout;
   @Bindable
   protected OneToOneChatVM viewModel;

   /**
    * Parameter order differs from the field declaration order. Callers must follow this order,
    * since the seven D11TextView arguments and the ConstraintLayout and LinearLayout pairs are
    * distinguished only by position.
    */
   protected OneToOneChatBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, FrameLayout inputFrame, ChatInputBinding chatInput, ConstraintLayout headerLayout, ConstraintLayout rootLayout, ChatMessagesBinding chatMessages, LinearLayout bottomLayout, ChatReactionOverlayView reactionOverlay, D11TextView titleText, D11TextView subtitleText, D11TextView statusText, D11TextView infoText, D11TextView hintText, D11TextView emptyText, D11TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.contentLayout = contentLayout;
      this.inputFrame = inputFrame;
      this.chatInput = chatInput;
      this.headerLayout = headerLayout;
      this.rootLayout = rootLayout;
      this.chatMessages = chatMessages;
      this.bottomLayout = bottomLayout;
      this.reactionOverlay = reactionOverlay;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.infoText = infoText;
      this.hintText = hintText;
      this.emptyText = emptyText;
      this.footerText = footerText;
   }
}
