/*
 * Holds one chat sender's id, team name and profile picture URL as an immutable, serializable
 * value. The constructor throws on any null argument, which is why callers turn missing values
 * into "".
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSenderInfo implements Serializable {
    public static final Companion Companion = new Companion(null);
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields are unchanged.
     */
    private static final long serialVersionUID = 78645371981611L;
    private final String id;
    private final String profilePic;
    private final String teamName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The parameter order is id, teamName, profilePic, which differs from the field declaration
     * order.
     */
    public ChatSenderInfo(String id, String teamName, String profilePic) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(teamName, "teamName");
        Intrinsics.checkParameterIsNotNull(profilePic, "profilePic");
        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }
}
