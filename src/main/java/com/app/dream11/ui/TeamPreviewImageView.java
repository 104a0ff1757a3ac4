/*
 * An AppCompatImageView whose constructors only pass through, plus a static helper that fills any
 * ImageView with a player's picture from PreviewPlayerInfo. When that info reports an available
 * image, the squad image is loaded through ImageUtils with default_1 given for both fallback
 * drawables. Otherwise a jersey drawable is chosen by side: jersey_1 for the home team, jersey_2
 * for the other. A null info leaves the view's current image as it is.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11Pro.R;

import common.ImageUtils;

public class TeamPreviewImageView extends AppCompatImageView {
    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TeamPreviewImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public static void setPlayerImage(ImageView imageView, PreviewPlayerInfo previewPlayerInfo) {
        if (previewPlayerInfo != null) {
            if (previewPlayerInfo.isGettyImageAvailable()) {
                ImageUtils.loadImage(imageView.getContext(), previewPlayerInfo.getSquadPlayerImage(), imageView, R.drawable.default_1, R.drawable.default_1);
            } else if (previewPlayerInfo.isHomeTeam()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.jersey_1));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.jersey_2));
            }
        }
    }
}
