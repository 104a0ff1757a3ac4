/*
 * Binds a PreviewPlayerInfo to a player tile made of a circular highlight badge, a player image
 * and a title view. setInfo stores the object and sets bit 0x1. executeBindings reads the
 * highlight, title and home-team flag and picks colors and a title background by home versus away.
 * It hides the badge when there is no highlight and pushes everything to the three views. Nothing
 * is observed, so edits inside an info object already set appear only after another setInfo or
 * invalidateAll.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public class TeamPreviewBindingImpl extends TeamPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 means info changed and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeamPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root constraint layout, 1 player image, 2 highlight view, 3 title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TeamPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (CircularTextView) bindings[2], (TeamPreviewImageView) bindings[1], (D11TextView) bindings[3]);
        this.highlightView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playerImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 53 is accepted and cast to PreviewPlayerInfo; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setInfo((PreviewPlayerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(PreviewPlayerInfo info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerRole infoHighlight = null;
        java.lang.String infoTitle = null;
        java.lang.String infoHighlightShortName = null;
        boolean infoHighlightNull = false;
        int infoHomeTeamViewColorRId = 0;
        boolean infoHomeTeam = false;
        Drawable infoHomeTeamTitleHomeViewContextGetDrawableDrawablePreviewHomeTitleBackgroundDrawablePreviewAwayTitleBackground = null;
        int infoHomeTeamTitleHomeViewColorRIdTitleViewColorRIdTitleHomeViewColorRIdTitleViewColorRId = 0;
        int infoHomeTeamHomeViewColorRIdViewColorRId = 0;

        // A null info leaves homeTeam false and highlight null, so the tile gets the away styling,
        // a hidden badge and null texts.
        PreviewPlayerInfo info = this.info;
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.highlight
                    infoHighlight = info.getHighlight();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.homeTeam
                    infoHomeTeam = info.isHomeTeam();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (infoHomeTeam) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if (infoHighlight != null) {
                    // read info.highlight.shortName
                    infoHighlightShortName = infoHighlight.getShortName();
                }


                // read info.highlight == null
                infoHighlightNull = (infoHighlight) == (null);
                // The branches swap the badge's roles. Home uses the white color resource as the
                // badge background and a numeric color resource for text and stroke. Away uses a
                // numeric color resource as the background and white for text and stroke. The
                // title background drawable and text color switch between their home and away
                // variants too.
                if(infoHomeTeam) {
                    infoHomeTeamViewColorRId = getColorFromResource(highlightView, com.alralin.commons.R.color.white);
                    infoHomeTeamTitleHomeViewContextGetDrawableDrawablePreviewHomeTitleBackgroundDrawablePreviewAwayTitleBackground = AppCompatResources.getDrawable(this.titleView.getContext(), com.app.dream11Pro.R.drawable.preview_home_title_background);
                    infoHomeTeamHomeViewColorRIdViewColorRId = getColorFromResource(highlightView, 2131099690);
                    infoHomeTeamTitleHomeViewColorRIdTitleViewColorRIdTitleHomeViewColorRIdTitleViewColorRId = getColorFromResource(titleView, 2131099870);
                } else {
                    infoHomeTeamViewColorRId = getColorFromResource(highlightView, 2131099701);
                    infoHomeTeamTitleHomeViewContextGetDrawableDrawablePreviewHomeTitleBackgroundDrawablePreviewAwayTitleBackground = AppCompatResources.getDrawable(this.titleView.getContext(), com.app.dream11Pro.R.drawable.preview_away_title_background);
                    infoHomeTeamHomeViewColorRIdViewColorRId = getColorFromResource(highlightView, com.alralin.commons.R.color.white);
                    infoHomeTeamTitleHomeViewColorRIdTitleViewColorRIdTitleHomeViewColorRIdTitleViewColorRId = getColorFromResource(titleView, 2131099894);
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (infoHighlightNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        int infoHighlightNullViewGONEViewVISIBLE = 0;

        // Visibility depends only on whether highlight is null, so a highlight whose short name is
        // null still shows the badge with empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read info.highlight == null ? View.GONE : View.VISIBLE
                infoHighlightNullViewGONEViewVISIBLE = ((infoHighlightNull) ? (View.GONE) : (View.VISIBLE));
        }
        // All nine view updates share the 0x3 mask, so any info change or full rebind rewrites
        // every property, changed or not.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.highlightView, infoHighlightShortName);
            // Text and stroke use the same resolved color, so in either branch the badge outline
            // matches its text.
            this.highlightView.setTextColor(infoHomeTeamHomeViewColorRIdViewColorRId);
            this.highlightView.setVisibility(infoHighlightNullViewGONEViewVISIBLE);
            CircularTextView.setBgColorInt(this.highlightView, infoHomeTeamViewColorRId);
            CircularTextView.setStrokeColor(this.highlightView, infoHomeTeamHomeViewColorRIdViewColorRId);
            // The whole info object, possibly null, is handed to the image view's static setter.
            TeamPreviewImageView.setPlayerImage(this.playerImage, info);
            ViewBindingAdapter.setBackground(this.titleView, infoHomeTeamTitleHomeViewContextGetDrawableDrawablePreviewHomeTitleBackgroundDrawablePreviewAwayTitleBackground);
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
            this.titleView.setTextColor(infoHomeTeamTitleHomeViewColorRIdTitleViewColorRIdTitleHomeViewColorRIdTitleViewColorRId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
