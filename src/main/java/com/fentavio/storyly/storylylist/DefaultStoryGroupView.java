package com.fentavio.storyly.storylylist;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavio.storyly.config.styling.group.StoryGroupView;

import common.StorylyStoryGroupStyling;

/**
 * The story list's own group view: the group's icon over its title, sized and coloured as the
 * list's styling says (unset values keep the view's defaults).
 */
public final class DefaultStoryGroupView extends StoryGroupView {
    public final ImageView iconView;
    public final TextView titleView;

    public DefaultStoryGroupView(Context context, StorylyStoryGroupStyling styling) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = styling.getIconWidth() != null ? styling.getIconWidth() : LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = styling.getIconHeight() != null ? styling.getIconHeight() : LinearLayout.LayoutParams.WRAP_CONTENT;
        GradientDrawable background = new GradientDrawable();
        if (styling.getIconBackgroundColor() != null) {
            background.setColor(styling.getIconBackgroundColor());
        }
        if (styling.getIconCornerRadius() != null) {
            background.setCornerRadius(styling.getIconCornerRadius());
        }
        iconView.setBackground(background);
        column.addView(iconView, new LinearLayout.LayoutParams(width, height));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (styling.getTitleTypeface() != null) {
            titleView.setTypeface(styling.getTitleTypeface());
        }
        if (styling.getTitleNotSeenColor() != null) {
            titleView.setTextColor(styling.getTitleNotSeenColor());
        }
        if (styling.getTitleMaxLineCount() != null) {
            titleView.setMaxLines(styling.getTitleMaxLineCount());
        }
        titleView.setVisibility(Boolean.FALSE.equals(styling.isTitleVisible()) ? View.GONE : View.VISIBLE);
        column.addView(titleView);
        addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
