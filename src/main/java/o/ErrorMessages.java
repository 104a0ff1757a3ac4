package o;

import java.util.HashMap;

/**
 * User-facing fallback texts keyed by operation name.
 */
public final class ErrorMessages {

    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {
    }

    /**
     * A query name and its result name share one text, so either key gives the same message. Keys
     * compare case-sensitively, so "teamCompareQuery" and "TeamCompare" are separate entries. A
     * name not listed gives null from get.
     */
    public static HashMap<String, String> messages() {
        // Most texts promise a fix; the save-team texts ask the user to retry, and the wallet
        // texts suggest another payment mode.
        return MapUtils.hashMapOf(
                PairUtils.pairOf("ShmeHomeSiteQuery", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeUpcomingMatches", "There seems to be an issue in displaying matches. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestHomeQuery", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestHomeData", "There seems to be an issue in displaying contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestSectionDetailsQuery", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestSectionDetails", "There seems to be an issue in loading more contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("WinningBreakup", "There seems to be an issue in displaying the winner breakup for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("JoinLeague", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
                PairUtils.pairOf("JoinDryRun", "You may be unable to join contests at the moment. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeNewMyTeamsQuery", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeMyTeams", "There seems to be an issue in displaying teams for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("JoinedContestsQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("JoinedContest", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestsPostLockQuery", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestsJoinedAfterRoundLock", "There seems to be an issue in displaying your joined contests for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("TeamCompare", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
                PairUtils.pairOf("teamCompareQuery", "There seems to be an issue in displaying the Team Compare option. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestLeaderboardPageQuery", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestLeaderboardPage", "There seems to be an issue in displaying the leaderboard for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ContestStatsQuery", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShowContestStatsKey", "There seems to be an issue in displaying stats for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("FetchDreamTeam", "There seems to be an issue in displaying the Dream Team for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeCreateTeamQuery", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeCreateTeam", "There seems to be an issue in displaying players for this match. Relax, this will be resolved soon!"),
                PairUtils.pairOf("PlayerInfo", "There seems to be an issue in displaying this player's stats. Relax, this will be resolved soon!"),
                PairUtils.pairOf("ShmeSaveTeamQuery", "There was an issue in saving your team. Please try again!"),
                PairUtils.pairOf("ShmeCreateUserTeam", "There was an issue in saving your team. Please try again!"),
                PairUtils.pairOf("MyContestsQuery", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
                PairUtils.pairOf("MyMatches", "There seems to be an issue in displaying your joined matches. Relax, this will be resolved soon!"),
                PairUtils.pairOf("MyProfileQuery", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
                PairUtils.pairOf("MyProfile", "There seems to be an issue in displaying your profile. Relax, this will be resolved soon!"),
                PairUtils.pairOf("WalletOptionQuery", "There seems to be an issue with payment wallets. Please try another mode of payment."),
                PairUtils.pairOf("WalletOption", "There seems to be an issue with payment wallets. Please try another mode of payment.")
        );
    }
}
