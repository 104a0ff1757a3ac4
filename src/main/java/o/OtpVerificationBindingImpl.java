/*
 * Binds a mobile-number verification screen's views to its view model and routes its clicks back.
 * Each observable in the view model has a local id from 0 to 12, and a change to local id n sets
 * bit 1 << n in dirtyFlags. Bit 1024 marks the view model itself, and bit 8192 marks a full
 * rebind. executeBindings takes a snapshot of the flags and clears them under the lock, re-reads
 * only the values whose masks match, re-registers their observers and writes the results to views.
 * Clicks come in through OnClickCallback source ids and go to the view model's presenter callback.
 * Text typed into the mobile field flows back through an inverse listener.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public class OtpVerificationBindingImpl extends OtpVerificationBinding implements OnClickCallback.Listener {
    /**
     * No included layouts, so mapBindings places only plain views into the array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps views that have no binding expressions to their slots, 17 to 25, in the 26-slot view
     * array. Slot 21 is later passed to the superclass.
     */
    private static final SparseIntArray viewIds;
    /**
     * Two-way hook: when the user edits the mobile field, it writes the new text into the view
     * model's mobile number.
     */
    private InverseBindingListener mobileNumberAttrChanged;
    /**
     * Bits 0 to 12 are the observables' local ids, bit 1024 is the view model and bit 8192 is a
     * full rebind. Every read and write of this field holds the lock on this.
     */
    private long dirtyFlags;
    /**
     * The six click listeners are created once in the constructor and attached only during a full
     * rebind.
     */
    private final View.OnClickListener checkboxClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener closeClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.alralin.commons.R.id.layout, 17);
        sparseIntArray.put(com.app.dream11Pro.R.id.sub_text, 18);
        sparseIntArray.put(com.app.dream11Pro.R.id.box_layout, 19);
        sparseIntArray.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
        sparseIntArray.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
        sparseIntArray.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
        sparseIntArray.put(com.app.dream11Pro.R.id.line, 23);
        sparseIntArray.put(com.app.dream11Pro.R.id.link_mobile, 24);
        sparseIntArray.put(com.app.dream11Pro.R.id.unable_login, 25);
    }

    private OtpVerificationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 13 is the number of observable local ids (0 to 12). The objArr indices pick which mapped
        // view fills each view field of the superclass.
        super(dataBindingComponent, view, 13, (LinearLayout) objArr[9], (ImageView) objArr[10], (PrimaryButton) objArr[11], (D11TextView) objArr[14], (ImageView) objArr[3], (TextInputLayout) objArr[7], (Group) objArr[15], (Group) objArr[16], (PrefixEditTextView) objArr[8], (D11TextView) objArr[13], (OtpLayout) objArr[21], (ProgressBar) objArr[12], (D11TextView) objArr[1], (D11TextView) objArr[2], (D11TextView) objArr[4], (D11TextView) objArr[5], (D11TextView) objArr[6]);
        this.mobileNumberAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If either the view model or its mobile-number field is null, the edit is
                // dropped. Otherwise set() fires local id 2, which sets bit 4, and the next bind
                // writes the text back to both mobile views.
                String textString = TextViewBindingAdapter.getTextString(OtpVerificationBindingImpl.this.mobileEditText);
                OtpVerificationViewModel viewModel = OtpVerificationBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> mobileNumber = viewModel.getMobileNumber();
                    if (mobileNumber != null) {
                        mobileNumber.set(textString);
                    }
                }
            }
        };
        // All bits are set until invalidateAll at the end of the constructor replaces them with
        // 8192.
        this.dirtyFlags = -1;
        this.checkboxLayout.setTag(null);
        this.checkboxImage.setTag(null);
        this.submitButton.setTag(null);
        this.actionText.setTag(null);
        this.closeImage.setTag(null);
        this.mobileInputLayout.setTag(null);
        this.errorGroup.setTag(null);
        this.inputGroup.setTag(null);
        this.mobileEditText.setTag(null);
        this.helpText.setTag(null);
        ((NestedScrollView) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.mobileNumberText.setTag(null);
        this.linkText.setTag(null);
        this.timerLabelText.setTag(null);
        this.timerText.setTag(null);
        // Bound views had their tags cleared above; the root view gets its own tag here.
        setRootTag(view);
        // The source ids map to the cases in onClick: 1 close, 2 link, 3 checkbox, 4 submit, 5
        // help, 6 action.
        this.actionClickListener = new OnClickCallback(this, 6);
        this.linkClickListener = new OnClickCallback(this, 2);
        this.checkboxClickListener = new OnClickCallback(this, 3);
        this.submitClickListener = new OnClickCallback(this, 4);
        this.helpClickListener = new OnClickCallback(this, 5);
        this.closeClickListener = new OnClickCallback(this, 1);
        // Schedules the first full bind, which is also what attaches the listeners.
        invalidateAll();
    }

    public OtpVerificationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills the 26-slot array that the private constructor reads by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, includedLayouts, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed because bit 8192 is in every mask in
            // executeBindings, so every value is refreshed and the one-time setup block also runs.
            this.dirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 53 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (53 != variableId) {
            return false;
        }
        setViewModel((OtpVerificationViewModel) variable);
        return true;
    }

    public void setViewModel(OtpVerificationViewModel viewModel) {
        // Observes the view model itself under local id 10, so its own notifications reach
        // onChangeViewModel and set bit 1024.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 is part of every mask, so replacing the view model refreshes every bound
            // value on the next pass.
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id: id n is handled by a method that sets bit 1 << n. For example,
        // id 5 sets 32 and id 12 sets 4096. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeInProgress(fieldId);
            case 1:
                return onChangeTitle(fieldId);
            case 2:
                return onChangeMobileNumber(fieldId);
            case 3:
                return onChangeChecked(fieldId);
            case 4:
                return onChangeCheckedForIcon(fieldId);
            case 5:
                return markErrorDirty(fieldId);
            case 6:
                return markLoadingDirty(fieldId);
            case 7:
                return onChangeShowCheckbox(fieldId);
            case 8:
                return onChangeShowInput(fieldId);
            case 9:
                return onChangeShowTimer(fieldId);
            case 10:
                return onChangeViewModel(fieldId);
            case 11:
                return onChangeInputError(fieldId);
            case 12:
                return onChangeTimeLeft(fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every handler below, this reacts only to fieldId 0. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeInProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMobileNumber(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Ids 3 and 4 both observe the view model's getChecked() field. Id 3 drives whether submit is
     * enabled, and id 4 drives the checkbox icon.
     */
    private boolean onChangeChecked(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCheckedForIcon(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean markErrorDirty(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean markLoadingDirty(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeShowCheckbox(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeShowInput(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeShowTimer(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeInputError(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeTimeLeft(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once. If it is null, every value below falls back to false or
        // null.
        OtpVerificationViewModel viewModel = this.viewModel;
        String inputError;
        String title;
        boolean inProgress;
        boolean loaded;
        boolean showCheckbox;
        boolean showTimer;
        boolean checked;
        String mobileNumber;
        CharSequence linkLabel;
        boolean showInput;
        Drawable checkboxDrawable;
        boolean notInProgress;
        boolean error;
        String timeLeft;
        // 16383 covers bits 0 to 13. If none of them is set, every local takes its default, and
        // each later mask check also fails, so no view is touched.
        if ((16383 & dirtyFlags) != 0) {
            // 9217 = 8192 (full) + 1024 (view model) + 1 (inProgress). Each mask below has the
            // same form, with that field's own bit in place of 1.
            if ((dirtyFlags & 9217) != 0) {
                ObservableBoolean inProgressField = viewModel != null ? viewModel.getInProgress() : null;
                // Points local id 0 at the current field object, so later changes to it go to
                // onChangeInProgress.
                updateRegistration(0, inProgressField);
                inProgress = inProgressField != null ? inProgressField.get() : false;
                // notInProgress lets the submit button show exactly when the progress bar is
                // hidden.
                notInProgress = !inProgress;
            } else {
                inProgress = false;
                notInProgress = false;
            }
            if ((dirtyFlags & 9218) != 0) {
                ObservableField<String> titleField = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 9220) != 0) {
                ObservableField<String> mobileNumberField = viewModel != null ? viewModel.getMobileNumber() : null;
                updateRegistration(2, mobileNumberField);
                mobileNumber = mobileNumberField != null ? mobileNumberField.get() : null;
            } else {
                mobileNumber = null;
            }
            if ((dirtyFlags & 9224) != 0) {
                ObservableField checkedField = viewModel != null ? viewModel.getChecked() : null;
                updateRegistration(3, checkedField);
                checked = safeUnbox(checkedField != null ? (Boolean) checkedField.get() : null);
            } else {
                checked = false;
            }
            // The link label is read through a plain getter, not an observable, so only the full
            // or view-model bits (9216) refresh it.
            if ((dirtyFlags & 9216) == 0 || viewModel == null) {
                linkLabel = null;
            } else {
                linkLabel = viewModel.getLinkLabel();
            }
            if ((dirtyFlags & 9232) != 0) {
                // Same checked field as local id 3, registered again under id 4 so the icon has
                // its own dirty bit, 16.
                ObservableField checkedField = viewModel != null ? viewModel.getChecked() : null;
                updateRegistration(4, checkedField);
                boolean checkedForIcon = safeUnbox(checkedField != null ? (Boolean) checkedField.get() : null);
                if ((dirtyFlags & 9232) != 0) {
                    dirtyFlags |= checkedForIcon ? 32768L : 16384L;
                }
                // Chooses the checked or unchecked square drawable from the checkbox state.
                if (checkedForIcon) {
                    checkboxDrawable = AppCompatResources.getDrawable(this.checkboxImage.getContext(), com.app.dream11Pro.R.drawable.ic_checkbox_checked_square);
                } else {
                    checkboxDrawable = AppCompatResources.getDrawable(this.checkboxImage.getContext(), com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square);
                }
            } else {
                checkboxDrawable = null;
            }
            if ((dirtyFlags & 9248) != 0) {
                ObservableBoolean errorField = viewModel != null ? viewModel.getError() : null;
                updateRegistration(5, errorField);
                error = errorField != null ? errorField.get() : false;
            } else {
                error = false;
            }
            if ((dirtyFlags & 9280) != 0) {
                ObservableBoolean loadedField = viewModel != null ? viewModel.getLoaded() : null;
                updateRegistration(6, loadedField);
                loaded = loadedField != null ? loadedField.get() : false;
            } else {
                loaded = false;
            }
            if ((dirtyFlags & 9344) != 0) {
                ObservableBoolean showCheckboxField = viewModel != null ? viewModel.getShowCheckbox() : null;
                updateRegistration(7, showCheckboxField);
                showCheckbox = showCheckboxField != null ? showCheckboxField.get() : false;
            } else {
                showCheckbox = false;
            }
            if ((dirtyFlags & 9472) != 0) {
                ObservableBoolean showInputField = viewModel != null ? viewModel.getShowInput() : null;
                updateRegistration(8, showInputField);
                showInput = showInputField != null ? showInputField.get() : false;
            } else {
                showInput = false;
            }
            if ((dirtyFlags & 9728) != 0) {
                ObservableBoolean showTimerField = viewModel != null ? viewModel.getShowTimer() : null;
                updateRegistration(9, showTimerField);
                showTimer = showTimerField != null ? showTimerField.get() : false;
            } else {
                showTimer = false;
            }
            // 11264 = 8192 + 2048 (inputError) + 1024.
            if ((dirtyFlags & 11264) != 0) {
                ObservableField<String> inputErrorField = viewModel != null ? viewModel.getInputError() : null;
                updateRegistration(11, inputErrorField);
                if (inputErrorField != null) {
                    inputError = inputErrorField.get();
                } else {
                    inputError = null;
                }
            } else {
                inputError = null;
            }
            // 13312 = 8192 + 4096 (timeLeft) + 1024.
            if ((dirtyFlags & 13312) != 0) {
                ObservableField<String> timeLeftField = viewModel != null ? viewModel.getTimeLeft() : null;
                updateRegistration(12, timeLeftField);
                if (timeLeftField != null) {
                    timeLeft = timeLeftField.get();
                } else {
                    timeLeft = null;
                }
            } else {
                timeLeft = null;
            }
        } else {
            // No relevant bit is set, so all values take defaults; the apply steps below are
            // skipped for the same reason.
            timeLeft = null;
            inputError = null;
            title = null;
            inProgress = false;
            loaded = false;
            showCheckbox = false;
            showTimer = false;
            checked = false;
            mobileNumber = null;
            linkLabel = null;
            showInput = false;
            checkboxDrawable = null;
            notInProgress = false;
            error = false;
        }
        // Apply phase: each view is written only when its mask matched, so views whose inputs did
        // not change are left alone.
        if ((dirtyFlags & 9344) != 0) {
            CommonBindingAdapters.setVisible(this.checkboxLayout, Boolean.valueOf(showCheckbox));
        }
        // Runs only when bit 8192 is set, that is after invalidateAll, so the listeners, the
        // currency prefix from the string resource and the text watcher are not reattached on
        // ordinary field changes.
        if ((dirtyFlags & 8192) != 0) {
            this.checkboxImage.setOnClickListener(this.checkboxClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
            this.closeImage.setOnClickListener(this.closeClickListener);
            PrefixEditTextView.setPrefix(this.mobileEditText, this.mobileEditText.getResources().getString(com.app.dream11Pro.R.string.CURRENCY_SYMBOL_INR));
            // Hooks mobileNumberAttrChanged to the edit field, so user edits are pushed into the
            // view model.
            TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, this.mobileNumberAttrChanged);
            this.helpText.setOnClickListener(this.helpClickListener);
            this.linkText.setOnClickListener(this.linkClickListener);
        }
        if ((dirtyFlags & 9232) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkboxImage, checkboxDrawable);
        }
        if ((dirtyFlags & 9224) != 0) {
            // Submit is enabled only while the checkbox value is true; a null field counts as
            // false.
            this.submitButton.setEnabled(checked);
        }
        if ((dirtyFlags & 9217) != 0) {
            // Submit and progress bar visibility come from opposite values of the same inProgress
            // read.
            CommonBindingAdapters.setVisible(this.submitButton, Boolean.valueOf(notInProgress));
            CommonBindingAdapters.setVisible(this.progressBar, Boolean.valueOf(inProgress));
        }
        if ((dirtyFlags & 11264) != 0) {
            TextInputBindingAdapter.setErrorText(this.mobileInputLayout, inputError);
        }
        if ((dirtyFlags & 9248) != 0) {
            CommonBindingAdapters.setVisible(this.errorGroup, Boolean.valueOf(error));
        }
        if ((dirtyFlags & 9472) != 0) {
            CommonBindingAdapters.setVisible(this.inputGroup, Boolean.valueOf(showInput));
        }
        if ((dirtyFlags & 9220) != 0) {
            // The same mobile number fills both the editable field and the display text.
            TextViewBindingAdapter.setText(this.mobileEditText, mobileNumber);
            TextViewBindingAdapter.setText(this.mobileNumberText, mobileNumber);
        }
        if ((dirtyFlags & 9218) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 9216) != 0) {
            TextViewBindingAdapter.setText(this.linkText, linkLabel);
        }
        if ((dirtyFlags & 9280) != 0) {
            // The link text's content comes from linkLabel, but its visibility comes from the
            // separate loaded flag (bit 64).
            CommonBindingAdapters.setVisible(this.linkText, Boolean.valueOf(loaded));
        }
        if ((dirtyFlags & 9728) != 0) {
            // Both timer views share one showTimer value; the timer's text is set separately from
            // timeLeft.
            CommonBindingAdapters.setVisible(this.timerLabelText, Boolean.valueOf(showTimer));
            CommonBindingAdapters.setVisible(this.timerText, Boolean.valueOf(showTimer));
        }
        if ((dirtyFlags & 13312) != 0) {
            TextViewBindingAdapter.setText(this.timerText, timeLeft);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickHandler callback;
        OtpVerificationViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onCloseClick();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onLinkClick();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onCheckboxClick(viewModel);
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onSubmitClick();
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onHelpClick();
                    return;
                }
                return;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null && (callback = viewModel.getPresenterCallback()) != null) {
                    callback.onActionClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
