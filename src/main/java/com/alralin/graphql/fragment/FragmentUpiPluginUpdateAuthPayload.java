/*
 * Holds one parsed result of a GraphQL fragment on UPIPluginUpdateAuthPayload: five required
 * strings read from a response and written back out. The static RESPONSE_FIELDS array fixes the
 * order of the five fields. Companion.invoke reads them by index into the constructor, and the
 * marshaller writes them from the getters in the same index order. Both directions rely on index 2
 * naming the GraphQL field "protected", which is held in protected_ because protected is a Java
 * keyword. Instances are immutable, and equality compares them field by field.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentUpiPluginUpdateAuthPayload {
  public static final Companion Companion = new Companion(null);
  /**
   * GraphQL text of the fragment; its selection lists the same five fields in the same order as
   * RESPONSE_FIELDS, so adding a field means changing both, plus the reader and the marshaller.
   */
  private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginUpdateAuthPayload on UPIPluginUpdateAuthPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";

  /**
   * Filled once in the static block at the bottom; indices 0 to 4 are shared by invoke and
   * marshal, so reordering the array silently swaps values between fields.
   */
  private static final ResponseField[] RESPONSE_FIELDS;

  private final String __typename;

  private final String signaturePayload;

  private final String protected_;

  private final String signature;

  private final String action;

  /**
   * Every argument must be non-null; the first null fails its check before any field is assigned,
   * so a half-built instance never exists.
   */
  public FragmentUpiPluginUpdateAuthPayload(String __typename, String signaturePayload,
      String protected_, String signature, String action) {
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
   * The returned marshaller reads this instance's getters only when marshal runs, writing each
   * value under the ResponseField at the matching index.
   */
  public ResponseFieldMarshaller marshaller() {
    ResponseFieldMarshaller.Companion marshalFactory = ResponseFieldMarshaller.Companion;
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[0], get__typename());
        writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[1], getSignaturePayload());
        writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[2], getProtected_());
        writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[3], getSignature());
        writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[4], getAction());
      }
    };
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FragmentUpiPluginUpdateAuthPayload)) {
      return false;
    }
    FragmentUpiPluginUpdateAuthPayload that = (FragmentUpiPluginUpdateAuthPayload) other;
    if (!Intrinsics.areEqual(this.__typename, that.__typename)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.signaturePayload, that.signaturePayload)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.protected_, that.protected_)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.signature, that.signature)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.action, that.action)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five hashes with multiplier 31 in declaration order, wrapping silently on int
    // overflow; no null guard is needed because the constructor rejects null fields.
    int result = this.__typename.hashCode();
    result = result * 31 + this.signaturePayload.hashCode();
    result = result * 31 + this.protected_.hashCode();
    result = result * 31 + this.signature.hashCode();
    result = result * 31 + this.action.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "FragmentUpiPluginUpdateAuthPayload(__typename=" + this.__typename + ", signaturePayload=" + this.signaturePayload + ", protected_=" + this.protected_ + ", signature=" + this.signature + ", action=" + this.action + ')';
  }

  /**
   * Static bridge so Java code can call FragmentUpiPluginUpdateAuthPayload.invoke(reader) without
   * going through the Companion instance.
   */
  public static FragmentUpiPluginUpdateAuthPayload invoke(ResponseReader reader) {
    return Companion.invoke(reader);
  }
  
  public static final class Companion {
    private Companion() {
    }

    /**
     * Reads the five fields in array order; if readString returns null for any of them,
     * checkNotNull throws and no object is built.
     */
    public final FragmentUpiPluginUpdateAuthPayload invoke(ResponseReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String __typename = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[0]);
      Intrinsics.checkNotNull(__typename);
      String signaturePayload = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[1]);
      Intrinsics.checkNotNull(signaturePayload);
      String protected_ = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[2]);
      Intrinsics.checkNotNull(protected_);
      String signature = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[3]);
      Intrinsics.checkNotNull(signature);
      String action = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[4]);
      Intrinsics.checkNotNull(action);
      return new FragmentUpiPluginUpdateAuthPayload(__typename, signaturePayload, protected_, signature, action);
    }

    /**
     * Public constructor taking an ignored marker; the static Companion field calls it with null
     * because the no-argument constructor is private.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
  static {
    ResponseField.Companion companion = ResponseField.Companion;
    ResponseField.Companion companion1 = ResponseField.Companion;
    ResponseField.Companion companion2 = ResponseField.Companion;
    ResponseField.Companion companion3 = ResponseField.Companion;
    ResponseField.Companion companion4 = ResponseField.Companion;
    // Each field is a non-optional String (the false argument) with no arguments or conditions;
    // response name and field name are identical, so values are keyed by the schema field name.
    RESPONSE_FIELDS = new ResponseField[]{
      companion.forString("__typename", "__typename", null, false, null), companion1.forString("signaturePayload", "signaturePayload", null, false, null), companion2.forString("protected", "protected", null, false, null), companion3.forString("signature", "signature", null, false, null), companion4.forString("action", "action", null, false, null)
    };
  }
}
