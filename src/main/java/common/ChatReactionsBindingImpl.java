/*
 * Binds a reactions view model to a row layout made of a horizontal recycler list of reactions and
 * a count text whose text and visibility come from observable fields. Observables from the view
 * model are registered as local fields 0 to 2 and the model itself as field 3, and each change
 * sets one dirty bit and requests a rebind. executeBindings reads only the values whose bits are
 * set and applies them. A one-time setup of the layout manager and long-click listener runs only
 * on a full refresh. Long clicks on the count are answered through onReactionLongClick, which asks
 * the view model's handler.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.LayoutManagers;
import o.ViewBindingAdapters;

public class ChatReactionsBindingImpl
        extends ChatReactionsBinding implements LongClickCallback.ReactionLongClickHandler {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // Both null, so none of the three slots comes from a view id.
        sViewsWithIds = null;
    }

    /**
     * Bits 1, 2, 4 and 8 follow local fields 0 to 3, and 16 is set only by invalidateAll. Accessed
     * under synchronized (this).
     */
    private long dirtyFlags;

    /**
     * Created once in the constructor with this binding and the id 1, and attached to the count
     * view during a full-refresh pass.
     */
    private final View.OnLongClickListener longClickListener;

    public ChatReactionsBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludedLayouts, sViewsWithIds));
    }

    private ChatReactionsBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // There are 4 local fields, matching ids 0 to 3 in onFieldChange. Slot 1 is the list and
        // slot 2 the count view.
        super(bindingComponent, root, 4, (DreamRecyclerView) bindings[1],
                (D11TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.reactionsList.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass has a listener to attach.
        this.longClickListener = new LongClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask (31, 25, 26, 28), and on its own it triggers the one-time layout
            // manager and listener setup.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66 is the view model's variable id, also reported by setViewModel; other ids return
        // false.
        if (66 == variableId) {
            setViewModel((ChatReactionsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatReactionsVM ViewModel) {
        // Unlike the H2H band binding, the view model here is local field 3, so its changes set
        // bit 8.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new model refreshes text, visibility and the
            // adapter. It does not redo the layout manager or listener, which only bit 16 sets up.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountTextChanged(fieldId);
            case 1:
                return onCountVisibilityChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
            case 3:
                return onViewModelChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onCountTextChanged(int fieldId) {
        // Only a whole-object change (fieldId 0) marks the bit; other ids return false and request
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String countText;
        Boolean countVisible;
        ItemBinding itemBinding;
        ObservableList reactions;
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes made during this pass schedule the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatReactionsVM viewmodel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16 + 8 + 1: a full refresh, a new view model or a count text change.
            if ((dirtyFlags & 25) != 0) {
                ObservableField countTextField;
                if (viewmodel != null) {
                    countTextField = viewmodel.getCountText();
                } else {
                    countTextField = null;
                }
                updateRegistration(0, countTextField);
                if (countTextField != null) {
                    countText = (String) countTextField.get();
                } else {
                    countText = null;
                }
            } else {
                countText = null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField countVisibility;
                if (viewmodel != null) {
                    countVisibility = viewmodel.getCountVisibility();
                } else {
                    countVisibility = null;
                }
                updateRegistration(1, countVisibility);
                if (countVisibility != null) {
                    countVisible = (Boolean) countVisibility.get();
                } else {
                    countVisible = null;
                }
            } else {
                countVisible = null;
            }
            // 28 is 16 + 8 + 4. Only the list is observed; the item binding is simply re-read
            // whenever any of these three bits is set.
            if ((dirtyFlags & 28) != 0) {
                if (viewmodel != null) {
                    reactions = viewmodel.getReactions();
                    itemBinding = viewmodel.getItemBinding();
                } else {
                    reactions = null;
                    itemBinding = null;
                }
                updateRegistration(2, reactions);
            } else {
                itemBinding = null;
                reactions = null;
            }
        } else {
            countText = null;
            countVisible = null;
            itemBinding = null;
            reactions = null;
        }
        if ((16 & dirtyFlags) != 0) {
            // A horizontal (0), not reversed (false) linear layout manager for the row.
            this.reactionsList.setLayoutManager(LayoutManagers.Factory.create(0, false).getLayoutManager(this.reactionsList));
            this.countView.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 28) != 0) {
            // Re-sets the adapter with the current item binding and list on a new model, a list
            // change or a full refresh.
            BindingRecyclerViewAdapters.setAdapter(this.reactionsList, itemBinding, reactions, null, null, null, null);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((26 & dirtyFlags) != 0) {
            // Visibility gets the raw Boolean, which is null when the field or the model is
            // missing.
            ViewBindingAdapters.setVisibility(this.countView, countVisible);
        }
    }

    /**
     * Returns false, meaning not handled, when there is no view model or it has no handler;
     * otherwise it returns the handler's own answer.
     */
    @Override
    public final boolean onReactionLongClick() {
        boolean z = false;
        ChatReactionsVM chatReactionsVM = this.viewModel;
        if (chatReactionsVM != null) {
            IReactionListener iReactionListener = chatReactionsVM.getHandler();
            if (iReactionListener != null) {
                z = iReactionListener.onReactionLongClicked();
            }
        }
        return z;
    }
}
