/*
 * Row model for one user in a follow list. It carries profile fields, a FollowItemHandler and
 * FollowUnFollowInputData for actions, and loadInstanceId, source and eventName strings that it
 * only stores and returns. The picture is also wrapped in an ObservableField created once from the
 * constructor value, so later set calls on that field leave profilePic unchanged. The only mutable
 * plain field is highlightShown, which consumeHighlight flips. The position helpers turn the
 * zero-based position into one-based texts through PositionTexts.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class FollowItem {

    private final androidx.databinding.ObservableField<String> observableProfilePic;

    private final int userId;

    private final String profilePic;

    private final UserType userType;

    private final String label;

    private final String teamName;

    private final String subtitle;

    private final FollowItemHandler handler;

    private final String caption;

    private final FollowUnFollowInputData followUnFollowInputData;

    private final String tag;

    private final String loadInstanceId;

    private final String source;

    private final String eventName;

    private final boolean hidePosition;

    private final int position;

    /**
     * Set by the first consumeHighlight call and never reset, so the highlight can be offered at
     * most once per instance.
     */
    private boolean highlightShown;

    public FollowItem(int userId, String profilePic, UserType userType, String label, String teamName, String subtitle, String caption, FollowItemHandler handler, FollowUnFollowInputData followUnFollowInputData, String tag, String loadInstanceId, String source, String eventName, boolean hidePosition, int position) {
        // Only these seven references are rejected when null; userType, label, subtitle, caption
        // and tag may be null.
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(handler, "mHandler");
        Intrinsics.checkNotNullParameter(followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNullParameter(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.userId = userId;
        this.profilePic = profilePic;
        this.userType = userType;
        this.label = label;
        this.teamName = teamName;
        this.subtitle = subtitle;
        this.caption = caption;
        this.handler = handler;
        this.followUnFollowInputData = followUnFollowInputData;
        this.tag = tag;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.eventName = eventName;
        this.hidePosition = hidePosition;
        this.position = position;
        // Built after the null checks, so it always starts from a non-null picture string.
        this.observableProfilePic = new androidx.databinding.ObservableField<>(profilePic);
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final FollowItemHandler getHandler() {
        return this.handler;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getTag() {
        return this.tag;
    }

    public final FollowUnFollowInputData getFollowUnFollowInputData() {
        return this.followUnFollowInputData;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getLoadInstanceId() {
        return this.loadInstanceId;
    }

    public final String getSource() {
        return this.source;
    }

    // Returns true only on the first call, and only for a shown position below 2.
    public final boolean consumeHighlight() {
        boolean highlight;
        if (this.hidePosition || this.highlightShown || this.position >= 2) {
            highlight = false;
        } else {
            highlight = true;
        }
        // Set even when the result is false. For example, at position 0 with the position shown,
        // the first call returns true and every later call returns false; at position 2 every call
        // returns false.
        this.highlightShown = true;
        return highlight;
    }

    public final String positionTitle() {
        if (!this.hidePosition) {
            PositionTexts instance = PositionTexts.INSTANCE;
            // Adds one, so position 0 is requested as title 1; a hidden position yields the empty
            // string instead.
            return PositionTexts.title(this.position + 1);
        }
        return "";
    }

    public final String positionSubtitle() {
        if (!this.hidePosition) {
            PositionTexts instance = PositionTexts.INSTANCE;
            // Same one-based shift as positionTitle, but for the subtitle text.
            return PositionTexts.subtitle(this.position + 1);
        }
        return "";
    }

    public final UserType getUserType() {
        return this.userType;
    }

    // Bits of defaultsMask pick the default value for the matching trailing argument; ignoredFlag is not used.
    public FollowItem(int userId, String profilePic, UserType userType, String label, String teamName, String subtitle, String caption, FollowItemHandler handler, FollowUnFollowInputData followUnFollowInputData, String tag, boolean ignoredFlag, String loadInstanceId, String source, String eventName, boolean hidePosition, int position, int defaultsMask) {
        // Only bits 0x800, 0x1000, 0x2000 and 0x4000 are read. The first three swap in an empty
        // string for loadInstanceId, source and eventName, and the last forces hidePosition to
        // false; for example, mask 0x1800 blanks loadInstanceId and source. The swap happens
        // before the main constructor's null checks, so a null argument whose bit is set is
        // accepted.
        this(userId, profilePic, userType, label, teamName, subtitle, caption, handler, followUnFollowInputData, tag,
                (defaultsMask & 0x800) != 0 ? "" : loadInstanceId, (defaultsMask & 0x1000) != 0 ? "" : source,
                (defaultsMask & 0x2000) != 0 ? "" : eventName, (defaultsMask & 0x4000) != 0 ? false : hidePosition,
                position);
    }

    public final androidx.databinding.ObservableField<String> getObservableProfilePic() {
        return this.observableProfilePic;
    }
}
