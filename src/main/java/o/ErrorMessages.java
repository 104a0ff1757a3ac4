/*
 * Supplies the user-facing text to show when a named data request or action fails, keyed by
 * operation name. Callers get a map from messages and look up the failing operation; a name with
 * no entry gets null from HashMap.get. Most texts say the problem will be resolved soon, while a
 * failed team save asks the user to retry and wallet failures suggest another payment mode.
 */
package o;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Holds no state; the map is rebuilt on each request rather than cached in a field.
 */
public final class ErrorMessages {

    /**
     * Singleton handle; messages is static, so callers do not need INSTANCE to reach it.
     */
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private ErrorMessages() {
    }

    /**
     * Returns a new HashMap on every call, so a caller that adds or removes entries changes only
     * its own copy, at the cost of rebuilding all 33 entries each time.
     */
    public static HashMap<String, String> messages() {
        // Keys mostly come in pairs that share one text, a query name and a related data name such
        // as ContestHomeQuery and ContestHomeData, so a failure reported under either name shows
        // the same message. Keys are case-sensitive, so teamCompareQuery and TeamCompare are
        // separate entries and a lookup must match exactly. If a key were repeated in this list,
        // hashMapOf would keep the later pair's value and silently drop the earlier text.
        return MapsKt.hashMapOf(
                TuplesKt.to("ShmeHomeSiteQuery", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeUpcomingMatches", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestHomeQuery", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestHomeData", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestSectionDetailsQuery", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestSectionDetails", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("WinningBreakup", "There seems to be an issue in displaying the winner breakup for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("JoinLeague", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
                TuplesKt.to("JoinDryRun", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeNewMyTeamsQuery", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeMyTeams", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("JoinedContestsQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("JoinedContest", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestsPostLockQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestsJoinedAfterRoundLock", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("TeamCompare", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
                TuplesKt.to("teamCompareQuery", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestLeaderboardPageQuery", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestLeaderboardPage", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ContestStatsQuery", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ShowContestStatsKey", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("FetchDreamTeam", "There seems to be an issue in displaying the Dream Team for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeCreateTeamQuery", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeCreateTeam", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
                TuplesKt.to("PlayerInfo", "There seems to be an issue in displaying this player's stats. Relax, this will be resolved soon!"),
                TuplesKt.to("ShmeSaveTeamQuery", "There was an issue in saving your team. Please try again!"),
                TuplesKt.to("ShmeCreateUserTeam", "There was an issue in saving your team. Please try again!"),
                TuplesKt.to("MyContestsQuery", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
                TuplesKt.to("MyMatches", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
                TuplesKt.to("MyProfileQuery", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
                TuplesKt.to("MyProfile", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
                TuplesKt.to("WalletOptionQuery", "There seems to be an issue with payment wallets. Please try another mode of payment."),
                TuplesKt.to("WalletOption", "There seems to be an issue with payment wallets. Please try another mode of payment.")
        );
    }
}
