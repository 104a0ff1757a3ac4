/*
 * Serializes a customer as a GraphQL input object through the callback returned by marshaller(),
 * which reads the final fields captured at construction. Each optional value's Input defined flag
 * decides whether its key is written. The masked constructor turns skipped optionals into absent
 * Inputs before the main constructor's null checks run.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Input object for a customer. The id is always sent, while phone, email and meta are sent only
 * when their Input is defined.
 */
public final class Customer implements InputType {
  private final String id;
  private final Input<String> phone;
  private final Input<String> email;
  private final Input<String> meta;

  public Customer(String id, Input<String> phone,
      Input<String> email, Input<String> meta) {
    // Every argument is checked for null, so an absent optional must be passed as an absent
    // Input rather than as null.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(meta, "meta");
    this.id = id;
    this.phone = phone;
    this.email = email;
    this.meta = meta;
  }

  public final String getId() {
    return this.id;
  }

  public final Input<String> getPhone() {
    return this.phone;
  }

  public final Input<String> getEmail() {
    return this.email;
  }

  public final Input<String> getMeta() {
    return this.meta;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The id key is written unconditionally and first, so the writer sees it on every call
        // before any optional key.
        writer.writeString("id", id);
        // A defined Input is written even when its value is null, handing that null to the writer;
        // this differs from an absent Input, whose key is left out.
        if (phone.defined) {
          writer.writeString("phone", phone.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (meta.defined) {
          writer.writeString("meta", meta.value);
        }
      }
    };
  }

  // Bits in mask select which optional inputs fall back to an absent value.
  public Customer(String str, Input phone, Input email, Input meta, int i, DefaultConstructorMarker marker) {
    // Bit 1 is never tested, so id is always taken as given. For example, mask 6 swaps phone and
    // email for absent Inputs and keeps meta, and any nulls passed in skipped slots never reach
    // the null checks.
    this(str, (i & 2) != 0 ? Input.Companion.absent() : phone, (i & 4) != 0 ? Input.Companion.absent() : email, (i & 8) != 0 ? Input.Companion.absent() : meta);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Customer)) {
      return false;
    }
    Customer customer = (Customer) other;
    if (!Intrinsics.areEqual(this.id, customer.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phone, customer.phone)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, customer.email)) {
      return false;
    }
    return Intrinsics.areEqual(this.meta, customer.meta);
  }

  @Override
  public int hashCode() {
    // Folds each field's hash as h*31+next in int arithmetic that may wrap; the fields need no
    // null guards here because the constructor rejects nulls.
    return (((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode();
  }

  @Override
  public String toString() {
    return "Customer(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ')';
  }
}
