/*
 * Serializes customer details plus a vpa string as a GraphQL input object through the callback
 * from marshaller(). id and vpa are plain required strings that are always written, while phone,
 * email and meta are Input wrappers written only when defined. Equality, hashing and toString
 * cover all five fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class CustomerInfo implements InputType {
  private final String id;
  private final Input<String> phone;
  private final Input<String> email;
  private final Input<String> meta;
  private final String vpa;

  public CustomerInfo(String id, Input<String> phone,
      Input<String> email, Input<String> meta,
      String vpa) {
    // A null for any field is rejected here, including the optional ones, which need an absent
    // Input instead.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(meta, "meta");
    Intrinsics.checkNotNullParameter(vpa, "vpa");
    this.id = id;
    this.phone = phone;
    this.email = email;
    this.meta = meta;
    this.vpa = vpa;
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

  public final String getVpa() {
    return this.vpa;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Keys go out in a fixed order: id, then whichever of phone, email and meta are defined,
        // then vpa. With only email defined, the writer receives id, email and vpa, in that order.
        writer.writeString("id", id);
        // A defined Input holding null is still passed to the writer, unlike an absent one, whose
        // key is skipped.
        if (phone.defined) {
          writer.writeString("phone", phone.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (meta.defined) {
          writer.writeString("meta", meta.value);
        }
        writer.writeString("vpa", vpa);
      }
    };
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerInfo)) {
      return false;
    }
    // Fields are compared in declaration order, and the first mismatch returns false; the Input
    // fields are compared as whole wrapper objects through their own equals.
    CustomerInfo customerInfo = (CustomerInfo) other;
    if (!Intrinsics.areEqual(this.id, customerInfo.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phone, customerInfo.phone)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, customerInfo.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meta, customerInfo.meta)) {
      return false;
    }
    return Intrinsics.areEqual(this.vpa, customerInfo.vpa);
  }

  @Override
  public int hashCode() {
    // Uses the same 31-based fold over five terms in field order; the int may wrap on overflow,
    // which only changes how hash values spread.
    return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
  }

  @Override
  public String toString() {
    return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ')';
  }
}
