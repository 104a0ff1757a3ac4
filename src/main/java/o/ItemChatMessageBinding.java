/*
 * Binds a chat message view model to one chat row: avatar, sender name, message text, timestamp, a
 * highlight colour animation and an included reactions layout. Observables registered in slots 0
 * to 3 (the message view model, its highlight flag, the reaction count and the reactions view
 * model) report changes through onFieldChange, which sets bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock and refreshes only the views whose bits are set, then
 * runs the included reactions binding. setChatMessage, or setVariable with id 6, supplies the
 * model; invalidateAll forces every view to refresh. A tap on the avatar reaches onCallbackClick,
 * which asks the message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ItemChatMessageBinding extends ChatMessageBinding implements ClickCallback.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
    * full-rebind bit.
    */
   private long mDirtyFlags = -1L;
   private final LinearLayout messageTextLayout;
   private final FrameLayout avatarFrame;
   private final LayoutChatMessageReactionsBinding reactions;
   private final View.OnClickListener mCallback1;

   static {
      // The view in binding slot 3 (the reactions container) includes the reactions layout, whose
      // binding is placed in slot 7.
      sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{2131558779});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 8);
   }

   public ItemChatMessageBinding(DataBindingComponent component, View view) {
      // mapBindings walks the view tree into a nine-element array in slot order, and the private
      // constructor casts each slot to its view or binding type.
      this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
   }

   private ItemChatMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The 4 is the number of observable slots, matching the updateRegistration ids 0 to 3 used
      // below.
      super(component, view, 4, (CircularImageView) bindings[2], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[6],
              (CustomTextView) bindings[5], (CustomTextView) bindings[4]);
      // Tags are cleared once the views have been mapped into the array.
      this.avatar.setTag(null);
      this.reactionsContainer.setTag(null);
      this.messageTextLayout = (LinearLayout) bindings[0];
      this.messageTextLayout.setTag(null);
      this.avatarFrame = (FrameLayout) bindings[1];
      this.avatarFrame.setTag(null);
      this.reactions = (LayoutChatMessageReactionsBinding) bindings[7];
      // Registers the reactions binding as a child of this binding.
      this.setContainedBinding(this.reactions);
      this.messageText.setTag(null);
      this.timestamp.setTag(null);
      this.senderName.setTag(null);
      this.setRootTag(view);
      // Source id 1 is the only callback; it is attached to the avatar during a full rebind.
      this.mCallback1 = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x80 is part of every mask tested in executeBindings, so every view is refreshed on the
         // next pass.
         this.mDirtyFlags = 128L;
      }
      // The reactions binding keeps its own dirty state, so it must be invalidated separately.
      this.reactions.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the included binding also counts as pending for this row.
      if (this.reactions.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 6 (the chat message) is handled; returning false tells the caller any
      // other id is unknown here.
      if (6 == variableId) {
         this.setChatMessage((ChatMessageVM) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   public void setChatMessage(ChatMessageVM chatMessage) {
      // Registering slot 0 before storing the field moves observation from the old model to the
      // new one, so the old model's changes stop dirtying this row.
      this.updateRegistration(0, chatMessage);
      this.chatMessage = chatMessage;
      synchronized (this) {
         // Bit 0x1 is in every data mask in executeBindings, so a new model rereads every
         // model-derived value.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The included binding is given the same lifecycle owner.
      this.reactions.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateRegistration: 0 model, 1 highlight flag, 2
      // reaction count, 3 reactions view model.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               }
               return this.onChangeReactions(fieldId);
            }
            return this.onChangeReactionCount(fieldId);
         }
         return this.onChangeMessageHighlight(fieldId);
      }
      return this.onChangeChatMessage(fieldId);
   }

   private boolean onChangeChatMessage(int fieldId) {
      // Field id 0 means the whole object changed and is treated like a new model; ids 48, 73 and
      // 77 set the bits that the masks use for highlight, avatar visibility and sender-name
      // visibility.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      if (fieldId == 48) {
         synchronized (this) {
            this.mDirtyFlags |= 0x10L;
         }
         return true;
      }
      if (fieldId == 73) {
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
         }
         return true;
      }
      if (fieldId == 77) {
         synchronized (this) {
            this.mDirtyFlags |= 0x40L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeMessageHighlight(int fieldId) {
      // Returning true tells the base class this change needs a rebind; other field ids are
      // ignored.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeReactionCount(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeReactions(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   // Dirty bits: 0x1 chat message, 0x2 highlight, 0x4 reaction count, 0x8 reactions,
   // 0x10/0x20/0x40 chat message properties, 0x80 full rebind.
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing under the lock means changes that arrive during binding set fresh
         // bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ChatMessageVM chatMessage = this.chatMessage;
      float paddingBottom = 0.0F;
      String profilePicUrl = null;
      ChatReactionsVM reactionsVM = null;
      Integer missingCount = null;
      int hasReactions = 0;
      long messageHighlightDuration;
      IMessageViewTouchListener viewLongPressListener;
      String message;
      LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
      String readableTimestamp;
      String senderName;
      Animator.AnimatorListener animatorListener;
      int avatarVisibility;
      int tagID;
      int hightlightDrawble;
      boolean showUserTeamName;
      boolean messageHighLightNeeded;
      boolean messageHighlighted;
      if ((0xffL & dirtyFlags) != 0L) {
         // Runs on a new model or a full rebind; a null model or IMessage leaves nulls and tag 0,
         // which clear the texts and listeners.
         if ((dirtyFlags & 0x81L) != 0L) {
            IMessage iMessage;
            if (chatMessage != null) {
               tagID = chatMessage.getTagID();
               iMessage = chatMessage.getIMessage();
               viewLongPressListener = chatMessage.getViewLongPressListener();
               onLinkClickListener = chatMessage.getOnLinkClickListener();
            } else {
               iMessage = null;
               viewLongPressListener = null;
               onLinkClickListener = null;
               tagID = 0;
            }
            IChatUser sender;
            if (iMessage != null) {
               sender = iMessage.getSender();
               message = iMessage.getMessage();
               readableTimestamp = iMessage.getReadableTimestamp();
               senderName = iMessage.getSenderName();
            } else {
               senderName = null;
               sender = null;
               message = null;
               readableTimestamp = null;
            }
            profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
         } else {
            senderName = null;
            viewLongPressListener = null;
            onLinkClickListener = null;
            profilePicUrl = null;
            message = null;
            readableTimestamp = null;
            tagID = 0;
         }
         // Slot 1 is registered again on each pass, so a new highlight observable replaces the old
         // one and a null model unregisters it.
         if ((dirtyFlags & 0x93L) != 0L) {
            ObservableBoolean messageHighlight;
            if (chatMessage != null) {
               messageHighLightNeeded = chatMessage.isMessageHighLightNeeded();
               animatorListener = chatMessage.getAnimatorListener();
               messageHighlight = chatMessage.isMessageHighlight();
               hightlightDrawble = chatMessage.getHightlightDrawble();
               messageHighlightDuration = chatMessage.getMessageHighlightDuration();
            } else {
               messageHighlightDuration = 0L;
               messageHighlight = null;
               animatorListener = null;
               hightlightDrawble = 0;
               messageHighLightNeeded = false;
            }
            this.updateRegistration(1, messageHighlight);
            // A missing highlight observable counts as not highlighted.
            messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
         } else {
            messageHighlightDuration = 0L;
            animatorListener = null;
            messageHighlighted = false;
            hightlightDrawble = 0;
            messageHighLightNeeded = false;
         }
         showUserTeamName = (dirtyFlags & 0xc1L) != 0L && chatMessage != null ? chatMessage.getShowUserTeamName() : false;
         long profilePicFlags = dirtyFlags & 0xa1L;
         if (profilePicFlags != 0L) {
            boolean showProfilePic;
            if (chatMessage != null) {
               showProfilePic = chatMessage.getShowProfilePic();
            } else {
               showProfilePic = false;
            }
            if (profilePicFlags != 0L) {
               dirtyFlags |= showProfilePic ? 2048L : 1024L;
            }
            // 0 and 4 are VISIBLE and INVISIBLE, so a hidden avatar still keeps its space in the
            // row.
            avatarVisibility = showProfilePic ? 0 : 4;
         } else {
            // This default is never applied, because setVisibility runs only under the same 0xa1
            // mask.
            avatarVisibility = 0;
         }
         // Both the reactions view model (slot 3) and its count (slot 2) are registered again, so
         // count changes on a replaced reactions model are still observed.
         long reactionFlags = dirtyFlags & 0x8dL;
         if (reactionFlags != 0L) {
            if (chatMessage != null) {
               reactionsVM = chatMessage.getReactions();
            } else {
               reactionsVM = null;
            }
            this.updateRegistration(3, reactionsVM);
            ObservableField count;
            if (reactionsVM != null) {
               count = reactionsVM.getCount();
            } else {
               count = null;
            }
            this.updateRegistration(2, count);
            // safeUnbox turns a null count into 0: a count of 3 sets hasReactions to 1, while 0 or
            // null leaves it 0.
            if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : missingCount) > 0) {
               hasReactions = 1;
            }
            if (reactionFlags != 0L) {
               dirtyFlags |= hasReactions != 0 ? 512L : 256L;
            }
            // The bottom padding comes from one of two dimension resources, chosen by whether the
            // message has reactions.
            paddingBottom = this.avatarFrame.getResources().getDimension(hasReactions != 0 ? 2131165390 : 2131165382);
         }
      } else {
         messageHighlightDuration = 0L;
         viewLongPressListener = null;
         message = null;
         onLinkClickListener = null;
         readableTimestamp = null;
         senderName = null;
         reactionsVM = null;
         animatorListener = null;
         paddingBottom = 0.0F;
         avatarVisibility = 0;
         tagID = 0;
         hightlightDrawble = 0;
         showUserTeamName = false;
         messageHighLightNeeded = false;
         messageHighlighted = false;
      }
      // The listener never changes, so it is set only on a full rebind.
      if ((dirtyFlags & 0x80L) != 0L) {
         this.avatar.setOnClickListener(this.mCallback1);
      }
      if ((dirtyFlags & 0xa1L) != 0L) {
         this.avatar.setVisibility(avatarVisibility);
      }
      if ((dirtyFlags & 0x81L) != 0L) {
         // The same default profile drawable is passed for both drawable arguments of the image
         // loader.
         ImageBindingAdapters.loadImage(this.avatar, profilePicUrl,
                 AppCompatResources.getDrawable(this.avatar.getContext(),
                 com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                 AppCompatResources.getDrawable(this.avatar.getContext(),
                 com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
         BindingAdaptersKt.setChatMessageTouchListener(this.messageTextLayout, viewLongPressListener);
         // The layout is tagged with the model and its tagID, both read in the same pass.
         BindingAdaptersKt.setTag(this.messageTextLayout, chatMessage, Integer.valueOf(tagID));
         TextViewBindingAdapter.setText(this.messageText, message);
         LinkBindingAdapter.bindUrlLinkClickListener(this.messageText, onLinkClickListener);
         TextViewBindingAdapter.setText(this.timestamp, readableTimestamp);
         TextViewBindingAdapter.setText(this.senderName, senderName);
      }
      if ((0x93L & dirtyFlags) != 0L) {
         LinearLayout layout = this.messageTextLayout;
         // The animation runs between two colour resources, using the duration, listener,
         // highlight flag and drawable read above.
         BindingAdaptersKt.setColorAnimation(layout, getColorFromResource(layout, 2131099686),
                 getColorFromResource(this.messageTextLayout, 2131100830), messageHighlightDuration, messageHighLightNeeded,
                 animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
      }
      if ((0x8dL & dirtyFlags) != 0L) {
         ViewBindingAdapter.setPaddingBottom(this.avatarFrame, paddingBottom);
      }
      // The 0x89 mask leaves out the count bit, so a count change only updates the padding and
      // does not reassign the reactions model.
      if ((0x89L & dirtyFlags) != 0L) {
         this.reactions.setVm(reactionsVM);
      }
      if ((dirtyFlags & 0xc1L) != 0L) {
         BindingAdaptersKt.setVisibilityBinding(this.senderName, Boolean.valueOf(showUserTeamName));
      }
      // The reactions binding runs after its model has been assigned above.
      executeBindingsOn(this.reactions);
   }

   @Override
   public final void onCallbackClick(int sourceId, View view) {
      // The field is read once into a local, so the null checks and the call use the same model;
      // if the model, handler or IMessage is null the tap does nothing.
      ChatMessageVM chatMessage = this.chatMessage;
      if (chatMessage != null) {
         IMessageHandler messageHandler = chatMessage.getMessageHandler();
         if (messageHandler != null) {
            IMessage iMessage = chatMessage.getIMessage();
            if (iMessage != null) {
               messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
            }
         }
      }
   }
}
