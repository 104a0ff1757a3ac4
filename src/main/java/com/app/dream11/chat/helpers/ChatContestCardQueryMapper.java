/*
 * Converts contest data between three shapes. mapToContestModel turns a ContestShareQuery.Contest
 * from the GraphQL API into a ContestModel. mapToContestCard turns a ContestModel plus a
 * GameConfig into the ChatContestCard shown in chat. The first method's output type is the
 * second's input type, so a queried contest becomes a card by calling them in that order. The
 * mapper holds no fields besides INSTANCE.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import common.DateFormatter;

public final class ChatContestCardQueryMapper {

  public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

  private ChatContestCardQueryMapper() {
  }

  /**
   * Builds the card in layers: tour, two squads, meta info, then a match object that holds them
   * all and is the card's only content. Null strings from the model become empty strings. getTour,
   * getMatch, getEntryFee, getPrizeAmount and getContestCategory are dereferenced directly, so the
   * model must carry them.
   */
  public final ChatContestCard mapToContestCard(ContestModel contestItem,
                                                GameConfig gameConfig) {
    Intrinsics.checkNotNullParameter(contestItem, "contestItem");
    Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
    ChatContestCardTour tourData = new ChatContestCardTour(contestItem.getTour().getTourId(),
        contestItem.getTour().getTourName());
    ArrayList<SquadModel> squads = contestItem.getMatch().getSquads();
    // Only the first and last squads are used. A null or empty list makes both null. A single
    // squad makes both refer to the same squad, so the card shows it twice.
    SquadModel squadModel1 = squads != null ? CollectionsKt.firstOrNull(squads) : null;
    ArrayList<SquadModel> squads2 = contestItem.getMatch().getSquads();
    SquadModel squadModel2 = squads2 != null ? CollectionsKt.lastOrNull(squads2) : null;
    // A missing squad becomes id -1 with an empty short name and flag, so the card always carries
    // exactly two squad entries.
    ChatContestCardSquad chatContestCardSquad1 = new ChatContestCardSquad(
        squadModel1 != null ? squadModel1.getId() : -1,
        squadModel1 != null && squadModel1.getShortName() != null ? squadModel1.getShortName() : "",
        squadModel1 != null && squadModel1.getFlag() != null ? squadModel1.getFlag() : "");
    ChatContestCardSquad chatContestCardSquad2 = new ChatContestCardSquad(
        squadModel2 != null ? squadModel2.getId() : -1,
        squadModel2 != null && squadModel2.getShortName() != null ? squadModel2.getShortName() : "",
        squadModel2 != null && squadModel2.getFlag() != null ? squadModel2.getFlag() : "");
    // Dynamic only when the behaviour is DYNAMIC and the contest is not guaranteed; for example,
    // DYNAMIC with isGuaranteed true yields false.
    boolean isDynamicContest = contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed();

    // The entry fee amount is passed twice, once as the value and once as its String.valueOf text.
    ChatContestCardMetaInfo chatContestCardMetaInfo = new ChatContestCardMetaInfo(
        contestItem.getId() != null ? contestItem.getId() : "",
        contestItem.getInviteCode(),
        contestItem.getContestName() != null ? contestItem.getContestName() : "",
        contestItem.getEntryFee().getAmount(),
        contestItem.getPrizeDisplayText() != null ? contestItem.getPrizeDisplayText() : "",
        contestItem.getContestSize(),
        String.valueOf(contestItem.getEntryFee().getAmount()),
        contestItem.getContestType(),
        contestItem.getContestCategory().getRawValue(),
        contestItem.isMultipleEntry(),
        contestItem.isGuaranteed(),
        contestItem.getPrizeAmount().getAmount(),
        isDynamicContest);
    // The start time's millisecond value is formatted with a pattern whose trailing Z is a quoted
    // literal, so the text ends in Z. Slug, WLS id and game name come from gameConfig, not from
    // the contest.
    ChatContestCardMatch chatContestCardMatch = new ChatContestCardMatch(
        DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", contestItem.getMatch().getStartTime()
            .getTime()),
        tourData,
        gameConfig.getWLSSlug(),
        gameConfig.getWlsId(),
        gameConfig.getGameName(),
        contestItem.getMatch().getId(),
        CollectionsKt.listOf(chatContestCardSquad1, chatContestCardSquad2),
        chatContestCardMetaInfo,
        contestItem.getMatch().getStatus().getRawValue());
    return new ChatContestCard(chatContestCardMatch);
  }

  /**
   * Copies the queried contest into a ContestModel, building the tour through setters and the
   * match through its constructor before attaching squads.
   */
  public final ContestModel mapToContestModel(ContestShareQuery.Contest contestItem) {
    Intrinsics.checkNotNullParameter(contestItem, "contestItem");
    Tours tours = new Tours();
    tours.setTourId(contestItem.getTour().getId());
    tours.setTourName(contestItem.getTour().getName());
    MatchModel matchModel = new MatchModel(contestItem.getMatch().getId(),
        contestItem.getMatch().getStartTime(),
        contestItem.getMatch().getStatus(), contestItem.getMatch().getName());
    ArrayList<SquadModel> squads = new ArrayList<>();
    for (ContestShareQuery.Squad squad : contestItem.getMatch().getSquads()) {
      // Each squad keeps only the src of its first flag. An empty flag list leaves the flag null,
      // which mapToContestCard later turns into an empty string.
      SquadModel squadModel =
          new SquadModel(squad.getId(), squad.getShortName(),
              CollectionsKt.firstOrNull(squad.getFlag()) != null ?
                  CollectionsKt.firstOrNull(squad.getFlag()).getSrc() : null);
      squads.add(
          squadModel);
    }
    // Squads are attached after the loop, so the match carries every queried squad in query order.
    matchModel.setSquads(squads);
    return new ContestModel(contestItem.getInviteCode(), contestItem.getContestType(),
        contestItem.getId(), contestItem.getContestCategory(),
        new EntryFeeModel(contestItem.getEntryFee().getAmount()),
        contestItem.isPartnerContest(), contestItem.isMultipleEntry(),
        contestItem.isGuaranteed(), new PrizeAmountModel(contestItem.getPrizeAmount().getAmount()),
        contestItem.getContestSize(), contestItem.getContestName(),
        contestItem.getPrizeDisplayText(), tours, contestItem.getBehaviour(),
        matchModel);
  }
}
