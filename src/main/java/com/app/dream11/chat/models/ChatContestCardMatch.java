/*
 * An immutable holder for the match part of a shared contest card. Every field is final, set once
 * by the constructor and returned as is by its getter. The card's tour, its squads and its contest
 * are nested objects, so all three are reached from one match.
 */
package com.app.dream11.chat.models;

import java.util.List;

/**
 * The match of a shared contest card: start time (UTC text), tour, game (slug, id, display
 * name), match id, its two squads, the contest, and the match status.
 */
public final class ChatContestCardMatch {
  private final String startTime;
  private final ChatContestCardTour tour;
  private final String wlsSlug;
  private final String wlsId;
  private final String sportDisplayName;
  private final int matchId;
  /**
   * The caller's list is stored as the same reference and getSquadList returns it unchanged, so
   * later changes the caller makes to that list show through this object.
   */
  private final List<ChatContestCardSquad> squadList;
  private final ChatContestCardMetaInfo contestCardMetaInfo;
  private final String matchStatus;

  /**
   * No argument is checked: nulls are stored as passed, and startTime stays unparsed text.
   */
  public ChatContestCardMatch(String startTime, ChatContestCardTour tour, String wlsSlug, String wlsId,
      String sportDisplayName, int matchId, List<ChatContestCardSquad> squadList,
      ChatContestCardMetaInfo contestCardMetaInfo, String matchStatus) {
    this.startTime = startTime;
    this.tour = tour;
    this.wlsSlug = wlsSlug;
    this.wlsId = wlsId;
    this.sportDisplayName = sportDisplayName;
    this.matchId = matchId;
    this.squadList = squadList;
    this.contestCardMetaInfo = contestCardMetaInfo;
    this.matchStatus = matchStatus;
  }

  public String getStartTime() {
    return startTime;
  }

  public ChatContestCardTour getTour() {
    return tour;
  }

  public String getWlsSlug() {
    return wlsSlug;
  }

  public String getWlsId() {
    return wlsId;
  }

  public String getSportDisplayName() {
    return sportDisplayName;
  }

  public int getMatchId() {
    return matchId;
  }

  public List<ChatContestCardSquad> getSquadList() {
    return squadList;
  }

  public ChatContestCardMetaInfo getContestCardMetaInfo() {
    return contestCardMetaInfo;
  }

  public String getMatchStatus() {
    return matchStatus;
  }
}
