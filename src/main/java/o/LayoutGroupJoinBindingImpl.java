/*
 * Binds a GroupJoinVM to a progress bar and its alternative container, a cover image, a name, an
 * error block with its inverse container, a member count and a join button. The view model is
 * observed in slot 0 and its loading and hide-loader observable fields in slots 1 and 2; each
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings takes and clears the
 * mask under the lock, recomputes only the values whose masks match and writes only those views.
 * Join clicks go through a ClickCallback to onCallbackClick and on to the model's join handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.R;

public class LayoutGroupJoinBindingImpl extends LayoutGroupJoinBinding implements ClickCallback.Listener {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Gives mapBindings three view ids to place at indices 10, 11 and 12 of its result; 11 and 12
     * become the recycler view and emptyText passed to the superclass.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit layout as used below: 1 view model, 2 loading field, 4 hide-loader field, 8/16/32/64 for
     * view-model property ids 10/28/16/27, 128 full rebind; 256 and 512 are only ever set on the
     * local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    private final ProgressBar progressBar;
    private final LinearLayout progressContainer;
    private final CircularImageView groupImage;
    private final CustomTextView groupNameText;
    private final LinearLayout errorContainer;
    private final CustomTextView errorText;
    private final LinearLayout noErrorContainer;
    private final CustomTextView memberCountText;
    private final CustomTextView joinButton;
    private final View.OnClickListener joinClickListener;

    static {
        viewIdMap.put(R.id.progress_joining, 10);
        viewIdMap.put(R.id.rv_groups, 11);
        viewIdMap.put(R.id.tv_joined_groups_header, 12);
    }

    public LayoutGroupJoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, indices 0 to 12: the root at 0, the bound views at 1 to 9 and the id-mapped
        // views at 10 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private LayoutGroupJoinBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 3 matches observer slots 0 to 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3, (DreamRecyclerView) bindings[11], (CustomTextView) bindings[12]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.progressContainer = (LinearLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.groupImage = (CircularImageView) bindings[3];
        this.groupImage.setTag(null);
        this.groupNameText = (CustomTextView) bindings[4];
        this.groupNameText.setTag(null);
        this.errorContainer = (LinearLayout) bindings[5];
        this.errorContainer.setTag(null);
        this.errorText = (CustomTextView) bindings[6];
        this.errorText.setTag(null);
        this.noErrorContainer = (LinearLayout) bindings[7];
        this.noErrorContainer.setTag(null);
        this.memberCountText = (CustomTextView) bindings[8];
        this.memberCountText.setTag(null);
        this.joinButton = (CustomTextView) bindings[9];
        this.joinButton.setTag(null);
        setRootTag(root);
        // Source id 1 routes join clicks to onCallbackClick.
        this.joinClickListener = new ClickCallback(this, 1);
        // Placed after the listener is created, because the full rebind it requests (bit 128)
        // attaches joinClickListener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone is enough, because every apply block's mask (135, 137, 145, 161, 193 and
            // the plain 128 check) contains it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 25 is handled; other ids return false.
        if (25 == variableId) {
            setViewModel((GroupJoinVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(GroupJoinVM viewModel) {
        // Registering the model in slot 0 routes its property notifications to onGroupChanged, and
        // registering a new model moves that slot off the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGroupChanged(fieldId);
            case 1:
                return onLoadingChanged(fieldId);
            case 2:
                return onHideLoaderChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps the model's property ids to dirty bits: 0 (all properties) to 1, 10 to 8, 28 to 16, 16
     * to 32 and 27 to 64; any other id is ignored and returns false.
     */
    private boolean onGroupChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 27) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onLoadingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHideLoaderChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean loading;
        boolean hideInitialLoader;
        long dirtyFlags;
        String errorMessage;
        String groupName;
        String memberCountTextString;
        boolean errorMessageEmpty;
        boolean showError;
        String groupCoverImage;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = null;
        GroupJoinVM viewModel = this.viewModel;
        long j = dirtyFlags & 255;
        if (j != 0) {
            // 145 = 128|16|1, so the name is re-read on full rebind, on a new model or on property
            // 28.
            groupName = ((dirtyFlags & 145) == 0 || viewModel == null) ? null : viewModel.getGroupName();
            // 135 = 128|4|2|1: loading is re-read when the model, the loading field or the
            // hide-loader field changes, because both flags feed the same two views.
            if ((dirtyFlags & 135) != 0) {
                ObservableField<Boolean> loadingObservable;
                if (viewModel != null) {
                    loadingObservable = viewModel.isLoading();
                } else {
                    loadingObservable = null;
                }
                updateRegistration(1, loadingObservable);
                loading = ViewDataBinding.safeUnbox(loadingObservable != null ? loadingObservable.get() : null);
                // the hide-loader flag is only read while not loading
                if ((dirtyFlags & 135) != 0) {
                    // These bits exist only in the local mask; 256 records that this pass saw
                    // loading as false and is what triggers the hide-loader read further down.
                    if (loading) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                loading = false;
            }
            // 161 = 128|32|1 ties the error text to property 16; TextUtils.isEmpty is true for
            // null or zero length, so a missing model gives errorMessageEmpty true and showError
            // false, while a message such as Failed gives the opposite.
            if ((dirtyFlags & 161) != 0) {
                if (viewModel != null) {
                    errorMessage = viewModel.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                errorMessageEmpty = android.text.TextUtils.isEmpty((CharSequence) errorMessage);
                showError = !errorMessageEmpty;
            } else {
                errorMessage = null;
                errorMessageEmpty = false;
                showError = false;
            }
            // 137 = 128|8|1 ties the cover image to property 10, so loading or error changes do
            // not reload the image.
            if ((dirtyFlags & 137) != 0) {
                if (viewModel != null) {
                    groupCoverImage = viewModel.getCoverImage();
                } else {
                    groupCoverImage = null;
                }
            } else {
                groupCoverImage = null;
            }
            // 193 = 128|64|1 ties the member count to property 27, and with no model the count is
            // 0; the count is both the plural quantity and the format argument, so 3 selects the
            // form for 3 and formats 3 into it.
            if ((dirtyFlags & 193) != 0) {
                int memberCount;
                if (viewModel != null) {
                    memberCount = viewModel.getGroupMemberCount();
                } else {
                    memberCount = 0;
                }
                this.memberCountText.getResources().getQuantityString(2131755014, memberCount, Integer.valueOf(memberCount));
                memberCountTextString = this.memberCountText.getResources().getQuantityString(2131755014, memberCount, Integer.valueOf(memberCount));
            } else {
                memberCountTextString = null;
            }
        } else {
            memberCountTextString = null;
            groupCoverImage = null;
            groupName = null;
            errorMessageEmpty = false;
            showError = false;
            errorMessage = null;
            loading = false;
        }
        // Entered only when this pass saw loading as false; hideInitialLoader becomes the negation
        // of the field, and a missing field or value counts as false, which makes it true.
        if ((dirtyFlags & 256) != 0) {
            ObservableField<Boolean> hideLoader;
            if (viewModel != null) {
                hideLoader = viewModel.getHideInitialLoader();
            } else {
                hideLoader = null;
            }
            updateRegistration(2, hideLoader);
            hideInitialLoader = ViewDataBinding.safeUnbox(hideLoader != null ? hideLoader.get() : bool) ^ true;
        } else {
            hideInitialLoader = false;
        }
        // the progress bar shows while loading or while the initial loader is not hidden; the other container shows otherwise
        if ((dirtyFlags & 135) != 0) {
            // Example: loading false with the field true gives hideInitialLoader false, so the
            // progress bar gets false and the container true; loading true forces the progress bar
            // true and the container false whatever the field holds. Outside mask 135, both locals
            // are unused because the apply block has the same mask.
            hideInitialLoader |= loading;
            loading = !hideInitialLoader;
        } else {
            loading = false;
        }
        if ((dirtyFlags & 135) != 0) {
            ViewBindingAdapters.setVisibility(this.progressBar, Boolean.valueOf(hideInitialLoader));
            ViewBindingAdapters.setVisibility(this.progressContainer, Boolean.valueOf(loading));
        }
        if ((dirtyFlags & 137) != 0) {
            // Runs on mask 137 only; with no model, groupCoverImage is null and the same default
            // group drawable is passed for both drawable arguments.
            ImageLoader.loadImageWithTags(this.groupImage, groupCoverImage, AppCompatResources.getDrawable(this.groupImage.getContext(), R.drawable.ic_groups_default_profile), AppCompatResources.getDrawable(this.groupImage.getContext(), R.drawable.ic_groups_default_profile), false, null, null, null);
        }
        if ((dirtyFlags & 145) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
        }
        if ((dirtyFlags & 161) != 0) {
            // The two containers always get opposite values, because showError is the negation of
            // errorMessageEmpty.
            ViewBindingAdapters.setVisibility(this.errorContainer, Boolean.valueOf(showError));
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            ViewBindingAdapters.setVisibility(this.noErrorContainer, Boolean.valueOf(errorMessageEmpty));
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.memberCountText, memberCountTextString);
        }
        if ((dirtyFlags & 128) != 0) {
            // The listener never changes, so it is attached only on full rebind; a new model needs
            // no reattaching because onCallbackClick reads this.viewModel at click time.
            this.joinButton.setOnClickListener(this.joinClickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because this class creates only the callback with id 1; a null model
        // or a null handler makes the click do nothing.
        GroupJoinVM viewModelJavaLangObjectNull = this.viewModel;
        if (viewModelJavaLangObjectNull != null) {
            GroupJoinVM.GroupJoinHandler groupJoinHandlerJavaLangObjectNull = viewModelJavaLangObjectNull.getGroupJoinHandler();
            if (groupJoinHandlerJavaLangObjectNull != null) {
                groupJoinHandlerJavaLangObjectNull.onJoinRequested();
            }
        }
    }
}
