package com.app.dream11.chat.models;

/** The tour of the match a shared contest card is for. */
public final class ChatContestCardTour {
  private final int tourId;
  private final String tourName;

  public ChatContestCardTour(int tourId, String tourName) {
    this.tourId = tourId;
    this.tourName = tourName;
  }

  public int getTourId() {
    return tourId;
  }

  public String getTourName() {
    return tourName;
  }
}
