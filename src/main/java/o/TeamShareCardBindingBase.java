package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * A team shared into a chat as its message rows include it (layout layout_chat_dynamic_team_card):
 * both teams' flags, names and picked-player counts, the match's status or the time left until the
 * round locks, the team's points, the site's tag and the tour's name. The own row shows it on the
 * dark card, another user's row on the light one.
 */
public abstract class TeamShareCardBindingBase extends ViewDataBinding {
    public final ImageView ivFirstTeamFlag;
    public final ImageView ivSecondTeamFlag;
    public final D11TextView tvFirstTeamCount;
    public final D11TextView tvFirstTeamNameAlt;
    public final D11TextView tvMatchStatus;
    public final D11TextView tvSecondTeamCount;
    public final D11TextView tvSecondTeamNameAlt;
    public final D11TextView tvSharedTeamPoints;
    public final D11TextView tvSiteTag;
    public final D11TextView tvTourName;
    public final CountDownTimerTextView timerView;
    @Bindable
    protected TeamShareCardVm mVm;
    @Bindable
    protected Boolean mIsDarkTheme;

    protected TeamShareCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivFirstTeamFlag, ImageView ivSecondTeamFlag, D11TextView tvFirstTeamCount,
            D11TextView tvFirstTeamNameAlt, D11TextView tvMatchStatus, D11TextView tvSecondTeamCount,
            D11TextView tvSecondTeamNameAlt, D11TextView tvSharedTeamPoints, D11TextView tvSiteTag,
            D11TextView tvTourName, CountDownTimerTextView timerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivFirstTeamFlag = ivFirstTeamFlag;
        this.ivSecondTeamFlag = ivSecondTeamFlag;
        this.tvFirstTeamCount = tvFirstTeamCount;
        this.tvFirstTeamNameAlt = tvFirstTeamNameAlt;
        this.tvMatchStatus = tvMatchStatus;
        this.tvSecondTeamCount = tvSecondTeamCount;
        this.tvSecondTeamNameAlt = tvSecondTeamNameAlt;
        this.tvSharedTeamPoints = tvSharedTeamPoints;
        this.tvSiteTag = tvSiteTag;
        this.tvTourName = tvTourName;
        this.timerView = timerView;
    }

    public abstract void setIsDarkTheme(Boolean isDarkTheme);

    public abstract void setVm(TeamShareCardVm vm);

    public TeamShareCardVm getVm() {
        return mVm;
    }

    /** The card of the row's message, as the message rows hand it on. */
    public void setTeamShareCardVm(TeamShareCardVm vm) {
        setVm(vm);
    }

    /** The own row's card is the dark one (TeamShareChatMessageBinding sets it on). */
    public void setCardEnabled(Boolean enabled) {
        setIsDarkTheme(enabled);
    }
}
