/*
 * Binds a head-to-head band view model to a band layout. The layout has a frame that runs a
 * fade-in animation, a container and an empty-state band whose visibility follows view-model
 * flags, a score and label for the own side, and a score and team name for the opponent. Each
 * observable taken from the view model is registered under a local field id, and when one changes,
 * onFieldChange sets the matching dirty bit so a rebind is requested. executeBindings then takes
 * and clears the bits under the lock, reads only the values whose bits are set, derives colors,
 * fonts, padding and a drawable from the two winning flags, and pushes them into the views.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

import o.BindingAdaptersKt;

public class ChatListH2HBandBindingImpl
        extends ChatListH2HBandBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps two view ids to binding slots 8 and 9, beyond the eight views in slots 0 to 7 that the
     * constructor uses, which is why mapBindings is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362944, 8);
        sViewsWithIds.put(2131363889, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout h2hBandContainer;
    private final FrameLayout h2hBandFrame;
    private final FrameLayout h2hEmptyBand;
    /**
     * Holds one bit per local field (1 to 256 for fields 0 to 8) plus 512 for a full refresh. It
     * starts at -1, but the constructor's invalidateAll call replaces that with 512 before any
     * pass runs. Every read and write happens under synchronized (this).
     */
    private long dirtyFlags = -1L;

    public ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        // The slot count of 10 is the eight views taken from bindings plus the two id-mapped views
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludedLayouts, sViewsWithIds));
    }

    private ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The five view arguments fill the superclass fields, and 9 is the number of observable
        // local fields, matching ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9, (ImageView) bindings[4], (
                        D11TextView) bindings[2], (
                        D11TextView) bindings[3], (
                        D11TextView) bindings[6], (
                        D11TextView) bindings[5]
        );
        // Each tag is cleared once mapBindings has located the views by it.
        this.imageView.setTag(null);
        this.h2hBandFrame = (FrameLayout) bindings[0];
        this.h2hBandFrame.setTag(null);
        this.h2hBandContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.h2hBandContainer.setTag(null);
        this.h2hEmptyBand = (FrameLayout) bindings[7];
        this.h2hEmptyBand.setTag(null);
        this.opponentScoreText.setTag(null);
        this.opponentTeamNameText.setTag(null);
        this.selfWinningText.setTag(null);
        this.selfScoreText.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view is written even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No field handler sets 512, and every mask in executeBindings includes it, so a full
            // refresh redoes every view group.
            this.dirtyFlags = 512L;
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
        // 29 is the id this binding answers to, the same one setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (29 == variableId) {
            setViewModel((ChatListH2HBandVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatListH2HBandVM ViewModel) {
        // Registers the view model itself as local field 0, so a whole-object change on it reaches
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;

        synchronized (this) {
            // Bit 1 is part of every mask in executeBindings, so a new view model refreshes all
            // views from its fields.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration, and each handler sets 1
        // shifted left by that id. For example, id 6 (opponent score) sets 64.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(fieldId);
            case 1:
                return onSelfWinningChanged(fieldId);
            case 2:
                return onOpponentWinningChanged(fieldId);
            case 3:
                return onOpponentTeamNameChanged(fieldId);
            case 4:
                return onShouldShowH2HBandChanged(fieldId);
            case 5:
                return onShouldShowAnimationChanged(fieldId);
            case 6:
                return onOpponentScoreChanged(fieldId);
            case 7:
                return onShouldShowH2HEmptyBandChanged(fieldId);
            case 8:
                return onSelfScoreChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler marks its bit only for fieldId 0, a change of the whole observable. Other
     * property ids are ignored and return false, so no rebind is requested for them.
     */
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentWinningChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentTeamNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowH2HBandChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowAnimationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpponentScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onShouldShowH2HEmptyBandChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelfScoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        AnimationEndListener animListener;
        long dirtyFlags;
        Drawable trophyDrawable;
        int selfWinningTextColor;
        int selfScoreTextColor;
        int opponentScoreTextColor;
        int opponentTeamNameTextColor;
        String sOpponentScore;
        String opponentTeamNameString;
        String selfScoreString;
        int fadeInAnimation;
        Boolean selfWinningValue;
        Boolean shouldShowH2HBandValue;
        Boolean shouldShowH2HEmptyBandValue;
        boolean selfWinning;
        boolean opponentWinning;
        boolean hideAnimation;
        float opponentTeamNameTextPadding = 0.0F;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        ChatListH2HBandVM viewModel = this.viewModel;
        // 1023 covers every stored bit from 1 to 512. With none set, all values keep their
        // defaults and no view is touched, since each apply block below checks its own mask.
        if ((1023 & dirtyFlags) != 0L) {
            // 515 is 512 + 2 + 1: a full refresh, a change of the self-winning field, or a new
            // view model.
            if ((515 & dirtyFlags) != 0) {
                ObservableField isSelfWinning;
                if (viewModel != null) {
                    isSelfWinning = viewModel.isSelfWinning();
                } else {
                    isSelfWinning = null;
                }
                // Registering again on each pass moves the listener to whatever field object the
                // current view model returns, or to null when there is no model.
                updateRegistration(1, isSelfWinning);
                if (isSelfWinning != null) {
                    selfWinningValue = (Boolean) isSelfWinning.get();
                } else {
                    selfWinningValue = null;
                }
                // A missing field or a null value unboxes to false.
                selfWinning = androidx.databinding.ViewDataBinding.safeUnbox(selfWinningValue);
                if ((515 & dirtyFlags) != 0) {
                    if (selfWinning) {
                        // These high bits exist only in this local copy and are never stored back.
                        // They record which branch was taken, so the font lookups below fetch only
                        // the fonts needed. Of the self bits, 32768 and 134217728 (true) and 16384
                        // and 67108864 (false) are tested there.
                        dirtyFlags |= 2048 | 32768 | 524288;
                        dirtyFlags = dirtyFlags | 134217728;
                    } else {
                        dirtyFlags |= 1024 | 16384 | 262144;
                        dirtyFlags = dirtyFlags | 67108864;
                    }
                }
                if (selfWinning) {
                    // Label and score share one color resource when the own side is winning and
                    // another when it is not.
                    selfWinningTextColor = getColorFromResource(this.selfWinningText, 2131099891);
                } else {
                    selfWinningTextColor = getColorFromResource(this.selfWinningText, 2131099890);
                }
                if (selfWinning) {
                    selfScoreTextColor = getColorFromResource(this.selfScoreText, 2131099891);
                } else {
                    selfScoreTextColor = getColorFromResource(this.selfScoreText, 2131099890);
                }
            } else {
                selfWinningValue = null;
                selfWinning = false;
                selfWinningTextColor = 0;
                selfScoreTextColor = 0;
            }
            // 545 is 512 + 32 + 1. The animation id and listener are read from the view model only
            // on this path and default to 0 and null otherwise.
            if ((545 & dirtyFlags) != 0) {
                ObservableBoolean shouldShowAnimation;
                if (viewModel != null) {
                    fadeInAnimation = viewModel.getFadeInAnimation();
                    shouldShowAnimation = viewModel.getShouldShowAnimation();
                    animListener = viewModel.getAnimListener();
                } else {
                    shouldShowAnimation = null;
                    fadeInAnimation = 0;
                    animListener = null;
                }
                updateRegistration(5, shouldShowAnimation);
                // Inverted, so a missing or false show-animation flag yields hideAnimation true.
                hideAnimation = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
            } else {
                hideAnimation = false;
                fadeInAnimation = 0;
                animListener = null;
            }
            // 517 is 512 + 4 + 1, and the opponent's color, padding, drawable and score color
            // below all switch on this one flag.
            if ((517 & dirtyFlags) != 0) {
                ObservableField isOpponentWinning;
                if (viewModel != null) {
                    isOpponentWinning = viewModel.isOpponentWinning();
                } else {
                    isOpponentWinning = null;
                }
                updateRegistration(2, isOpponentWinning);
                opponentWinning = androidx.databinding.ViewDataBinding.safeUnbox(isOpponentWinning != null
                        ? (Boolean) isOpponentWinning.get() : null);
                if ((517 & dirtyFlags) != 0) {
                    if (opponentWinning) {
                        // Of these, the font masks below test 2097152 (medium) and 33554432
                        // (bold), while the false branch's 1048576 and 16777216 are tested for the
                        // regular font.
                        dirtyFlags |= 8192 | 131072 | 2097152 | 8388608 | 33554432;
                        dirtyFlags = dirtyFlags | 536870912;
                    } else {
                        dirtyFlags |= 4096 | 65536 | 1048576 | 4194304 | 16777216;
                        dirtyFlags = dirtyFlags | 268435456;
                    }
                }
                if (opponentWinning) {
                    opponentTeamNameTextColor = getColorFromResource(this.opponentTeamNameText, 2131099891);
                } else {
                    opponentTeamNameTextColor = getColorFromResource(this.opponentTeamNameText, 2131099890);
                }
                if (opponentWinning) {
                    // Left padding comes from one of two dimension resources, chosen by whether
                    // the opponent is winning.
                    opponentTeamNameTextPadding = this.opponentTeamNameText.getResources().getDimension(2131165382);
                } else {
                    opponentTeamNameTextPadding = this.opponentTeamNameText.getResources().getDimension(2131165387);
                }
                if (opponentWinning) {
                    // The drawable is loaded only when the opponent is winning; otherwise null is
                    // passed as the left drawable.
                    trophyDrawable = AppCompatResources.getDrawable(this.opponentTeamNameText.getContext(),
                            com.app.dream11Pro.R.drawable.ic_vector_trophy_vs);
                } else {
                    trophyDrawable = null;
                }
                if (opponentWinning) {
                    opponentScoreTextColor = getColorFromResource(this.opponentScoreText, 2131099891);
                } else {
                    opponentScoreTextColor = getColorFromResource(this.opponentScoreText, 2131099890);
                }
            } else {
                opponentScoreTextColor = 0;
                opponentWinning = false;
                opponentTeamNameTextColor = 0;
                trophyDrawable = null;
            }
            // Each remaining block uses mask 512 + 1 + its own field bit: 521 team name, 529 band
            // flag, 577 opponent score, 641 empty-band flag, 769 own score.
            if ((521 & dirtyFlags) != 0) {
                ObservableField opponentTeamName;
                if (viewModel != null) {
                    opponentTeamName = viewModel.getOpponentTeamName();
                } else {
                    opponentTeamName = null;
                }
                updateRegistration(3, opponentTeamName);
                if (opponentTeamName != null) {
                    opponentTeamNameString = (String) opponentTeamName.get();
                } else {
                    opponentTeamNameString = null;
                }
            } else {
                opponentTeamNameString = null;
            }
            if ((529 & dirtyFlags) != 0) {
                ObservableField shouldShowH2HBand;
                if (viewModel != null) {
                    shouldShowH2HBand = viewModel.getShouldShowH2HBand();
                } else {
                    shouldShowH2HBand = null;
                }
                updateRegistration(4, shouldShowH2HBand);
                if (shouldShowH2HBand != null) {
                    shouldShowH2HBandValue = (Boolean) shouldShowH2HBand.get();
                } else {
                    shouldShowH2HBandValue = null;
                }
            } else {
                shouldShowH2HBandValue = null;
            }
            if ((577 & dirtyFlags) != 0) {
                ObservableField opponentScore;
                if (viewModel != null) {
                    opponentScore = viewModel.getOpponentScore();
                } else {
                    opponentScore = null;
                }
                updateRegistration(6, opponentScore);
                Integer opponentScoreValue = opponentScore != null ? (Integer) opponentScore.get() : null;
                // Appending the Integer to an empty builder turns it into its decimal text; for
                // example, 42 gives "42".
                sOpponentScore = new StringBuilder("").append(opponentScoreValue).toString();
            } else {
                sOpponentScore = null;
            }
            if ((641 & dirtyFlags) != 0) {
                ObservableField shouldShowH2HEmptyBand;
                if (viewModel != null) {
                    shouldShowH2HEmptyBand = viewModel.getShouldShowH2HEmptyBand();
                } else {
                    shouldShowH2HEmptyBand = null;
                }
                updateRegistration(7, shouldShowH2HEmptyBand);
                if (shouldShowH2HEmptyBand != null) {
                    shouldShowH2HEmptyBandValue = (Boolean) shouldShowH2HEmptyBand.get();
                } else {
                    shouldShowH2HEmptyBandValue = null;
                }
            } else {
                shouldShowH2HEmptyBandValue = null;
            }
            if ((769 & dirtyFlags) != 0) {
                ObservableField selfScore;
                if (viewModel != null) {
                    selfScore = viewModel.getSelfScore();
                } else {
                    selfScore = null;
                }
                updateRegistration(8, selfScore);
                Integer selfScoreValue = selfScore != null ? (Integer) selfScore.get() : null;
                selfScoreString = new StringBuilder("").append(selfScoreValue).toString();
            } else {
                selfScoreString = null;
            }
        } else {
            selfScoreTextColor = 0;
            shouldShowH2HBandValue = null;
            opponentScoreTextColor = 0;
            animListener = null;
            fadeInAnimation = 0;
            shouldShowH2HEmptyBandValue = null;
            selfWinningValue = null;
            selfWinning = false;
            opponentTeamNameTextPadding = 0.0F;
            hideAnimation = false;
            trophyDrawable = null;
            selfWinningTextColor = 0;
            selfScoreString = null;
            opponentTeamNameString = null;
            sOpponentScore = null;
            opponentTeamNameTextColor = 0;
            opponentWinning = false;
        }
        int mediumFont;
        // 0x208000 is 2097152 + 32768, the opponent-winning and self-winning bits set above, so
        // the medium font is fetched only when some side is winning and a view model exists.
        if ((0x208000L & dirtyFlags) != 0 && viewModel != null) {
            mediumFont = viewModel.getMediumFont();
        } else {
            mediumFont = 0;
        }
        int boldFont;
        // 0xa000000 is 134217728 + 33554432, so the bold font is needed only when the own side or
        // the opponent is winning.
        if ((0xa000000L & dirtyFlags) != 0 && viewModel != null) {
            boldFont = viewModel.getBoldFont();
        } else {
            boldFont = 0;
        }
        int regularFont;
        // 0x5104000 is 67108864 + 16777216 + 1048576 + 16384, bits from both not-winning branches,
        // so regular is fetched when either side is not winning. For example, self winning and
        // opponent not sets 32768, 134217728, 1048576 and 16777216, so all three fonts are read.
        if ((0x5104000L & dirtyFlags) != 0 && viewModel != null) {
            regularFont = viewModel.getRegularFont();
        } else {
            regularFont = 0;
        }
        // the winning side gets the bold or medium font, the other side the regular one
        int selfWinningTextFont;
        int selfScoreTextFont;
        if ((515 & dirtyFlags) != 0) {
            selfScoreTextFont = selfWinning ? boldFont : regularFont;
            selfWinningTextFont = selfWinning ? mediumFont : regularFont;
        } else {
            selfWinningTextFont = 0;
            selfScoreTextFont = 0;
        }
        int opponentScoreTextFont;
        int opponentTeamNameTextFont;
        if ((517 & dirtyFlags) != 0) {
            opponentScoreTextFont = opponentWinning ? boldFont : regularFont;
            opponentTeamNameTextFont = opponentWinning ? mediumFont : regularFont;
        } else {
            opponentScoreTextFont = 0;
            opponentTeamNameTextFont = 0;
        }
        // Apply phase: each view group is written only when its mask matches, so a field that did
        // not change costs no view work.
        if ((515 & dirtyFlags) != 0) {
            // The image's visibility follows the raw self-winning Boolean, null included, not the
            // unboxed flag.
            BindingAdaptersKt.setVisibilityBinding(this.imageView, selfWinningValue);
            this.selfWinningText.setTextColor(selfWinningTextColor);
            BindingAdaptersKt.setTextFontResource(this.selfWinningText, selfWinningTextFont);
            this.selfScoreText.setTextColor(selfScoreTextColor);
            BindingAdaptersKt.setTextFontResource(this.selfScoreText, selfScoreTextFont);
        }
        if ((dirtyFlags & 545) != 0) {
            BindingAdaptersKt.setAnimation(this.h2hBandFrame, fadeInAnimation, hideAnimation, animListener, null);
        }
        if ((dirtyFlags & 529) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.h2hBandContainer, shouldShowH2HBandValue);
        }
        if ((dirtyFlags & 641) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.h2hEmptyBand, shouldShowH2HEmptyBandValue);
        }
        if ((517 & dirtyFlags) != 0) {
            this.opponentScoreText.setTextColor(opponentScoreTextColor);
            BindingAdaptersKt.setTextFontResource(this.opponentScoreText, opponentScoreTextFont);
            TextViewBindingAdapter.setDrawableLeft(this.opponentTeamNameText, trophyDrawable);
            ViewBindingAdapter.setPaddingLeft(this.opponentTeamNameText, opponentTeamNameTextPadding);
            this.opponentTeamNameText.setTextColor(opponentTeamNameTextColor);
            BindingAdaptersKt.setTextFontResource(this.opponentTeamNameText, opponentTeamNameTextFont);
        }
        if ((dirtyFlags & 577) != 0) {
            // Score and name texts are refreshed only for their own field, a new view model or a
            // full refresh.
            TextViewBindingAdapter.setText(this.opponentScoreText, sOpponentScore);
        }
        if ((dirtyFlags & 521) != 0) {
            TextViewBindingAdapter.setText(this.opponentTeamNameText, opponentTeamNameString);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.selfScoreText, selfScoreString);
        }
    }
}
