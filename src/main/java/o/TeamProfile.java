/*
 * Immutable holder for one user's profile fields plus their SocialConnectionData, read only
 * through getters. It carries the same user fields as FollowItem but none of its row state,
 * handlers or position logic.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class TeamProfile {

    private final int userId;

    private final String teamName;

    private final String profilePic;

    private final String subtitle;

    private final String caption;

    private final String tag;

    private final UserType userType;

    private final String label;

    private final SocialConnectionData socialConnectionData;

    public final int getUserId() {
        return this.userId;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTag() {
        return this.tag;
    }

    public final SocialConnectionData getSocialConnectionData() {
        return this.socialConnectionData;
    }

    /**
     * teamName comes before profilePic here, the reverse of FollowItem's constructor. Both are
     * Strings, so swapped arguments would still compile.
     */
    public TeamProfile(int userId, String teamName, String profilePic, UserType userType, String label, String subtitle, String caption, SocialConnectionData socialConnectionData, String tag) {
        // Only teamName, profilePic and socialConnectionData must be non-null; userType, label,
        // subtitle, caption and tag may be null.
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(socialConnectionData, "socialConnectionData");
        this.userId = userId;
        this.teamName = teamName;
        this.profilePic = profilePic;
        this.userType = userType;
        this.label = label;
        this.subtitle = subtitle;
        this.caption = caption;
        this.socialConnectionData = socialConnectionData;
        this.tag = tag;
    }
}
