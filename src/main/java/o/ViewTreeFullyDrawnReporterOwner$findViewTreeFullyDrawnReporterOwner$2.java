/*
 * Binds a ChatMessageVM to a chat message layout that shows the sender's picture, name and time, a
 * shared team card with caption, and a reactions strip; the card and the reactions are handed to
 * two included child bindings. Changes come in through setMessageVM and onFieldChange, which just
 * OR bits into dirtyFlags. executeBindings later takes those bits, rereads the view-model values
 * whose bits are set, pushes them into the views and then runs both child bindings. Bit 256 means
 * rebind everything, bit 16 a new or wholly changed view model, and bits 1, 2, 4, 8, 32, 64 and
 * 128 single observed values. Taps on the profile view come back through onClick and go to the
 * message's handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ViewTreeFullyDrawnReporterOwner$findViewTreeFullyDrawnReporterOwner$2 extends DynamicChatShareTeamCardOtherBinding implements OnClickCallback.Listener {
   /**
    * There are fifteen view slots, matching the array size that mapBindings fills; the static
    * block records which slots hold included layouts.
    */
   private static final IncludedLayouts INCLUDES = new IncludedLayouts(15);
   private static final SparseIntArray VIEW_IDS;
   /**
    * These views and child bindings are read once in the constructor from fixed slots of the
    * bindings array.
    */
   private final LinearLayout bodyLayout;
   /**
    * This listener is built with this binding as target and id 1, and executeBindings attaches it
    * to the profile view.
    */
   private final View.OnClickListener clickListener;
   /**
    * Pending-change bits: 1 highlight flag, 2 reaction count, 4 reactions object, 8 pre-round
    * lock, 16 the view model, 32/64/128 view-model properties 48/73/77, 256 full rebind. Outside
    * the constructor it is written only under synchronized(this).
    */
   private long dirtyFlags;
   private final FrameLayout avatarFrame;
   private final FrameLayout statusFrame;
   private final CustomTextView timeText;
   private final LayoutChatMessageReactionsBinding reactionsBinding;
   private final TeamShareCardBindingBase teamCardBinding;
   private final CardView teamCard;
   private final FrameLayout teamCardFrame;

   static {
      // The reactions layout is included inside slot 3 and its child binding lands in slot 13; the
      // team card layout sits in slot 5 with its binding in slot 12. The constructor casts slots
      // 12 and 13 to the child binding types, so these indexes must agree with it.
      INCLUDES.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{13}, new int[]{2131558779});
      INCLUDES.setIncludes(5, new String[]{"layout_chat_dynamic_team_card"}, new int[]{12}, new int[]{2131558771});
      VIEW_IDS = new SparseIntArray();
      // The message layout view is found by id rather than by tag and goes to slot 14, which the
      // constructor never reads.
      VIEW_IDS.put(R.id.layout_message, 14);
   }

   public ViewTreeFullyDrawnReporterOwner$findViewTreeFullyDrawnReporterOwner$2(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root view and fills the 15-slot array from tags, includes and
      // VIEW_IDS before the private constructor runs.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
   }

   private ViewTreeFullyDrawnReporterOwner$findViewTreeFullyDrawnReporterOwner$2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Five observable slots are reserved, numbered 0 to 4 in onFieldChange; the five views
      // passed up become fields of the base binding.
      super(bindingComponent, root, 5, (LinearLayout)bindings[5], (CircularImageView)bindings[2], (LinkableCustomTextView)bindings[9], (CustomTextView)bindings[8], (CustomTextView)bindings[4]);
      this.dirtyFlags = -1L;
      this.reactionsRoot.setTag((Object)null);
      this.profileButton.setTag((Object)null);
      this.bodyLayout = (LinearLayout)bindings[0];
      this.bodyLayout.setTag((Object)null);
      this.avatarFrame = (FrameLayout)bindings[1];
      this.avatarFrame.setTag((Object)null);
      this.statusFrame = (FrameLayout)bindings[10];
      this.statusFrame.setTag((Object)null);
      this.timeText = (CustomTextView)bindings[11];
      this.timeText.setTag((Object)null);
      LinearLayout reactionsContainer = (LinearLayout)bindings[3];
      reactionsContainer.setTag((Object)null);
      this.reactionsBinding = (LayoutChatMessageReactionsBinding)bindings[13];
      // Registering a child binding lets the parent's rebind handling reach it. Both children must
      // be present, because invalidateAll below calls them directly.
      this.setContainedBinding(this.reactionsBinding);
      this.teamCardBinding = (TeamShareCardBindingBase)bindings[12];
      this.setContainedBinding(this.teamCardBinding);
      this.teamCard = (CardView)bindings[6];
      this.teamCard.setTag((Object)null);
      this.teamCardFrame = (FrameLayout)bindings[7];
      this.teamCardFrame.setTag((Object)null);
      this.captionView.setTag((Object)null);
      this.timeButton.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.setRootTag(root);
      this.clickListener = new OnClickCallback(this, 1);
      // Starts with a full rebind: invalidateAll replaces the -1 with 256, and every mask tested
      // in executeBindings includes 256, so the first pass binds every view.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment rather than OR is enough, because bit 256 alone selects every block in
         // executeBindings.
         this.dirtyFlags = 256L;
      }

      // The children are invalidated too, so that their own first pass runs when executeBindings
      // calls executeBindingsOn.
      this.teamCardBinding.invalidateAll();
      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
      }

      // Work is pending if this binding has any bit set or if either child reports pending
      // bindings.
      return this.teamCardBinding.hasPendingBindings()?true:(this.reactionsBinding.hasPendingBindings()?true:false);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 6, the message view model, is accepted; any other id returns false and
      // changes nothing.
      if(6 == variableId) {
         this.setMessageVM((ChatMessageVM)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setMessageVM(ChatMessageVM vm) {
      // Slot 4 moves the property-change listener onto vm, so its later changes reach
      // onMessageChanged.
      this.updateRegistration(4, vm);
      this.messageVM = vm;
      synchronized(this) {
         // Bit 16 triggers a reread of every value derived from the view model, since each mask
         // except the bare 256 test includes it.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.teamCardBinding.setLifecycleOwner(lifecycleOwner);
      this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Slot numbers match the updateRegistration calls: 0 highlight flag, 1 reaction count, 2
      // reactions object, 3 pre-round lock field, 4 the message view model. A true result reports
      // the change as relevant so a rebind follows; false lets it pass.
      switch(localFieldId) {
      case 0:
         changed = this.onHighlightChanged(fieldId);
         break;
      case 1:
         changed = this.onReactionCountChanged(fieldId);
         break;
      case 2:
         changed = this.onReactionsChanged(fieldId);
         break;
      case 3:
         changed = this.onPreRoundLockChanged(fieldId);
         break;
      case 4:
         changed = this.onMessageChanged(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onHighlightChanged(int fieldId) {
      boolean changed = true;
      // Field id 0 means the observable itself changed; any other field id is ignored and returns
      // false.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * This follows the same pattern as onHighlightChanged with bit 2; onReactionsChanged and
    * onPreRoundLockChanged use bits 4 and 8.
    */
   private boolean onReactionCountChanged(int fieldId) {
      boolean changed = true;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onReactionsChanged(int fieldId) {
      boolean changed = true;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onPreRoundLockChanged(int fieldId) {
      boolean changed = true;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onMessageChanged(int fieldId) {
      boolean changed = true;
      // Field 0 marks bit 16. Fields 48, 73 and 77 mark 32, 64 and 128, which executeBindings uses
      // to refresh only the highlight block (mask 305), the picture visibility (336) or the
      // team-name visibility (400). Other property ids return false.
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
         break;
      case 48:
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }
         break;
      case 73:
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }
         break;
      case 77:
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         // The bits are copied and cleared under the lock, so a change that arrives while the
         // views are being set gets a fresh bit for the next pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChatMessageVM vm = this.messageVM;
      float bottomPadding = 0.0F;
      String readableTimestamp;
      kotlin.jvm.functions.Function0<kotlin.Unit> onGetTeamClickedListener;
      int cardColor;
      String teamShareCaptionMessage;
      IMessageViewTouchListener viewLongPressListener;
      LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
      String senderName;
      ChatReactionsVM reactions;
      TeamShareCardVm dynamicTeamShareCard;
      boolean showUserTeamName;
      boolean showProfilePic;
      String profilePicUrl;
      int tagID;
      int highlightDrawable;
      boolean captionEmpty;
      boolean teamShareInChatEnabled;
      boolean hasCaption;
      boolean messageHighLightNeeded;
      Animator.AnimatorListener animatorListener;
      boolean messageHighlighted;
      // Mask 511 covers bits 1 through 256. With none of them set, the else branch resets every
      // value, no view block runs, and only the child bindings execute.
      if((dirty & 511L) != 0L) {
         // Mask 272 is bit 16 or 256: a new view model or a full rebind rereads the message,
         // listeners, tag id, sender and picture URL. A null view model, message or sender yields
         // null or 0 downstream.
         if((dirty & 272L) != 0L) {
            IMessage message;
            if(vm != null) {
               message = vm.getIMessage();
               onLinkClickListener = vm.getOnLinkClickListener();
               tagID = vm.getTagID();
               viewLongPressListener = vm.getViewLongPressListener();
            } else {
               message = null;
               onLinkClickListener = null;
               tagID = 0;
               viewLongPressListener = null;
            }

            IChatUser sender;
            if(message != null) {
               sender = message.getSender();
               senderName = message.getSenderName();
               readableTimestamp = message.getReadableTimestamp();
            } else {
               readableTimestamp = null;
               sender = null;
               senderName = null;
            }

            if(sender != null) {
               profilePicUrl = sender.getProfilePicUrl();
            } else {
               profilePicUrl = null;
            }
         } else {
            readableTimestamp = null;
            onLinkClickListener = null;
            tagID = 0;
            viewLongPressListener = null;
            profilePicUrl = null;
            senderName = null;
         }

         // Mask 305 adds bit 1 (the highlight flag) and bit 32 (property 48) to 272.
         if((dirty & 305L) != 0L) {
            ObservableBoolean messageHighlight;
            if(vm != null) {
               messageHighlight = vm.isMessageHighlight();
               highlightDrawable = vm.getHightlightDrawble();
               messageHighLightNeeded = vm.isMessageHighLightNeeded();
               animatorListener = vm.getAnimatorListener();
            } else {
               messageHighlight = null;
               highlightDrawable = 0;
               messageHighLightNeeded = false;
               animatorListener = null;
            }

            // Slot 0 now observes whichever ObservableBoolean the view model returned, so later
            // flips of it arrive as bit 1.
            this.updateRegistration(0, messageHighlight);
            if(messageHighlight != null) {
               messageHighlighted = messageHighlight.get();
            } else {
               messageHighlighted = false;
            }
         } else {
            messageHighlighted = false;
            highlightDrawable = 0;
            messageHighLightNeeded = false;
            animatorListener = null;
         }

         // Mask 336 adds bit 64 (property 73) to 272.
         if((dirty & 336L) != 0L && vm != null) {
            showProfilePic = vm.getShowProfilePic();
         } else {
            showProfilePic = false;
         }

         // Mask 278 adds bits 2 and 4, so the reactions object and its count are reread when
         // either of them changes.
         long reactionsDirty = dirty & 278L;
         if(reactionsDirty != 0L) {
            if(vm != null) {
               reactions = vm.getReactions();
            } else {
               reactions = null;
            }

            this.updateRegistration(2, reactions);
            ObservableField count;
            if(reactions != null) {
               count = reactions.getCount();
            } else {
               count = null;
            }

            // Slot 2 watches the reactions object and slot 1 the count field inside it; a new
            // reactions object therefore moves slot 1 onto its count as well.
            this.updateRegistration(1, count);
            // A null count field or null value unboxes to 0. For example, a count of 0 or a
            // missing reactions object both give false and the second padding dimension, while a
            // count of 3 gives true and the first.
            boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? (Integer)count.get() : null) > 0;
            if(reactionsDirty != 0L) {
               dirty |= hasReactions ? 1024L : 512L;
            }

            // extra bottom padding when the message has reactions
            bottomPadding = this.avatarFrame.getResources().getDimension(hasReactions ? 2131165390 : 2131165382);
         } else {
            reactions = null;
         }

         // Mask 400 adds bit 128 (property 77) to 272.
         if((dirty & 400L) != 0L && vm != null) {
            showUserTeamName = vm.getShowUserTeamName();
         } else {
            showUserTeamName = false;
         }

         // Mask 280 adds bit 8, the pre-round lock field, to 272.
         long teamCardDirty = dirty & 280L;
         if(teamCardDirty != 0L) {
            if(vm != null) {
               dynamicTeamShareCard = vm.getDynamicTeamShareCard();
            } else {
               dynamicTeamShareCard = null;
            }

            // When only bit 8 is set, the caption and listener values fall to defaults here. The
            // block that applies them (mask 272) is skipped on that pass, so only the card colour
            // is refreshed.
            if((dirty & 272L) != 0L) {
               TeamShareCardModel teamShareCardModel;
               if(dynamicTeamShareCard != null) {
                  teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                  onGetTeamClickedListener = dynamicTeamShareCard.getOnGetTeamClickedListener();
                  teamShareInChatEnabled = dynamicTeamShareCard.isTeamShareInChatEnabled();
                  teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
               } else {
                  teamShareCardModel = null;
                  onGetTeamClickedListener = null;
                  teamShareInChatEnabled = false;
                  teamShareCaptionMessage = null;
               }

               String caption;
               if(teamShareCardModel != null) {
                  caption = teamShareCardModel.getCaption();
               } else {
                  caption = null;
               }

               // A null caption gives captionEmpty false and hasCaption true; an empty caption
               // gives captionEmpty true and hasCaption false.
               if(caption != null) {
                  captionEmpty = caption.isEmpty();
               } else {
                  captionEmpty = false;
               }

               hasCaption = !captionEmpty;
            } else {
               captionEmpty = false;
               onGetTeamClickedListener = null;
               teamShareInChatEnabled = false;
               teamShareCaptionMessage = null;
               hasCaption = false;
            }

            ObservableField preRoundLock;
            if(dynamicTeamShareCard != null) {
               preRoundLock = dynamicTeamShareCard.isPreRoundLock();
            } else {
               preRoundLock = null;
            }

            // Slot 3 observes the lock field of the current card view model, so a lock change sets
            // bit 8 and reruns this part and the colour update.
            this.updateRegistration(3, preRoundLock);
            // A null field or null value unboxes to false, which picks the second colour resource;
            // true picks the first.
            boolean locked = ViewDataBinding.safeUnbox(preRoundLock != null ? (Boolean)preRoundLock.get() : null);
            if(teamCardDirty != 0L) {
               dirty |= locked ? 4096L : 2048L;
            }

            cardColor = getColorFromResource(this.teamCard, locked ? 2131099814 : 2131099808);
         } else {
            cardColor = 0;
            teamShareCaptionMessage = null;
            dynamicTeamShareCard = null;
            captionEmpty = false;
            teamShareInChatEnabled = false;
            hasCaption = false;
            onGetTeamClickedListener = null;
         }
      } else {
         readableTimestamp = null;
         onGetTeamClickedListener = null;
         cardColor = 0;
         teamShareCaptionMessage = null;
         viewLongPressListener = null;
         onLinkClickListener = null;
         senderName = null;
         reactions = null;
         dynamicTeamShareCard = null;
         showUserTeamName = false;
         showProfilePic = false;
         profilePicUrl = null;
         tagID = 0;
         highlightDrawable = 0;
         captionEmpty = false;
         teamShareInChatEnabled = false;
         hasCaption = false;
         messageHighLightNeeded = false;
         animatorListener = null;
         messageHighlighted = false;
         bottomPadding = 0.0F;
      }

      // This runs only on a full rebind, because the click listener and the child's fixed
      // dark-theme flag never need updating afterwards.
      if((dirty & 256L) != 0L) {
         this.profileButton.setOnClickListener(this.clickListener);
         this.teamCardBinding.setIsDarkTheme(Boolean.valueOf(false));
      }

      // Each block below repeats the mask used to compute its values, so a view is touched only
      // when something it depends on is marked.
      if((dirty & 336L) != 0L) {
         BindingAdaptersKt.setInvisibility(this.profileButton, Boolean.valueOf(showProfilePic));
      }

      if((dirty & 272L) != 0L) {
         // The same default drawable is passed for both drawable arguments. A null URL results
         // from a missing view model, message or sender.
         ImageBindingAdapters.loadImage(this.profileButton, profilePicUrl,
               AppCompatResources.getDrawable(this.profileButton.getContext(), R.drawable.ic_one_to_one_default_profile),
               AppCompatResources.getDrawable(this.profileButton.getContext(), R.drawable.ic_one_to_one_default_profile),
               false, null, null, null);
         BindingAdaptersKt.setChatMessageTouchListener(this.bodyLayout, viewLongPressListener);
         BindingAdaptersKt.setTag(this.bodyLayout, vm, Integer.valueOf(tagID));
         // statusFrame receives captionEmpty and teamCardFrame receives hasCaption, its negation,
         // so exactly one of the two gets true.
         CommonBindingAdapters.setVisible(this.statusFrame, Boolean.valueOf(captionEmpty));
         TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
         this.teamCardBinding.setTeamShareCardVm(dynamicTeamShareCard);
         CommonBindingAdapters.setVisible(this.teamCard, Boolean.valueOf(teamShareInChatEnabled));
         CommonBindingAdapters.setOnClick(this.teamCard, onGetTeamClickedListener);
         CommonBindingAdapters.setVisible(this.teamCardFrame, Boolean.valueOf(hasCaption));
         TextViewBindingAdapter.setText(this.captionView, teamShareCaptionMessage);
         LinkBindingAdapter.bindUrlLinkClickListener(this.captionView, onLinkClickListener);
         // The same readableTimestamp is set on both timeText and timeButton.
         TextViewBindingAdapter.setText(this.timeButton, readableTimestamp);
         TextViewBindingAdapter.setText(this.subtitleText, senderName);
      }

      if((dirty & 305L) != 0L) {
         LinearLayout layout = this.bodyLayout;
         // The two highlight colours come from colour resources, while the needed flag, listener,
         // current highlight value and drawable id come from the 305 block.
         BindingAdaptersKt.setColorAnimation(layout, getColorFromResource(layout, 2131099686),
               getColorFromResource(this.bodyLayout, 2131100830), 5000L, messageHighLightNeeded, animatorListener,
               messageHighlighted, Integer.valueOf(highlightDrawable));
      }

      if((dirty & 278L) != 0L) {
         ViewBindingAdapter.setPaddingBottom(this.avatarFrame, bottomPadding);
      }

      if((dirty & 276L) != 0L) {
         // Mask 276 is bits 4, 16 and 256. A count-only change (bit 2) updates the padding but
         // does not hand the reactions view model to the child again.
         this.reactionsBinding.setVm(reactions);
      }

      if((dirty & 280L) != 0L) {
         this.teamCard.setCardBackgroundColor(cardColor);
      }

      if((dirty & 400L) != 0L) {
         CommonBindingAdapters.setVisible(this.subtitleText, Boolean.valueOf(showUserTeamName));
      }

      // The children bind last, after receiving their view models above, so they use this pass's
      // values.
      this.executeBindingsOn(this.teamCardBinding);
      this.executeBindingsOn(this.reactionsBinding);
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // If the view model, its handler or the message is missing, the click is dropped; otherwise
      // the sender id and team name go to onUserProfileRequested.
      ChatMessageVM vm = this.messageVM;
      if(vm != null) {
         IMessageHandler messageHandler = vm.getMessageHandler();
         if(messageHandler != null) {
            IMessage message = vm.getIMessage();
            if(message != null) {
               messageHandler.onUserProfileRequested(message.getSenderId(), message.getSenderTeamName());
            }
         }
      }
   }
}
