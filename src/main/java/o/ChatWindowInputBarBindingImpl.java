/*
 * Concrete data binding for the chat input bar: it maps the inflated layout into view fields and
 * two contained bindings, a URL preview and a reply-to-message panel, and keeps them in sync with
 * a ChatWindowInputBarVM. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits, reads the needed values and
 * applies each view update only when its mask matches. Observables are registered under local ids
 * 0 to 6, so their changes arrive in onFieldChange, while text edits, focus changes and
 * reply-panel clicks flow back to the view model through callbacks.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public class ChatWindowInputBarBindingImpl
        extends ChatWindowInputBarBinding implements ClickCallback.Listener, FocusChangeCallback.Listener {

    /**
     * Describes the 14-slot binding array and which slots are filled by included layouts; it is
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to slots 10 to 13 for views that are located during mapping but get no field
     * here.
     */
    private static final SparseIntArray viewIds;

    /**
     * Focus callback with source id 2, attached to messageInput on a full rebind and forwarded to
     * onCallbackFocusChange.
     */
    private final View.OnFocusChangeListener focusChangeListener1;

    /**
     * Click callback with source id 1, handed to the reply panel binding as its click handler;
     * clicks land in onCallbackClick.
     */
    private final View.OnClickListener backKeyListener;

    private InverseBindingListener messageInputandroidTextAttrChanged;

    /**
     * Pending-update bits: 0x1 URL preview, 0x2 challenge CTA visibility, 0x4 view model, 0x8 GIF
     * flag, 0x10 reply message, 0x20 file sending, 0x40 message sending, 0x80 view model property
     * 85 (only the typed text depends on it), 0x100 full rebind. Outside the constructor it is
     * changed only under synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * Contained binding for the URL preview layout in slot 8; it receives the current
     * UrlPreviewVM.
     */
    private final UrlPreviewBinding isFocusableInTouchMode;

    /**
     * Contained binding for the reply-to-message layout in slot 9; it receives the reply view
     * model, its root visibility follows whether one exists, and it gets backKeyListener as its
     * click handler.
     */
    private final ReplyToMessageBinding cursordrawableListener;

    static {
        // Slot 1, the FrameLayout, hosts two included layouts that mapBindings places in slots 8
        // and 9, matching the casts in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1, new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"}, new int[]{8, 9}, new int[]{2131558783, 2131558814});
        viewIds = new SparseIntArray();
        viewIds.put(2131363378, 10);
        viewIds.put(2131362093, 11);
        viewIds.put(2131363377, 12);
        viewIds.put(2131363045, 13);
    }

    public ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 14 views and included bindings
        // that the private constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 7 become the typed fields, and 7 is the number of observables that can be
        // registered, matching local ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7, (D11TextView)bindings[3],
                (LinearLayout)bindings[2], (CustomEditTextView)bindings[4],
                (ImageView)bindings[6], (ImageView)bindings[5],
                (ImageView)bindings[7]);
        // Two-way binding: pushes the edited text back into the view model
        messageInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String str = TextViewBindingAdapter.getTextString(messageInput);
                ChatWindowInputBarVM viewModel = ChatWindowInputBarBindingImpl.this.viewModel;
                // Skipped when no view model is bound, so text typed before setViewModel stays
                // only in the view.
                if (viewModel != null) viewModel.setTypedText(str);
            }
        };
        mDirtyFlags = -1L;
        characterCount.setTag(null);
        inputContainer.setTag(null);
        messageInput.setTag(null);
        attachButton.setTag(null);
        gifButton.setTag(null);
        sendButton.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        ((FrameLayout)bindings[1]).setTag(null);
        isFocusableInTouchMode = (UrlPreviewBinding)bindings[8];
        // Marking the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(isFocusableInTouchMode);
        cursordrawableListener = (ReplyToMessageBinding)bindings[9];
        setContainedBinding(cursordrawableListener);
        setRootTag(root);
        backKeyListener = new ClickCallback(this, 1);
        focusChangeListener1 = new FocusChangeCallback(this, 2);
        // Schedules the first pass, which attaches listeners and reads every value because every
        // mask in executeBindings includes 0x100.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (isFocusableInTouchMode.hasPendingBindings()) {
            return true;
        }
        return cursordrawableListener.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x100 alone satisfies every mask checked in
            // executeBindings, so any other pending bits are redundant.
            mDirtyFlags = 256L;
        }
        isFocusableInTouchMode.invalidateAll();
        cursordrawableListener.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the first argument given to updateRegistration; a true result means a dirty
        // bit was set and the library requests a rebind.
        switch (localFieldId) {
            case 6:
                return onMessageSendingChanged(fieldId);
            case 5:
                return onFileSendingChanged(fieldId);
            case 4:
                return onReplyMessageChanged(fieldId);
            case 3:
                return onGifEnabledChanged(fieldId);
            case 2:
                return onViewModelChanged(fieldId);
            case 1:
                return onChallengeCtaVisibilityChanged(fieldId);
            case 0:
                return onUrlPreviewChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The incoming source id is not consulted; backKeyListener, id 1, is the only click
        // callback created here, and any click clears the reply message when a view model is
        // bound.
        sourceId = 0;
        ChatWindowInputBarVM chatWindowInputBarVM = viewModel;
        if (chatWindowInputBarVM != null) sourceId = 1;
        if (sourceId != 0)
            chatWindowInputBarVM.resetReplyMessage();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatWindowInputBarVM viewModel = this.viewModel;
        Boolean gifEnabled;
        kotlin.jvm.functions.Function0<?> onAddImageClicked;
        kotlin.jvm.functions.Function0<?> onCreateContestClicked;
        boolean fileSendingEnabled;
        Drawable sendDrawable;
        boolean challengeCtaVisible;
        boolean messageSendingEnabled;
        kotlin.jvm.functions.Function0<?> onSendButtonClicked;
        kotlin.jvm.functions.Function0<?> onAddGifClicked;
        EditTextKeyListener editTextKeyListener;
        String typedText;
        ReplyToMessageVM replyToMessage;
        UrlPreviewVM urlPreview;
        boolean hasReplyToMessage;
        // Values are read only when some bit from 0x1 to 0x100 is set; otherwise every local keeps
        // its default and only the contained bindings run below.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // The five callbacks and the key listener come from plain getters, so they depend only
            // on the view model reference (0x4) or a full rebind (0x100).
            if ((dirtyFlags & 0x104L) != 0L && viewModel != null) {
                onAddImageClicked = viewModel.getOnAddImageClicked();
                onCreateContestClicked = viewModel.getOnCreateContestClicked();
                editTextKeyListener = viewModel.getEditTextKeyListener();
                onAddGifClicked = viewModel.getOnAddGifClicked();
                onSendButtonClicked = viewModel.getOnSendButtonClicked();
            } else {
                onAddImageClicked = null;
                onCreateContestClicked = null;
                editTextKeyListener = null;
                onAddGifClicked = null;
                onSendButtonClicked = null;
            }
            if ((dirtyFlags & 0x105L) != 0L) {
                ObservableField<UrlPreviewVM> currentUrlPreview;
                if (viewModel != null) {
                    currentUrlPreview = viewModel.getCurrentUrlPreview();
                } else {
                    currentUrlPreview = null;
                }
                // Registering under id 0, even with null, moves the listener to the current
                // observable and drops the old one, so a replaced view model stops driving this
                // view. Example: if only the preview field fires, flags are 0x1; 0x1 & 0x105 is
                // nonzero, so this block re-reads the preview while the 0x104 block above does not
                // run.
                updateRegistration(0, currentUrlPreview);
                if (currentUrlPreview != null) {
                    urlPreview = currentUrlPreview.get();
                } else {
                    urlPreview = null;
                }
            } else {
                urlPreview = null;
            }
            if ((dirtyFlags & 0x106L) != 0L) {
                ObservableBoolean challengeCTATextVisibility;
                if (viewModel != null) {
                    challengeCTATextVisibility = viewModel.getChallengeCTATextVisibility();
                } else {
                    challengeCTATextVisibility = null;
                }
                updateRegistration(1, challengeCTATextVisibility);
                if (challengeCTATextVisibility != null) {
                    challengeCtaVisible = challengeCTATextVisibility.get();
                } else {
                    challengeCtaVisible = false;
                }
            } else {
                challengeCtaVisible = false;
            }
            // Typed text comes from a plain getter and is refreshed on 0x80, which
            // onViewModelChanged sets for property 85, as well as on a new view model or a full
            // rebind.
            typedText = (dirtyFlags & 0x184L) != 0L && viewModel != null ? viewModel.getTypedText() : null;
            if ((dirtyFlags & 0x10cL) != 0L) {
                ObservableField gifEnabledField;
                if (viewModel != null) {
                    gifEnabledField = viewModel.isGifEnabled();
                } else {
                    gifEnabledField = null;
                }
                updateRegistration(3, gifEnabledField);
                if (gifEnabledField != null) {
                    gifEnabled = (Boolean) gifEnabledField.get();
                } else {
                    gifEnabled = null;
                }
            } else {
                gifEnabled = null;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                ObservableField currentReplyToMessage;
                if (viewModel != null) {
                    currentReplyToMessage = viewModel.getCurrentReplyToMessage();
                } else {
                    currentReplyToMessage = null;
                }
                updateRegistration(4, currentReplyToMessage);
                if (currentReplyToMessage != null) {
                    replyToMessage = (ReplyToMessageVM) currentReplyToMessage.get();
                } else {
                    replyToMessage = null;
                }
                hasReplyToMessage = replyToMessage != null;
            } else {
                replyToMessage = null;
                hasReplyToMessage = false;
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                ObservableField fileSendingField;
                if (viewModel != null) {
                    fileSendingField = viewModel.isFileSendingEnabled();
                } else {
                    fileSendingField = null;
                }
                updateRegistration(5, fileSendingField);
                // safeUnbox turns a missing field or a null value into false, so the attach button
                // stays unclickable until the flag is true.
                fileSendingEnabled = ViewDataBinding.safeUnbox(fileSendingField != null
                        ? (Boolean) fileSendingField.get() : null);
            } else {
                fileSendingEnabled = false;
            }
            long messageSendingDirty = dirtyFlags & 0x144L;
            if (messageSendingDirty != 0L) {
                ObservableField messageSendingField;
                if (viewModel != null) {
                    messageSendingField = viewModel.isMessageSendingEnabled();
                } else {
                    messageSendingField = null;
                }
                updateRegistration(6, messageSendingField);
                messageSendingEnabled = ViewDataBinding.safeUnbox(messageSendingField != null
                        ? (Boolean) messageSendingField.get() : null);
                if (messageSendingDirty != 0L) {
                    dirtyFlags |= messageSendingEnabled ? 1024L : 512L;
                }
                // The send icon follows the same flag: the enabled drawable when sending is
                // allowed, the disabled one otherwise, including when no view model is bound.
                sendDrawable = AppCompatResources.getDrawable(sendButton.getContext(),
                        messageSendingEnabled ? com.app.dream11Pro.R.drawable.ic_vector_circular_send_black
                        : com.app.dream11Pro.R.drawable.ic_vector_send_disabled);
            } else {
                sendDrawable = null;
                messageSendingEnabled = false;
            }
        } else {
            gifEnabled = null;
            onAddImageClicked = null;
            onCreateContestClicked = null;
            fileSendingEnabled = false;
            sendDrawable = null;
            challengeCtaVisible = false;
            messageSendingEnabled = false;
            onSendButtonClicked = null;
            onAddGifClicked = null;
            editTextKeyListener = null;
            typedText = null;
            replyToMessage = null;
            urlPreview = null;
            hasReplyToMessage = false;
        }
        if ((dirtyFlags & 0x106L) != 0L) {
            ViewBindingAdapters.setVisibility(characterCount, Boolean.valueOf(challengeCtaVisible));
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            // Each Function0 from the view model is bound as the action of its view; with no view
            // model these all receive null.
            ViewBindingAdapters.bindAction(inputContainer, onCreateContestClicked);
            CustomEditTextView.setOnEditTextListener(messageInput, editTextKeyListener);
            ViewBindingAdapters.bindAction(attachButton, onAddImageClicked);
            ViewBindingAdapters.bindAction(gifButton, onAddGifClicked);
            ViewBindingAdapters.bindAction(sendButton, onSendButtonClicked);
        }
        // Listeners are attached only on a full rebind
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setOnFocusChange(messageInput, focusChangeListener1);
            // Only the inverse listener is installed; the before, on and after text callbacks are
            // null, and the adapter calls the inverse listener on each text change.
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageInputandroidTextAttrChanged);
            cursordrawableListener.setClickHandler(backKeyListener);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back a value that came from this field does not disturb it.
            TextViewBindingAdapter.setText(messageInput, typedText);
        }
        if ((0x124L & dirtyFlags) != 0L) {
            attachButton.setClickable(fileSendingEnabled);
        }
        if ((0x10cL & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibility(gifButton, gifEnabled);
        }
        if ((0x144L & dirtyFlags) != 0L) {
            sendButton.setClickable(messageSendingEnabled);
            ImageViewBindingAdapter.setImageDrawable(sendButton, sendDrawable);
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            // Passes the preview, possibly null, to the contained binding, whose views update when
            // executeBindingsOn runs below.
            isFocusableInTouchMode.setViewModel(urlPreview);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            ViewBindingAdapters.setVisibility(cursordrawableListener.getRoot(), Boolean.valueOf(hasReplyToMessage));
            cursordrawableListener.setViewModel(replyToMessage);
        }
        executeBindingsOn(isFocusableInTouchMode);
        executeBindingsOn(cursordrawableListener);
    }

    private boolean onUrlPreviewChanged(int fieldId) {
        // Field id 0 means the observable itself changed; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChallengeCtaVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(int fieldId) {
        // Id 0 means any property may have changed, so every view-model-dependent value refreshes
        // through 0x4; id 85 marks only 0x80. Example: a property-85 notification leaves the flags
        // at 0x80, and only the 0x184 checks match, so just the message text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onGifEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onReplyMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onFileSendingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onMessageSendingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to both contained bindings so any lifecycle-aware values they bind
        // are observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        isFocusableInTouchMode.setLifecycleOwner(lifecycleOwner);
        cursordrawableListener.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (33 == variableId) {
            setViewModel((ChatWindowInputBarVM)value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM) {
        // Registers the view model itself under local id 2 so its property notifications reach
        // onViewModelChanged; registering a new instance releases the old one.
        updateRegistration(2, chatWindowInputBarVM);
        viewModel = chatWindowInputBarVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 33 changed, then schedules a pass that
        // reads every 0x4-gated value.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onCallbackFocusChange(boolean hasFocus) {
        // Forwards focus changes of messageInput, reported through focusChangeListener1, to the
        // view model; they are dropped when none is bound.
        boolean bool = false;
        ChatWindowInputBarVM chatWindowInputBarVM = viewModel;
        if (chatWindowInputBarVM != null) bool = true;
        if (bool)
            chatWindowInputBarVM.onMessageTextFocusChanged(hasFocus);
    }
}
