/*
 * Holds one UPIPluginProfileManagementPayload GraphQL fragment as an immutable value made of five
 * required strings. Companion.invoke reads an instance from a ResponseReader, and marshaller
 * writes it back through a ResponseWriter. Both use the RESPONSE_FIELDS table, indexed 0 to 4 in
 * the same order, that the static initializer builds. A null for any field stops construction.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class FragmentUpiPluginProfileManagementPayload {
  private final String __typename;

  private final String signaturePayload;

  /**
   * Java reserves the word protected, so this field is named protected_ while its response key
   * stays "protected" (RESPONSE_FIELDS[2]).
   */
  private final String protected_;

  private final String signature;

  private final String action;

  /**
   * Each index must name the same field in the static block, in marshal and in Companion.invoke.
   * Reordering only one of these would swap values between fields.
   */
  private static final ResponseField[] RESPONSE_FIELDS;

  public static final Companion Companion = new Companion(null);

  /**
   * Selects the same five fields, in the same order, as RESPONSE_FIELDS. A field added here also
   * needs a descriptor, a constructor parameter, a marshal line and a read step.
   */
  private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginProfileManagementPayload on UPIPluginProfileManagementPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";


  /**
   * Any null argument fails here, so a constructed object never holds a null field.
   */
  public FragmentUpiPluginProfileManagementPayload (String __typename, String signaturePayload, String protected_, String signature, String action) {
    Intrinsics.checkNotNullParameter(__typename, "__typename");
    Intrinsics.checkNotNullParameter(signaturePayload, "signaturePayload");
    Intrinsics.checkNotNullParameter(protected_, "protected_");
    Intrinsics.checkNotNullParameter(signature, "signature");
    Intrinsics.checkNotNullParameter(action, "action");

    this.__typename = __typename;
    this.signaturePayload = signaturePayload;
    this.protected_ = protected_;
    this.signature = signature;
    this.action = action;
  }

  public final String get__typename() {
    return this.__typename;
  }

  public final String getSignaturePayload() {
    return this.signaturePayload;
  }

  public final String getProtected_() {
    return this.protected_;
  }

  public final String getSignature() {
    return this.signature;
  }

  public final String getAction() {
    return this.action;
  }

  /**
   * The returned marshaller reads the getters when marshal runs and writes the five strings in
   * index order. A null writer fails before anything is written.
   */
  public ResponseFieldMarshaller marshaller() {
    ResponseFieldMarshaller.Companion marshallerCompanion = ResponseFieldMarshaller.Companion;
    return (ResponseFieldMarshaller)(new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        Intrinsics.checkNotNull(writer, "writer");
        writer.writeString(RESPONSE_FIELDS[0], FragmentUpiPluginProfileManagementPayload.this.get__typename());
        writer.writeString(RESPONSE_FIELDS[1], FragmentUpiPluginProfileManagementPayload.this.getSignaturePayload());
        writer.writeString(RESPONSE_FIELDS[2], FragmentUpiPluginProfileManagementPayload.this.getProtected_());
        writer.writeString(RESPONSE_FIELDS[3], FragmentUpiPluginProfileManagementPayload.this.getSignature());
        writer.writeString(RESPONSE_FIELDS[4], FragmentUpiPluginProfileManagementPayload.this.getAction());
      }
    });
  }

  /**
   * A different reference goes through a type check and then a comparison of each string in
   * declaration order, returning false at the first mismatch. The same reference returns true in
   * the final branch.
   */
  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(!(other instanceof FragmentUpiPluginProfileManagementPayload)) {
        return false;
      } else {
        FragmentUpiPluginProfileManagementPayload payload = (FragmentUpiPluginProfileManagementPayload)other;
        if(!Intrinsics.areEqual(this.__typename, payload.__typename)) {
          return false;
        } else if(!Intrinsics.areEqual(this.signaturePayload, payload.signaturePayload)) {
          return false;
        } else if(!Intrinsics.areEqual(this.protected_, payload.protected_)) {
          return false;
        } else if(!Intrinsics.areEqual(this.signature, payload.signature)) {
          return false;
        } else if(!Intrinsics.areEqual(this.action, payload.action)) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the five string hashes left to right with multiplier 31. For example, if every
    // field is "a" (hash 97), the steps give 3104, 96321, 2986048 and finally 92567585.
    return (((this.__typename.hashCode() * 31 + this.signaturePayload.hashCode()) * 31 + this.protected_.hashCode()) * 31 + this.signature.hashCode()) * 31 + this.action.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.append("FragmentUpiPluginProfileManagementPayload(__typename=").append(this.__typename).append(", signaturePayload=").append(this.signaturePayload).append(", protected_=").append(this.protected_).append(", signature=").append(this.signature).append(", action=").append(this.action).append(')').toString();
  }

  static {
    // Every descriptor passes null arguments, false for optional and null conditions, so all five
    // fields are declared required.
    ResponseField[] fields = new ResponseField[5];
    ResponseField.Companion fieldFactory = ResponseField.Companion;
    fields[0] = ResponseField.Companion.forString("__typename", "__typename", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[1] = ResponseField.Companion.forString("signaturePayload", "signaturePayload", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[2] = ResponseField.Companion.forString("protected", "protected", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[3] = ResponseField.Companion.forString("signature", "signature", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[4] = ResponseField.Companion.forString("action", "action", null, false, null);
    RESPONSE_FIELDS = fields;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Reads the five strings through their descriptors in index order. The first null result
     * throws, so a response missing any field produces no object.
     */
    public final FragmentUpiPluginProfileManagementPayload invoke(ResponseReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String typename = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[0]);
      Intrinsics.checkNotNull(typename);
      String signaturePayload = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[1]);
      Intrinsics.checkNotNull(signaturePayload);
      String protectedHeader = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[2]);
      Intrinsics.checkNotNull(protectedHeader);
      String signature = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[3]);
      Intrinsics.checkNotNull(signature);
      String action = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[4]);
      Intrinsics.checkNotNull(action);
      return new FragmentUpiPluginProfileManagementPayload(typename, signaturePayload, protectedHeader, signature, action);
    }

    /**
     * The marker argument is ignored. The static Companion field is created through this
     * constructor with null.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
