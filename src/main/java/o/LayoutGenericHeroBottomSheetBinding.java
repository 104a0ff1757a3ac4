package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * Base of the unblock sheet's binding (layout layout_generic_hero_bottom_sheet;
 * ToolbarActionBarBinding binds it): title and subtitle, and the three choices (unblock and follow,
 * unblock, cancel). Its variable (87) is the sheet's bar, o.ToolbarActionBar.
 */
public abstract class LayoutGenericHeroBottomSheetBinding extends ViewDataBinding {
    public final D11TextView cmvLeagueSubtitle;
    public final D11TextView cmvLeagueTitle;
    public final D11TextView btnCancelPayment;
    public final D11TextView cancelButton;
    public final D11TextView actionButton;
    @Bindable
    protected ToolbarActionBar toolbarActionBar;

    protected LayoutGenericHeroBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, D11TextView cmvLeagueSubtitle, D11TextView cmvLeagueTitle, D11TextView btnCancelPayment, D11TextView cancelButton, D11TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.cmvLeagueSubtitle = cmvLeagueSubtitle;
        this.cmvLeagueTitle = cmvLeagueTitle;
        this.btnCancelPayment = btnCancelPayment;
        this.cancelButton = cancelButton;
        this.actionButton = actionButton;
    }

    public ToolbarActionBar getToolbarActionBar() {
        return toolbarActionBar;
    }
}
