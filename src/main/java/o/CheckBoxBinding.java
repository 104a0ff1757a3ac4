/*
 * Binds a CheckBoxItem to a FrameLayout root and a D11TextView. The badge text goes to the text
 * view, and the state and action go to the root through ViewBindingAdapters. mDirtyFlags records
 * what changed: bit 1 is the badge-text observable, bit 2 the state observable, bit 4 the item and
 * bit 8 a full invalidate. setItem and onFieldChange set bits and request a rebind.
 * executeBindings takes the bits and touches only the views their masks select. The action reaches
 * the root wrapped in one reused LabelMapper, which acts as a Function0 callback.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CheckBoxBinding extends BaseCheckBoxBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps label_checkbox to slot 2 of the three-slot array that mapBindings fills. Slots 0 and 1
     * are the root frame and the text view.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private LabelMapper mItemLabelAttributeModel;
    private final FrameLayout mboundView0;
    private final D11TextView mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.label_checkbox, 2);
    }

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        // All bits set while the constructor runs; invalidateAll then narrows this to bit 8.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        D11TextView d11TextView = (D11TextView) bindings[1];
        this.mboundView1 = d11TextView;
        d11TextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask below (12, 13, 14 and 15), so this one bit rebinds the state,
            // the action and the text.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted, the same id setItem notifies. Any other id returns false and
        // binds nothing.
        if (11 != variableId) {
            return false;
        }
        setItem((CheckBoxItem) variable);
        return true;
    }

    public void setItem(CheckBoxItem item) {
        // Registers the item as local field 2, so its change notifications come back through
        // onFieldChange to onChangeField2 and set bit 4.
        updateRegistration(2, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the registrations of the badge text, the state and the item
        // made in executeBindings and setItem.
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeField0(int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeField1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String str;
        Boolean bool;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckBoxItem item = this.mItem;
        // If no bit is set, every value stays null, and every mask check below also fails, so no
        // view is touched.
        long j2 = 15 & dirtyFlags;
        LabelMapper labelMapper2 = null;
        String str2 = null;
        if (j2 != 0) {
            // Mask 13 is bits 1, 4 and 8. For example, a badge-text change alone gives flags 1:
            // 1&13 is nonzero, while 1&14 and 1&12 are zero, so only the text is rebound.
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<String> badgeText = item != null ? item.getBadgeText() : null;
                // Registering again on each pass follows a replaced ObservableField, and with a
                // null item it registers null for field 0.
                updateRegistration(0, badgeText);
                if (badgeText != null) {
                    str2 = badgeText.get();
                }
                str = str2;
            } else {
                str = null;
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField<Boolean> state = item != null ? item.getState() : null;
                updateRegistration(1, state);
                if (state != null) {
                    bool = state.get();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((dirtyFlags & 12) != 0) {
                CheckBoxItem.Action action = item != null ? item.getAction() : null;
                if (action != null) {
                    // One LabelMapper is created lazily and reused. mapToLabel stores the new
                    // action in it and returns the same instance, so the root keeps getting one
                    // callback object.
                    LabelMapper labelMapper3 = this.mItemLabelAttributeModel;
                    if (labelMapper3 == null) {
                        labelMapper3 = new LabelMapper();
                        this.mItemLabelAttributeModel = labelMapper3;
                    }
                    labelMapper2 = labelMapper3.mapToLabel(action);
                }
            }
        } else {
            str = null;
            labelMapper2 = null;
            bool = null;
        }
        // Views are updated after all values are computed. A null item yields null state, action
        // and text for whatever bits are set.
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapters.bindState(this.mboundView0, bool);
        }
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapters.bindAction(this.mboundView0, labelMapper2);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    /**
     * Turns the Action into a Function0 callback. invoke runs the action and returns
     * null.
     */
    public static class LabelMapper implements Function0<Object> {
        /**
         * The action most recently passed to mapToLabel, which runAction runs.
         */
        private CheckBoxItem.Action labelSource;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return runAction();
        }

        public LabelMapper mapToLabel(CheckBoxItem.Action value) {
            this.labelSource = value;
            // For a null action the field is still cleared, and the adapter gets null instead of a
            // callback.
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Runs the stored action and returns null as the Function0 result, since invoke passes it
         * straight through.
         */
        public Unit runAction() {
            this.labelSource.run();
            return null;
        }
    }
}
