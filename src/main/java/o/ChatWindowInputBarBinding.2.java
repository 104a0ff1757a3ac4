/*
 * Binds a ChatWindowInputBarVM to the chat input bar's challenge title, challenge container, GIF
 * button and GIF container. Changes to the GIF-enabled field, the challenge CTA visibility or the
 * view model itself set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them and pushes only the affected values to the views. The three
 * observables are tracked under local field ids 0, 1 and 2 through updateRegistration, and
 * invalidateAll forces every view to refresh.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ChatWindowInputBarBinding extends ChatWindowInputBarBaseBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 is the GIF-enabled field, 2 is challenge visibility, 4 is the view model and 8 is
    * full invalidation; always read or written under synchronized(this).
    */
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(2131363378, 5);
      sViewsWithIds.put(2131362093, 6);
   }

   public ChatWindowInputBarBinding(DataBindingComponent component, View view) {
      // mapBindings gathers 7 views into an array, and the private constructor reads slots 0 to 4
      // from it.
      this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
   }

   private ChatWindowInputBarBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The 3 is the number of observable slots this binding registers, local ids 0 to 2.
      super(component, view, 3, (D11TextView)bindings[2], (LinearLayout)bindings[1], (ImageView)bindings[4], (LinearLayout)bindings[3]);
      this.mDirtyFlags = -1L;
      this.challengeTitle.setTag(null);
      this.challengeContainer.setTag(null);
      this.gifButton.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.gifContainer.setTag(null);
      this.setRootTag(view);
      // Ensures the first executeBindings pass refreshes every view.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning 8 rather than OR-ing is enough, because every mask in executeBindings (12,
         // 13, 14) includes bit 8.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids match the updateRegistration slots: 0 is GIF enabled, 1 is challenge visibility,
      // 2 is the view model.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            return this.onChangeViewModelCreateContest(fieldId);
         }

         return this.onChangeChallengeCTAVisibility(fieldId);
      } else {
         return this.onChangeGifEnabled(fieldId);
      }
   }

   private boolean onChangeGifEnabled(int fieldId) {
      // Only fieldId 0 marks the binding dirty; any other id returns false and triggers no rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeChallengeCTAVisibility(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelCreateContest(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // 33 is the viewModel variable id; any other id is reported as unhandled.
      if (33 == variableId) {
         this.setViewModel((ChatWindowInputBarVM)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(ChatWindowInputBarVM viewModel) {
      // Moves observation slot 2 to the new view model, so its changes set bit 4.
      this.updateRegistration(2, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 is in all three masks, so a new view model refreshes every bound view.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so changes that arrive during binding set fresh bits
         // for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatWindowInputBarVM viewModel = this.viewModel;
      boolean challengeVisible = false;
      setRelativeVelocity<isFullScreen> onCreateContestClicked = null;
      ObservableBoolean challengeVisibility = null;
      setRelativeVelocity<isFullScreen> onAddGifClicked;
      Boolean gifEnabled;
      if ((15L & dirtyFlags) != 0L) {
         // 13 is 8|4|1. For example, if only challenge visibility changed (flags 2), 2&13 is 0, so
         // this is skipped and the GIF container is not touched.
         if ((13L & dirtyFlags) != 0L) {
            ObservableField gifEnabledField;
            if (viewModel != null) {
               gifEnabledField = viewModel.isGifEnabled();
            } else {
               gifEnabledField = null;
            }

            // Re-registering slot 0 moves the listener to the current view model's field, or drops
            // it when there is none.
            this.updateRegistration(0, gifEnabledField);
            if (gifEnabledField != null) {
               gifEnabled = (Boolean)gifEnabledField.get();
            } else {
               gifEnabled = null;
            }
         } else {
            gifEnabled = null;
         }

         // 12 is 8|4. The click handlers come from plain getters, so they are re-read only on
         // invalidation or a new view model.
         if ((12L & dirtyFlags) != 0L && viewModel != null) {
            onCreateContestClicked = viewModel.getOnCreateContestClicked();
            onAddGifClicked = viewModel.getOnAddGifClicked();
         } else {
            onCreateContestClicked = null;
            onAddGifClicked = null;
         }

         if ((14L & dirtyFlags) != 0L) {
            if (viewModel != null) {
               challengeVisibility = viewModel.getChallengeCTATextVisibility();
            }

            // Registering even a null field clears any listener left on the previous view model's
            // field.
            this.updateRegistration(1, challengeVisibility);
            if (challengeVisibility != null) {
               // With no view model or field, challengeVisible stays false.
               challengeVisible = challengeVisibility.get();
            }
         }
      } else {
         onAddGifClicked = null;
         gifEnabled = null;
      }

      if ((14L & dirtyFlags) != 0L) {
         ViewBindings.setBindingValue(this.challengeTitle, Boolean.valueOf(challengeVisible));
      }

      if ((dirtyFlags & 12L) != 0L) {
         ViewBindings.setBindingValue(this.challengeContainer, onCreateContestClicked);
         ViewBindings.setBindingValue(this.gifButton, onAddGifClicked);
      }

      if ((dirtyFlags & 13L) != 0L) {
         ViewBindings.setBindingValue(this.gifContainer, gifEnabled);
      }

   }
}
