package com.alralin.graphql.type;

import java.io.IOException;

import runtime.InputMarshaller;
import runtime.InputObject;
import runtime.InputWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card expiry sent as two strings; the format of year and month is not checked here.
 */
public final class CardExpiryInput implements InputObject {
  private final String year;

  private final String month;

  /**
   * Both parts are mandatory; null for either throws.
   */
  public CardExpiryInput(String year, String month) {
    Intrinsics.checkNotNullParameter(year, "year");
    Intrinsics.checkNotNullParameter(month, "month");
    this.year = year;
    this.month = month;
  }

  public final String getYear() {
    return this.year;
  }

  public final String getMonth() {
    return this.month;
  }

  /**
   * Keys "year" and "month" are the server field names and must not change.
   */
  @Override
  public InputMarshaller marshaller() {
    InputMarshaller.Companion fieldFactory = InputMarshaller.Companion;
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.writeString("year", getYear());
        writer.writeString("month", getMonth());
      }
    };
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CardExpiryInput)) {
      return false;
    }
    CardExpiryInput that = (CardExpiryInput) other;
    if (!Intrinsics.areEqual(this.year, that.year)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.month, that.month)) {
      return false;
    }
    return true;
  }

  /**
   * Combines year then month, so swapping the two values generally changes the hash.
   */
  @Override
  public int hashCode() {
    int result = this.year.hashCode();
    result = result * 31 + this.month.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ')';
  }
}
