/*
 * Serializes identity details as a GraphQL input object: optional coordinates as Input<Double>
 * plus four required strings. marshaller() returns a callback that reads the final fields, writing
 * the coordinates only when defined and the strings always. The masked constructor lets callers
 * skip either coordinate, which then becomes absent before the main constructor's null checks.
 * Equality, hashing and toString span all six fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class KYCInfo implements InputType {
  private final Input<Double> lat;
  private final Input<Double> long_;
  private final String firstName;
  private final String lastName;
  private final String dob;
  private final String panNumber;

  public KYCInfo(Input<Double> lat,
      Input<Double> long_, String firstName, String lastName,
      String dob, String panNumber) {
    Intrinsics.checkNotNullParameter(lat, "lat");
    Intrinsics.checkNotNullParameter(long_, "long_");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(dob, "dob");
    Intrinsics.checkNotNullParameter(panNumber, "panNumber");
    this.lat = lat;
    this.long_ = long_;
    this.firstName = firstName;
    this.lastName = lastName;
    this.dob = dob;
    this.panNumber = panNumber;
  }

  public final Input<Double> getLat() {
    return this.lat;
  }

  public final Input<Double> getLong_() {
    return this.long_;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final String getDob() {
    return this.dob;
  }

  public final String getPanNumber() {
    return this.panNumber;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // When lat is absent its key is simply omitted, and the writer moves on to long_ and then
        // the strings.
        if (lat.defined) {
          writer.writeDouble("lat", lat.value);
        }
        if (long_.defined) {
          // The field is named long_ because long is a Java keyword, but the key written is
          // "long". Renaming the field therefore leaves the output unchanged, while changing this
          // literal changes what is sent.
          writer.writeDouble("long", long_.value);
        }
        // The four strings are written unconditionally after the optional coordinates; the
        // constructor has already ensured that none of them is null.
        writer.writeString("firstName", firstName);
        writer.writeString("lastName", lastName);
        writer.writeString("dob", dob);
        writer.writeString("panNumber", panNumber);
      }
    };
  }

  // Bits in mask select which optional inputs fall back to an absent value.
  public KYCInfo(Input lat, Input long_, String str, String str2, String str3, String str4, int i, DefaultConstructorMarker marker) {
    // Bit 1 replaces lat and bit 2 replaces long_ with absent Inputs; the four strings are always
    // taken as given. With mask 3, neither coordinate is written and the output holds only
    // firstName, lastName, dob and panNumber.
    this((i & 1) != 0 ? Input.Companion.absent() : lat, (i & 2) != 0 ? Input.Companion.absent() : long_, str, str2, str3, str4);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof KYCInfo)) {
      return false;
    }
    KYCInfo kYCInfo = (KYCInfo) other;
    // Fields are compared in declaration order, returning false at the first one that differs.
    if (!Intrinsics.areEqual(this.lat, kYCInfo.lat)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.long_, kYCInfo.long_)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstName, kYCInfo.firstName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastName, kYCInfo.lastName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dob, kYCInfo.dob)) {
      return false;
    }
    return Intrinsics.areEqual(this.panNumber, kYCInfo.panNumber);
  }

  @Override
  public int hashCode() {
    // A six-term 31-based fold in field order, so swapping two string values such as firstName and
    // lastName usually changes the hash even though the same strings are present.
    return (((((((((this.lat.hashCode() * 31) + this.long_.hashCode()) * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.dob.hashCode()) * 31) + this.panNumber.hashCode();
  }

  @Override
  public String toString() {
    return "KYCInfo(lat=" + this.lat + ", long_=" + this.long_ + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dob=" + this.dob + ", panNumber=" + this.panNumber + ')';
  }
}
