/*
 * Lays out a row of reaction views, one per ChatReaction, each on the same background drawable and
 * overlapping its neighbour. setTopReactionList stores the list and rebuilds the children through
 * addReactions. A null list instead clears all children and hides the layout.
 */
package com.app.dream11.social.ui.customviews;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;
import com.app.dream11Pro.R;

import java.util.List;

import app.CommonUtils;
import o.NullChecks;
import o.ChatReaction;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TopReactionListLayout extends LinearLayout {
  private List<ChatReaction> reactions;

  public TopReactionListLayout(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public final void setTopReactionList(List<ChatReaction> list) {
    this.reactions = list;
    if (list != null) {
      addReactions(list);
    }
    // Stays null when there is no list, which clears and hides the layout
    Unit unit = null;
    List<ChatReaction> list2 = this.reactions;
    if (list2 != null) {
      addReactions(list2);
      unit = Unit.INSTANCE;
    }
    if (unit == null) {
      removeAllViews();
      setVisibility(GONE);
    }
  }

  public TopReactionListLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attr");
  }

  private final void addReactions(List<ChatReaction> list) {
    // Clearing first makes each rebuild replace the row instead of appending to it.
    removeAllViews();
    // Sizes are converted to pixels: a 24dp square per reaction, 4dp padding on every side, and
    // 8dp of overlap between neighbours.
    int dpToPx = (int) CommonUtils.dpToPx(getContext(), 24.0f);
    final int dpToPx2 = (int) CommonUtils.dpToPx(getContext(), 4.0f);
    final int dpToPx3 = (int) CommonUtils.dpToPx(getContext(), 8.0f);
    int i = 0;
    for (Object next : list) {
      // Guards the running index against int overflow before it is used.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ChatReaction menu = (ChatReaction) next;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      ReactionView reactionView = new ReactionView(context, menu);
      final LayoutParams layoutParams = new LayoutParams(dpToPx, dpToPx);
      reactionView.setLayoutParams(layoutParams);
      reactionView.setBackground(ContextCompat.getDrawable(getContext(),
          (int) R.drawable.drawable_top_reaction_background));
      reactionView.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
      // Every reaction after the first overlaps the previous one
      if (i > 0) {
        // A negative start margin of 8dp pulls the view back, so three reactions span 24 + 16 + 16
        // = 56dp instead of 72dp. The params object is already set on the view, so the change
        // applies when the view is added.
        layoutParams.setMarginStart(0 - dpToPx3);
      }
      addView(reactionView);
      i++;
    }
  }
}
