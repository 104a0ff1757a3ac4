/*
 * Captures a rating view, a position, a text view, a star index, a total count, a visual flag, a
 * dialog and an optional rating when it is built. On every click it passes all eight values,
 * unchanged, to the static h.$values.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.h;

public final class RatingClickListener implements View.OnClickListener {

  public RatingClickListener(h ratingView, int position, TextView textView, int starIndex, int totalRatingCount, boolean invertVisuals, RatingDialog dialog, Integer thirdPartyRating) {
    this.ratingView = ratingView;
    this.position = position;
    this.textView = textView;
    // from holds the star index, until holds the total rating count and isActive holds the
    // invert-visuals flag.
    this.from = starIndex;
    this.until = totalRatingCount;
    this.isActive = invertVisuals;
    this.dialog = dialog;
    this.rating = thirdPartyRating;
  }

  @Override
  public final void onClick(View view) {
    h.$values(this.ratingView, this.position, this.textView, this.from, this.until, this.isActive, this.dialog, this.rating);
  }

  public final h ratingView;
  public final int position;

  public final TextView textView;
  public final int from;
  public final int until;
  public final boolean isActive;
  public final RatingDialog dialog;
  /**
   * Boxed, so it can be null.
   */
  public final Integer rating;
}
