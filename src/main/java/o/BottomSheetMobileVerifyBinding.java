package o;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.ui.OtpLayout;
import com.app.dream11Pro.R;

/**
 * Binding of the mobile-verify sheet (layout bottomsheet_mobile_verify): the number input and the
 * code boxes; its one variable (id 53) is the page, whose number the input keeps.
 */
public class BottomSheetMobileVerifyBinding extends ViewDataBinding {
    public final EditText mobileNumberInput;
    public final OtpLayout otpLayout;
    protected MobileVerifyPageVM mPageVM;
    private boolean dirty;

    public BottomSheetMobileVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        this.mobileNumberInput = root.findViewById(R.id.mobileNumberInput);
        this.otpLayout = root.findViewById(R.id.otpLayout);
        this.mobileNumberInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mPageVM != null) {
                    mPageVM.getMobileNumber().set(s.toString());
                }
            }
        });
    }

    public void setPageVM(MobileVerifyPageVM pageVM) {
        this.mPageVM = pageVM;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 53) {
            setPageVM((MobileVerifyPageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /** The number shown is the page's; what is typed goes back to the page. */
    @Override
    protected void executeBindings() {
        MobileVerifyPageVM pageVM = this.mPageVM;
        dirty = false;
        if (pageVM == null) {
            return;
        }
        String number = pageVM.getMobileNumber().get();
        if (number != null && !number.equals(mobileNumberInput.getText().toString())) {
            mobileNumberInput.setText(number);
        }
    }
}
