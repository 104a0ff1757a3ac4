/*
 * Shows one chat reaction as a clickable, elevated image. A click passes that reaction to the
 * supplied block and then plays haptic feedback.
 */
package com.app.dream11.chat.reaction;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import com.app.dream11.reaction.views.ReactionView;

import kotlin.jvm.functions.Function1;
import common.R;
import o.ChatReaction;
import kotlin.Unit;

public final class ChatReactionView extends ReactionView {
    private final Function1<ChatReaction, Unit> block;

    public ChatReactionView(Context context, ChatReaction reaction, Function1<? super ChatReaction, Unit> function1) {
        super(context, reaction);
        // The cast only drops the wildcard. A function that accepts ChatReaction or a supertype
        // can still be invoked with a ChatReaction.
        this.block = (Function1<ChatReaction, Unit>) function1;
        setScaleType(ImageView.ScaleType.FIT_XY);
        setElevation((float) getResources().getDimensionPixelSize(R.dimen.rd_6));
        setImageResource(reaction.getIconRes());
        setOnClickListener(view -> {
            block.invoke(reaction);
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when the system-wide touch
            // feedback setting is off.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        });
    }

    public final Function1<ChatReaction, Unit> getBlock() {
        return this.block;
    }
}
