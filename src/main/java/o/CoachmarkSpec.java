package o;

import android.app.Activity;
import android.graphics.Rect;

/**
 * What a coachmark shows: the target's bounds on screen, its title and text (the campaign's when
 * none are given), the arrow's offset from the target's start in dp, and its campaign.
 */
public class CoachmarkSpec {
    public final Rect target;
    public String title;
    public String description;
    public int arrowOffset;
    public Campaign campaign;
    public Activity activity;

    private CoachmarkSpec(Rect target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    public static Builder builder(Rect target, String title, String description) {
        return new Builder(new CoachmarkSpec(target, title, description));
    }

    public static class Builder {
        private final CoachmarkSpec spec;

        Builder(CoachmarkSpec spec) {
            this.spec = spec;
        }

        public Builder setArrowOffset(int arrowOffset) {
            spec.arrowOffset = arrowOffset;
            return this;
        }

        public Builder setCampaign(Campaign campaign, Activity activity) {
            spec.campaign = campaign;
            spec.activity = activity;
            if (spec.title == null || spec.title.isEmpty()) spec.title = campaign.title;
            if (spec.description == null || spec.description.isEmpty()) spec.description = campaign.description;
            return this;
        }

        public CoachmarkSpec build() {
            return spec;
        }
    }
}
