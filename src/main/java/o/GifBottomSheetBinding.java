/*
 * Keeps the GIF search bottom sheet in sync with a GifBottomSheetVM. Nine ObservableFields of the
 * view model, plus the view model itself, are watched as local fields 0 to 9. Each change sets one
 * bit in mDirtyFlags, and executeBindings turns the set bits into text, padding, callback and
 * visibility updates on the bound views. Text typed in the search box flows the other way through
 * an inverse-binding listener into setTypedText. Every read and write of the flag word happens
 * under the instance lock.
 */
package o;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

public class GifBottomSheetBinding extends GifBottomSheetBaseBinding {


  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of four views to slots 11 to 14 of the bindings array so mapBindings can find
   * them; this class reads none of those slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364038, 11);
    sViewsWithIds.put(com.alralin.commons.R.id.barrier, 12);
    sViewsWithIds.put(com.alralin.commons.R.id.guideline, 13);
    sViewsWithIds.put(2131361993, 14);
  }

  // views
  @NonNull
  private final LinearLayout emptyStateContainer;
  /**
   * Shown or hidden from viewModel.isLoading() through bit 0x8.
   */
  @NonNull
  private final ProgressBar loadingProgress;
  /**
   * Shown or hidden from viewModel.getShouldShowRecentEmptyState() through bit 0x10.
   */
  @NonNull
  private final LinearLayout recentEmptyStateContainer;
  // each bit marks an observed field that changed; 0x800 requests a full rebind
  private long mDirtyFlags = -1;
  // pushes edits of the search text back into the view model
  private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change once the watcher is attached during a full rebind; it does nothing
    // while no view model is set.
    @Override
    public void onChange() {
      String typedText = TextViewBindingAdapter.getTextString(GifBottomSheetBinding.this.searchText);
      GifBottomSheetVM viewModel = GifBottomSheetBinding.this.viewModel;

      if (viewModel != null) {
        viewModel.setTypedText(typedText);
      }
    }
  };

  /**
   * mapBindings walks the inflated tree under root and returns a 15-slot array of views, filled
   * from binding tags and from sViewsWithIds.
   */
  public GifBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private GifBottomSheetBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
    // Slots 0 to 7 go to the base-class view fields, and 10 is the number of observed local
    // fields, which onFieldChange numbers 0 to 9.
    super(bindingComponent, root, 10
        , (CustomEditTextView) bindings[3]
        , (GiphyGridView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (CustomTabLayout) bindings[6]
        , (View) bindings[5]
    );
    // Clears the binding tags that inflation left on the views. setRootTag then links root to this
    // binding, and invalidateAll schedules the first full bind.
    this.searchText.setTag(null);
    this.giphyGridView.setTag(null);
    this.searchBack.setTag(null);
    this.searchCancel.setTag(null);
    this.rootLayout.setTag(null);
    this.searchContainer.setTag(null);
    this.loadingProgress = (ProgressBar) bindings[10];
    this.loadingProgress.setTag(null);
    this.emptyStateContainer = (LinearLayout) bindings[8];
    this.emptyStateContainer.setTag(null);
    this.recentEmptyStateContainer = (LinearLayout) bindings[9];
    this.recentEmptyStateContainer.setTag(null);
    this.tagsTabLayout.setTag(null);
    this.searchSeparator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs. 0x800 is part of every mask that executeBindings tests, so
      // this one bit rewrites every view and attaches the text watcher.
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after any field change
      // until the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 21 is the variable id for viewModel; any other id returns false and changes nothing.
    if (21 == variableId) {
      setViewModel((GifBottomSheetVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GifBottomSheetVM viewModel) {
    // Registers the new view model as local field 5 and drops the listener on the previous one, so
    // its property changes reach onChangeViewModel. Bit 0x20 then makes executeBindings re-read
    // every derived value and re-register the nested fields.
    updateRegistration(5, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Slot n raises bit 1 << n; the view
    // model slot 5 can also raise 0x400. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0:
        return onChangeShouldShowSearchBack(fieldId);
      case 1:
        return onChangeShouldShowSearchTags(fieldId);
      case 2:
        return onChangeShouldShowEmptyState(fieldId);
      case 3:
        return onChangeLoading(fieldId);
      case 4:
        return onChangeShouldShowRecentEmptyState(fieldId);
      case 5:
        return onChangeViewModel(fieldId);
      case 6:
        return onChangeEmojiOrStickerSelected(fieldId);
      case 7:
        return onChangeShowCloseField(fieldId);
      case 8:
        return onChangeShouldShowSearch(fieldId);
      case 9:
        return onChangeShouldShowGiphyView(fieldId);
    }
    return false;
  }

  private boolean onChangeShouldShowSearchBack(int fieldId) {
    // fieldId 0 is how an ObservableField reports set(), meaning the whole value changed; any
    // other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShouldShowSearchTags(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShouldShowEmptyState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShouldShowRecentEmptyState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // The only named property handled here. Its bit 0x400 appears only in the typedText mask
    // 0xc20, so such a change re-reads and re-sets the search text without touching other views.
    if (fieldId == 85) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmojiOrStickerSelected(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShowCloseField(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShouldShowSearch(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeShouldShowGiphyView(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes and clears the flags in one locked step. A change that arrives while views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GifBottomSheetVM viewModel = this.viewModel;
    float gridPadding = 0.0F;
    Boolean giphyViewVisible;
    Boolean searchVisible;
    Boolean searchBackVisible;
    String typedText;
    kotlin.jvm.functions.Function0<kotlin.Unit> onSearchBackClick;
    Boolean closeVisible;
    GPHGridCallback giphyCallback;
    Boolean emptyStateVisible;
    Boolean loadingVisible;
    kotlin.jvm.functions.Function0<kotlin.Unit> onSearchCancelClick;
    Boolean tagsVisible;
    Boolean recentEmptyStateVisible;

    if ((dirtyFlags & 0xfffL) != 0) {
      // Each mask is the field's own bit plus 0x20 for a replaced view model plus 0x800 for a full
      // rebind. For example, 0x821 = 0x800 | 0x20 | 0x1, so back-button visibility is recomputed
      // when shouldShowSearchBack fires, when the view model changes, or after invalidateAll.
      if ((dirtyFlags & 0x821L) != 0) {
        // read viewModel.shouldShowSearchBack
        ObservableField<Boolean> shouldShowSearchBack;
        if (viewModel != null) {
          shouldShowSearchBack = viewModel.getShouldShowSearchBack();
        } else {
          shouldShowSearchBack = null;
        }
        // Registration is redone on every read so slot 0 follows the field of the current view
        // model. Passing null clears the slot when no view model is set.
        updateRegistration(0, shouldShowSearchBack);
        if (shouldShowSearchBack != null) {
          searchBackVisible = shouldShowSearchBack.get();
        } else {
          searchBackVisible = null;
        }
      } else {
        searchBackVisible = null;
      }
      // read viewModel.typedText
      typedText = (dirtyFlags & 0xc20L) != 0 && viewModel != null ? viewModel.getTypedText() : null;
      if ((dirtyFlags & 0x822L) != 0) {
        // read viewModel.shouldShowSearchTags
        ObservableField<Boolean> shouldShowSearchTags;
        if (viewModel != null) {
          shouldShowSearchTags = viewModel.getShouldShowSearchTags();
        } else {
          shouldShowSearchTags = null;
        }
        updateRegistration(1, shouldShowSearchTags);
        if (shouldShowSearchTags != null) {
          tagsVisible = shouldShowSearchTags.get();
        } else {
          tagsVisible = null;
        }
      } else {
        tagsVisible = null;
      }
      if ((dirtyFlags & 0x824L) != 0) {
        // read viewModel.shouldShowEmptyState
        ObservableField<Boolean> shouldShowEmptyState;
        if (viewModel != null) {
          shouldShowEmptyState = viewModel.getShouldShowEmptyState();
        } else {
          shouldShowEmptyState = null;
        }
        updateRegistration(2, shouldShowEmptyState);
        if (shouldShowEmptyState != null) {
          emptyStateVisible = shouldShowEmptyState.get();
        } else {
          emptyStateVisible = null;
        }
      } else {
        emptyStateVisible = null;
      }
      if ((dirtyFlags & 0x828L) != 0) {
        // read viewModel.loading
        ObservableField<Boolean> loading;
        if (viewModel != null) {
          loading = viewModel.isLoading();
        } else {
          loading = null;
        }
        updateRegistration(3, loading);
        if (loading != null) {
          loadingVisible = loading.get();
        } else {
          loadingVisible = null;
        }
      } else {
        loadingVisible = null;
      }
      if ((dirtyFlags & 0x830L) != 0) {
        // read viewModel.shouldShowRecentEmptyState
        ObservableField<Boolean> shouldShowRecentEmptyState;
        if (viewModel != null) {
          shouldShowRecentEmptyState = viewModel.getShouldShowRecentEmptyState();
        } else {
          shouldShowRecentEmptyState = null;
        }
        updateRegistration(4, shouldShowRecentEmptyState);
        if (shouldShowRecentEmptyState != null) {
          recentEmptyStateVisible = shouldShowRecentEmptyState.get();
        } else {
          recentEmptyStateVisible = null;
        }
      } else {
        recentEmptyStateVisible = null;
      }
      // The two click lambdas and the grid callback come from plain getters, not observed fields.
      // They are re-read only when the view model is replaced or on a full rebind.
      if ((dirtyFlags & 0x820L) != 0 && viewModel != null) {
        // read viewModel.onSearchBackClick
        onSearchBackClick = viewModel.getOnSearchBackClick();
        // read viewModel.onSearchCancelClick
        onSearchCancelClick = viewModel.getOnSearchCancelClick();
        // read viewModel.giphyCallback
        giphyCallback = viewModel.getGiphyCallback();
      } else {
        onSearchBackClick = null;
        onSearchCancelClick = null;
        giphyCallback = null;
      }
      long emojiDirtyFlags = dirtyFlags & 0x860L;
      if (emojiDirtyFlags != 0) {
        // read viewModel.emojiORStickerSelected
        ObservableField emojiORStickerSelected;
        if (viewModel != null) {
          emojiORStickerSelected = viewModel.isEmojiORStickerSelected();
        } else {
          emojiORStickerSelected = null;
        }
        updateRegistration(6, emojiORStickerSelected);
        // safeUnbox turns a null field or a null value into false, so a missing view model gives
        // the unselected padding.
        boolean selected = safeUnbox(emojiORStickerSelected != null
            ? (Boolean) emojiORStickerSelected.get() : null);
        if (emojiDirtyFlags != 0) {
          dirtyFlags |= selected ? 0x2000L : 0x1000L;
        }
        Resources resources;
        int dimenId;
        // When the field holds true the first dimension resource is read; false or null reads the
        // second. The pixel value from getDimension becomes both the left and the right padding of
        // the grid.
        if (selected) {
          resources = giphyGridView.getResources();
          dimenId = 2131165385;
        } else {
          resources = giphyGridView.getResources();
          dimenId = 2131165386;
        }
        gridPadding = resources.getDimension(dimenId);
      }
      if ((dirtyFlags & 0x8a0L) != 0) {
        // read viewModel.showCloseField
        ObservableField showCloseField;
        if (viewModel != null) {
          showCloseField = viewModel.getShowCloseField();
        } else {
          showCloseField = null;
        }
        updateRegistration(7, showCloseField);
        if (showCloseField != null) {
          closeVisible = (Boolean) showCloseField.get();
        } else {
          closeVisible = null;
        }
      } else {
        closeVisible = null;
      }
      if ((dirtyFlags & 0x920L) != 0) {
        // read viewModel.shouldShowSearch
        ObservableField shouldShowSearch;
        if (viewModel != null) {
          shouldShowSearch = viewModel.getShouldShowSearch();
        } else {
          shouldShowSearch = null;
        }
        updateRegistration(8, shouldShowSearch);
        if (shouldShowSearch != null) {
          searchVisible = (Boolean) shouldShowSearch.get();
        } else {
          searchVisible = null;
        }
      } else {
        searchVisible = null;
      }
      if ((dirtyFlags & 0xa20L) != 0) {
        // read viewModel.shouldShowGiphyView
        ObservableField<Boolean> shouldShowGiphyView;
        if (viewModel != null) {
          shouldShowGiphyView = viewModel.getShouldShowGiphyView();
        } else {
          shouldShowGiphyView = null;
        }
        updateRegistration(9, shouldShowGiphyView);
        if (shouldShowGiphyView != null) {
          giphyViewVisible = shouldShowGiphyView.get();
        } else {
          giphyViewVisible = null;
        }
      } else {
        giphyViewVisible = null;
      }
    } else {
      giphyViewVisible = null;
      searchVisible = null;
      gridPadding = 0.0F;
      searchBackVisible = null;
      typedText = null;
      recentEmptyStateVisible = null;
      onSearchBackClick = null;
      closeVisible = null;
      giphyCallback = null;
      tagsVisible = null;
      emptyStateVisible = null;
      loadingVisible = null;
      onSearchCancelClick = null;
    }

    // Only a view model swap, bit 0x400 or a full rebind rewrites the text, so unrelated field
    // changes leave the search box alone.
    if ((dirtyFlags & 0xc20L) != 0) {
      TextViewBindingAdapter.setText(this.searchText, typedText);
    }
    // The watcher is attached only on a full rebind. It stays in place across view model changes
    // and reads the current viewModel at each edit.
    if ((dirtyFlags & 0x800L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.searchText, null, null, null, searchTextAttrChanged);
    }
    if ((dirtyFlags & 0x860L) != 0) {
      ViewBindingAdapter.setPaddingLeft(this.giphyGridView, gridPadding);
      ViewBindingAdapter.setPaddingRight(this.giphyGridView, gridPadding);
    }
    if ((dirtyFlags & 0xa20L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.giphyGridView, giphyViewVisible);
    }
    // Clicks on searchBack and searchCancel run the view model's lambdas. With no view model, null
    // is passed for all three.
    if ((dirtyFlags & 0x820L) != 0) {
      BindingAdaptersKt.setGiphyCallback(this.giphyGridView, giphyCallback);
      BindingAdaptersKt.setOnClick(this.searchBack, onSearchBackClick);
      BindingAdaptersKt.setOnClick(this.searchCancel, onSearchCancelClick);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.searchBack, searchBackVisible);
    }
    if ((dirtyFlags & 0x8a0L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.searchCancel, closeVisible);
    }
    // The search container and its separator read the same value, so they are always shown or
    // hidden together.
    if ((dirtyFlags & 0x920L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.searchContainer, searchVisible);
      BindingAdaptersKt.setVisibilityBinding(this.searchSeparator, searchVisible);
    }
    if ((dirtyFlags & 0x828L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.loadingProgress, loadingVisible);
    }
    if ((dirtyFlags & 0x824L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.emptyStateContainer, emptyStateVisible);
    }
    if ((dirtyFlags & 0x830L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.recentEmptyStateContainer, recentEmptyStateVisible);
    }
    if ((dirtyFlags & 0x822L) != 0) {
      BindingAdaptersKt.setVisibilityBinding(this.tagsTabLayout, tagsVisible);
    }
  }
}
