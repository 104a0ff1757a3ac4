/*
 * Binds the five TextViews of the alert sheet layout once at construction and otherwise does
 * nothing. The layout declares no variables or observable fields, so every binding hook is a no-op
 * or returns false. Callers read the public view fields directly.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;

/**
 * The confirmation sheet (layout dialog_alert_bottom_sheet): its cross, title, body and two answers,
 * which common.AlertBottomSheetDialog fills and wires itself; the layout binds no variable.
 */
public class DialogAlertBottomSheetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. mapBindings is asked for 6 slots so
        // that indices 1 to 5 fit, and slot 0 is not read here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_cross, 1);
        sViewsWithIds.put(R.id.alert_title, 2);
        sViewsWithIds.put(R.id.alert_body, 3);
        sViewsWithIds.put(R.id.alert_positive, 4);
        sViewsWithIds.put(R.id.alert_negative, 5);
    }

    public final TextView alertCross;
    public final TextView alertTitle;
    public final TextView alertBody;
    public final TextView alertPositive;
    public final TextView alertNegative;

    public DialogAlertBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the views by id and places each in the slot given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAlertBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.alertCross = (TextView) bindings[1];
        this.alertTitle = (TextView) bindings[2];
        this.alertBody = (TextView) bindings[3];
        this.alertPositive = (TextView) bindings[4];
        this.alertNegative = (TextView) bindings[5];
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Any id returns false, which tells data binding the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
