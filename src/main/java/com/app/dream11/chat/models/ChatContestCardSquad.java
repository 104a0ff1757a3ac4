package com.app.dream11.chat.models;

/** One side of the match on a shared contest card: its id, short name and flag image. */
public final class ChatContestCardSquad {
  private final int id;
  private final String shortTeamName;
  private final String flag;

  public ChatContestCardSquad(int id, String shortTeamName, String flag) {
    this.id = id;
    this.shortTeamName = shortTeamName;
    this.flag = flag;
  }

  public int getId() {
    return id;
  }

  public String getShortTeamName() {
    return shortTeamName;
  }

  public String getFlag() {
    return flag;
  }
}
