package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

/**
 * The chat row's head-to-head band: the trophy, the user's label and score, the opponent's team
 * name and score, and the band's view model. The chat list row holds it as the first commit's
 * o.ChatListH2HBandBinding, whose views these are and whose setH2hBandViewModel sets this model.
 */
public abstract class ChatListH2HBandBinding extends o.ChatListH2HBandBinding {
    public final ImageView imageView;
    public final D11TextView selfWinningText;
    public final D11TextView selfScoreText;
    public final D11TextView opponentTeamNameText;
    public final D11TextView opponentScoreText;

    @Bindable
    protected ChatListH2HBandVM viewModel;

    protected ChatListH2HBandBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, D11TextView selfWinningText, D11TextView selfScoreText,
            D11TextView opponentTeamNameText, D11TextView opponentScoreText) {
        super(bindingComponent, root, localFieldCount, imageView, selfWinningText, selfScoreText,
                opponentTeamNameText, opponentScoreText);
        this.imageView = imageView;
        this.selfWinningText = selfWinningText;
        this.selfScoreText = selfScoreText;
        this.opponentTeamNameText = opponentTeamNameText;
        this.opponentScoreText = opponentScoreText;
    }

    public abstract void setViewModel(ChatListH2HBandVM viewModel);

    @Override
    public void setH2hBandViewModel(ChatListH2HBandVM chatListH2HBandVM) {
        this.h2hBandViewModel = chatListH2HBandVM;
        setViewModel(chatListH2HBandVM);
    }
}
