/*
 * Binds a chat toolbar layout of seven views to a view model whose observable fields drive the
 * title, subtitle, avatar picture and the visibility of the more and mute buttons. Changes are
 * recorded as bits in mDirtyFlags: onFieldChange sets one bit per observed field, setViewModel
 * sets 0x20 and invalidateAll sets 0x40. executeBindings takes the bits out under the lock,
 * re-reads only the fields whose masks overlap them, then applies just those views. Clicks on the
 * close, mute and more buttons come back through onCallbackClick, which forwards them to the view
 * model's handler.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatToolbarBindingImpl extends ChatToolbarBinding implements ClickCallback.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChatToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views of the layout by index; index 0 is the root
        // LinearLayout and indices 1 to 6 go to the superclass as the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots this binding uses, matching ids 0 to 4 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.garmeza.design.textview.D11TextView) bindings[4]
            , (com.app.dream11.ui.CircularImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.garmeza.design.textview.D11TextView) bindings[3]
            );
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.closeButton.setTag(null);
        this.moreButton.setTag(null);
        this.muteButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        // Each callback carries a source id that onCallbackClick switches on: executeBindings
        // gives 1 to close, 2 to mute and 3 to more.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Called after the callbacks exist, so the first executeBindings, driven by the 0x40 bit,
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 is part of every mask tested in
                // executeBindings and alone forces every field to be re-read, every view to be
                // refreshed and the click listeners to be attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the lock pairs with the
            // writes in the change handlers and in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows nothing was set.
        if (7 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.ChatToolbarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.dream11.chat.viewmodels.ChatToolbarVM Handler) {
        this.viewModel = Handler;
        synchronized(this) {
            // 0x20 appears in every field mask but not in 0x40, so a new view model makes
            // executeBindings re-read all five fields and the click action and re-register the new
            // model's fields, without reattaching the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 minimize visible, 1 title, 2
        // show menu, 3 picture, 4 subtitle; the handlers set the matching bits 0x1, 0x2, 0x4, 0x8
        // and 0x10.
        switch (localFieldId) {
            case 0 :
                return onMinimizeButtonVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChatTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onShowMenuIconChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChatPicChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onMinimizeButtonVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> vMMinimizeButtonVisible, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true, which lets the binding schedule a
        // rebind; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatTitleChanged(androidx.databinding.ObservableField<java.lang.String> vMChatTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowMenuIconChanged(androidx.databinding.ObservableField<java.lang.Boolean> vMShowMenuIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatPicChanged(androidx.databinding.ObservableField<java.lang.String> vMChatPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> vMSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive while the rest of
        // this method runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vMMinimizeButtonVisibleGet = null;
        java.lang.String vMChatPicGet = null;
        java.lang.Boolean vMShowMenuIconGet = null;
        java.lang.String vMSubtitleGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vMOnClick = null;
        java.lang.String vMChatTitleGet = null;

        // The view model is read once into a local, so a concurrent setViewModel cannot switch
        // models midway through one pass.
        com.app.dream11.chat.viewmodels.ChatToolbarVM handler = viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> vMMinimizeButtonVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vMShowMenuIcon = null;
        androidx.databinding.ObservableField<java.lang.String> vMChatPic = null;
        androidx.databinding.ObservableField<java.lang.String> vMSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> vMChatTitle = null;

        // 0x7f covers all seven bits; the field reads below happen only when at least one is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each field is read when its own bit, the view model bit 0x20 or the full refresh bit
            // 0x40 is set. For example 0x61 is 0x40 | 0x20 | 0x1, so a change to the minimize
            // field alone (flags 0x1) enters this block and no other field block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (handler != null) {
                        // read vM.minimizeButtonVisible
                        vMMinimizeButtonVisible = handler.isMinimizeButtonVisible();
                    }
                    // Registration runs even with a null field, replacing whatever was watched in
                    // slot 0, so a field from an earlier view model no longer triggers
                    // onFieldChange.
                    updateRegistration(0, vMMinimizeButtonVisible);


                    if (vMMinimizeButtonVisible != null) {
                        // read vM.minimizeButtonVisible.get()
                        vMMinimizeButtonVisibleGet = vMMinimizeButtonVisible.get();
                    }
            }
            // The click action is not observable and has no slot, so only a new view model or a
            // full refresh reloads it.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (handler != null) {
                        // read vM.onClick
                        vMOnClick = handler.getOnClick();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (handler != null) {
                        // read vM.chatTitle
                        vMChatTitle = handler.getChatTitle();
                    }
                    updateRegistration(1, vMChatTitle);


                    if (vMChatTitle != null) {
                        // read vM.chatTitle.get()
                        vMChatTitleGet = vMChatTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (handler != null) {
                        // read vM.showMenuIcon
                        vMShowMenuIcon = handler.getShowMenuIcon();
                    }
                    updateRegistration(2, vMShowMenuIcon);


                    if (vMShowMenuIcon != null) {
                        // read vM.showMenuIcon.get()
                        vMShowMenuIconGet = vMShowMenuIcon.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (handler != null) {
                        // read vM.chatPic
                        vMChatPic = handler.getChatPic();
                    }
                    updateRegistration(3, vMChatPic);


                    if (vMChatPic != null) {
                        // read vM.chatPic.get()
                        vMChatPicGet = vMChatPic.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (handler != null) {
                        // read vM.subtitle
                        vMSubtitle = handler.getSubtitle();
                    }
                    updateRegistration(4, vMSubtitle);


                    if (vMSubtitle != null) {
                        // read vM.subtitle.get()
                        vMSubtitleGet = vMSubtitle.get();
                    }
            }
        }
        // The view updates run outside the lock on the same local flags, so each view is touched
        // only when its value was read above in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, vMSubtitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The default profile drawable is resolved on each pass and handed to ImageLoader
            // together with the picture value, which is null when the view model or its field is
            // null.
            ImageLoader.loadImageOrFile(this.avatarView, vMChatPicGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), null);
        }
        // The listeners depend on no view model data, so they are attached only on a full refresh,
        // which the constructor requests.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
            this.moreButton.setOnClickListener(mCallback3);
            this.muteButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapters.setVisibility(this.moreButton, vMShowMenuIconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The mute button's visibility follows the minimize button field rather than a field
            // of its own.
            ViewBindingAdapters.setVisibility(this.muteButton, vMMinimizeButtonVisibleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no view model the action is null, and that null is still passed to the adapter.
            ViewBindingAdapters.bindAction(this.rootLayout, vMOnClick);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vMChatTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.dream11.chat.viewmodels.ChatToolbarVM handler = viewModel;
        // vM != null
        boolean vMJavaLangObjectNull = false;



        // Nothing happens when the view model or its handler is null, so clicks before a view
        // model is set are dropped.
        switch(sourceId) {
            // Source 3 is the more button.
            case 3: {
                // vM != null
                vMJavaLangObjectNull = (handler) != (null);
                if (vMJavaLangObjectNull) {




                    com.app.dream11.chat.viewmodels.ChatToolbarVM.Handler handlerRef = handler.getHandler();
                    // vM.handler != null
                    boolean vMHandlerJavaLangObjectNull = false;
                    vMHandlerJavaLangObjectNull = (handlerRef) != (null);
                    if (vMHandlerJavaLangObjectNull) {




                        handlerRef.onMenuItemClicked();
                    }
                }
                break;
            }
            // Source 1 is the close button.
            case 1: {
                // vM != null
                vMJavaLangObjectNull = (handler) != (null);
                if (vMJavaLangObjectNull) {




                    com.app.dream11.chat.viewmodels.ChatToolbarVM.Handler handlerRef = handler.getHandler();
                    // vM.handler != null
                    boolean vMHandlerJavaLangObjectNull = false;
                    vMHandlerJavaLangObjectNull = (handlerRef) != (null);
                    if (vMHandlerJavaLangObjectNull) {




                        handlerRef.onBackClicked();
                    }
                }
                break;
            }
            // Source 2 is the mute button.
            case 2: {
                // vM != null
                vMJavaLangObjectNull = (handler) != (null);
                if (vMJavaLangObjectNull) {




                    com.app.dream11.chat.viewmodels.ChatToolbarVM.Handler handlerRef = handler.getHandler();
                    // vM.handler != null
                    boolean vMHandlerJavaLangObjectNull = false;
                    vMHandlerJavaLangObjectNull = (handlerRef) != (null);
                    if (vMHandlerJavaLangObjectNull) {




                        handlerRef.onMinimizeClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.minimizeButtonVisible
        flag 1 (0x2L): vM.chatTitle
        flag 2 (0x4L): vM.showMenuIcon
        flag 3 (0x8L): vM.chatPic
        flag 4 (0x10L): vM.subtitle
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
