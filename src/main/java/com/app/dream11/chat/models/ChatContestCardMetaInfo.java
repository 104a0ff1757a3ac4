package com.app.dream11.chat.models;

/**
 * The contest a shared card invites to: id and invite code, name, entry fee (as a number and as
 * its text), prize pool text and amount, size, type and category, and whether it allows several
 * teams, is guaranteed, or is flexible (a dynamic, not guaranteed contest).
 */
public final class ChatContestCardMetaInfo {
  private final String id;
  private final String inviteCode;
  private final String contestName;
  private final double entryFee;
  private final String prizePoolDisplayText;
  private final int contestSize;
  private final String entryFeeDisplayText;
  private final String type;
  private final String category;
  private final boolean isMultiEntry;
  private final boolean isConfirmed;
  private final double prizeAmount;
  private final boolean isFlexible;

  public ChatContestCardMetaInfo(String id, String inviteCode, String contestName, double entryFee,
      String prizePoolDisplayText, int contestSize, String entryFeeDisplayText, String type, String category,
      boolean isMultiEntry, boolean isConfirmed, double prizeAmount, boolean isFlexible) {
    this.id = id;
    this.inviteCode = inviteCode;
    this.contestName = contestName;
    this.entryFee = entryFee;
    this.prizePoolDisplayText = prizePoolDisplayText;
    this.contestSize = contestSize;
    this.entryFeeDisplayText = entryFeeDisplayText;
    this.type = type;
    this.category = category;
    this.isMultiEntry = isMultiEntry;
    this.isConfirmed = isConfirmed;
    this.prizeAmount = prizeAmount;
    this.isFlexible = isFlexible;
  }

  public String getId() {
    return id;
  }

  public String getInviteCode() {
    return inviteCode;
  }

  public String getContestName() {
    return contestName;
  }

  public double getEntryFee() {
    return entryFee;
  }

  public String getPrizePoolDisplayText() {
    return prizePoolDisplayText;
  }

  public int getContestSize() {
    return contestSize;
  }

  public String getEntryFeeDisplayText() {
    return entryFeeDisplayText;
  }

  public String getType() {
    return type;
  }

  public String getCategory() {
    return category;
  }

  public boolean isMultiEntry() {
    return isMultiEntry;
  }

  public boolean isConfirmed() {
    return isConfirmed;
  }

  public double getPrizeAmount() {
    return prizeAmount;
  }

  public boolean isFlexible() {
    return isFlexible;
  }
}
