/*
 * Looks up the sheet's icon, title, message and button by id into entries 1 to 4 of a five-entry
 * array and hands them to MessageDialogBinding's constructor. With no bound variables, every
 * binding method does nothing and reports nothing pending, so filling the views falls to the
 * dialog that holds them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;

/**
 * MessageDialog's sheet (layout bottomsheet_title_image_cta): the icon, title, message and button
 * that the dialog fills itself; the layout binds no variable.
 */
public class BottomsheetTitleImageCtaBinding extends MessageDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public BottomsheetTitleImageCtaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomsheetTitleImageCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the numbers in the static block, so a view whose type changed in the
        // layout would fail here with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
