/*
 * Carries one team entry, namely an id, a user guid, a team name and a listener, and exposes them
 * through getters with no further behaviour.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder; the three object arguments are passed to Intrinsics.checkNotNullParameter with their names
 * before any field is set.
 */
public final class TeamItem {
    private final String userGuid;
    private final int id;
    private final String teamName;
    private final Listener handler;

    /**
     * id is not checked; any int, including zero or a negative value, is stored as given.
     */
    public TeamItem(int id, String userGuid, String teamName, Listener handler) {
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.id = id;
        this.userGuid = userGuid;
        this.teamName = teamName;
        this.handler = handler;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final Listener getHandler() {
        return this.handler;
    }

    /**
     * Callbacks for the team entry; TeamItem stores the handler but calls none of these methods
     * itself.
     */
    public interface Listener {
        void onAction();

        void onAction(int i);

        void onSelect(String str);
    }
}
