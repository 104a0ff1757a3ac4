/*
 * Data binding for a chat message row that shows a timestamp text, a reactions sub-layout and a
 * timed highlight of the container. Each change source sets its own bit in mDirtyFlags: 1 for a
 * new or fully changed view model, 2 for the reactions object, 4 for view-model field 48, and 8
 * for invalidateAll. executeBindings reads and clears those bits under the lock, then updates each
 * target only when one of its bits is set. Local field ids 0 and 1 tie the view model and its
 * reactions to updateRegistration and onFieldChange.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageItemBinding extends ContextAware {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final ActivityResultContracts$PickContact containedBinding0;
   private final LinearLayout containerLayout;
   /**
    * The starting value of all ones is replaced by 8 when the constructor calls invalidateAll.
    */
   private long mDirtyFlags = -1L;

   static {
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
      // The reactions layout is included at slot 2 inside the root at slot 0.
      sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{2}, new int[]{2131558779});
      // The ids fill slots 3 to 6 of the bindings array; this class keeps no field for them.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362967, 3);
      sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 4);
      sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
      sViewsWithIds.put(2131363905, 6);
   }

   public ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 2 matches local field ids 0 (view model) and 1 (reactions).
      super(bindingComponent, root, 2, (CustomTextView)bindings[1]);
      this.containerLayout = (LinearLayout)bindings[0];
      this.containerLayout.setTag(null);
      this.containedBinding0 = (ActivityResultContracts$PickContact)bindings[2];
      // Registering the included binding is what lets hasPendingBindings and executeBindingsOn
      // reach it.
      this.setContainedBinding(this.containedBinding0);
      this.Instrument.setTag(null);
      this.setRootTag(root);
      // This runs last, so the first pass refreshes every target.
      this.invalidateAll();
   }

   /**
    * Returning false for other field ids means those changes never schedule a rebind.
    */
   private boolean onChangeChatMessageVM(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else if(fieldId == 48) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeReactions(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         // A change inside the reactions object only re-pushes reactions; the timestamp and the
         // highlight are left alone.
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
         // for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatMessageVM viewModel = this.CampaignStorageManager$storage$2;
      boolean highlightNeeded = false;
      ChatReactionsVM reactions = null;
      String timestamp = null;
      long highlightDuration;
      if((0xfL & dirtyFlags) != 0L) {
         // 0xb covers bits 1, 2 and 8. Re-registering at slot 1 makes later changes observed on
         // the current reactions object; with a null view model, null is registered.
         if((dirtyFlags & 0xbL) != 0L) {
            if(viewModel != null) {
               reactions = viewModel.getReactions();
            } else {
               reactions = null;
            }

            this.updateRegistration(1, reactions);
         } else {
            reactions = null;
         }

         // 0xd covers bits 1, 4 and 8; with a null view model, the highlight is off and its
         // duration is 0.
         if((dirtyFlags & 0xdL) != 0L && viewModel != null) {
            highlightNeeded = viewModel.isMessageHighLightNeeded();
            highlightDuration = viewModel.getMessageHighlightDuration();
         } else {
            highlightDuration = 0L;
         }

         // 9 covers bits 1 and 8 only, so field 48 never refreshes the timestamp; a null view
         // model or message leaves it null.
         if((dirtyFlags & 9L) != 0L) {
            IMessage message;
            if(viewModel != null) {
               message = viewModel.getIMessage();
            } else {
               message = null;
            }

            if(message != null) {
               timestamp = message.getReadableTimestamp();
            }
         }
      } else {
         highlightDuration = 0L;
         timestamp = null;
         highlightNeeded = false;
      }

      // Highlights the message container between two colours
      if((dirtyFlags & 0xdL) != 0L) {
         LinearLayout layout = this.containerLayout;
         // Both colours are read from the container's resources each time the highlight is
         // applied.
         calculateTwilight.Instrument(layout, getColorFromResource(layout, 2131099686),
               getColorFromResource(this.containerLayout, 2131100830), highlightDuration, highlightNeeded, null, false, null);
      }

      if((dirtyFlags & 0xbL) != 0L) {
         this.containedBinding0.valueOf(reactions);
      }

      if((dirtyFlags & 9L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Instrument, timestamp);
      }

      // This runs on every pass, whatever the flags, so the included layout applies its own
      // pending changes.
      this.executeBindingsOn(this.containedBinding0);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 8 appears in every mask, so setting it alone refreshes all three targets; any other
         // pending bits are overwritten.
         this.mDirtyFlags = 8L;
      }

      this.containedBinding0.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included layout also counts, even when this binding's own flags are
      // clear.
      if(this.containedBinding0.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeChatMessageVM(fieldId);
         break;
      case 1:
         changed = this.onChangeReactions(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   public void setChatMessageVM(ChatMessageVM viewModel) {
      // Slot 0 moves to the new view model, so its changes arrive at onFieldChange with local
      // field id 0.
      this.updateRegistration(0, viewModel);
      this.CampaignStorageManager$storage$2 = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // The id 89 matches the one setVariable accepts.
      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The owner is forwarded so the included layout observes with the same owner.
      this.containedBinding0.setLifecycleOwner(owner);
   }

   // 89 is the binding variable id of the chat message view model
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if(89 == variableId) {
         // A value of another type throws ClassCastException here.
         this.setChatMessageVM((ChatMessageVM)variable);
      } else {
         // False tells the caller that this layout has no variable with that id.
         handled = false;
      }

      return handled;
   }
}
