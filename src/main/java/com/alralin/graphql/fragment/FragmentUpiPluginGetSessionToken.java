/*
 * Holds one UPIPluginGetSessionTokenPayload result as five required strings and converts it to and
 * from Apollo's response reader and writer. RESPONSE_FIELDS is the shared index table.
 * Companion.invoke, or the static invoke that forwards to it, reads indices 0 to 4 into the
 * constructor, and marshaller writes the same indices from the getters. All five entries are
 * marked non-optional and the reader rejects a null for each, so every field of an instance built
 * that way is non-null.
 */
package com.alralin.graphql.fragment;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class FragmentUpiPluginGetSessionToken {
  public static final Companion Companion = new Companion();
  
  /**
   * Five required string fields; position in this array ties each entry to its constructor
   * argument and getter, so index 2, named protected in the response, feeds protected_.
   */
  private static final ResponseField[] RESPONSE_FIELDS = { ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forString("signaturePayload", "signaturePayload", null, false, null), ResponseField.Companion.forString("protected", "protected", null, false, null), ResponseField.Companion.forString("signature", "signature", null, false, null), ResponseField.Companion.forString("action", "action", null, false, null) };
  
  private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginGetSessionToken on UPIPluginGetSessionTokenPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";
  
  private final String __typename;
  
  private final String signaturePayload;
  
  /**
   * Holds the response field protected; the trailing underscore is needed because protected is a
   * Java keyword.
   */
  private final String protected_;
  
  private final String signature;
  
  private final String action;
  
  /**
   * Assigns without null checks; hashCode calls hashCode on every field, so callers building
   * directly must pass five non-null values.
   */
  public FragmentUpiPluginGetSessionToken(String __typename, String signaturePayload, String protected_, String signature, String action) {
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
   * Each call returns a fresh marshaller that reads this instance's values at marshal time and
   * writes them under indices 0 to 4.
   */
  public ResponseFieldMarshaller marshaller() {
    ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
    return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[0], FragmentUpiPluginGetSessionToken.this.get__typename());
          writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[1], FragmentUpiPluginGetSessionToken.this.getSignaturePayload());
          writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[2], FragmentUpiPluginGetSessionToken.this.getProtected_());
          writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[3], FragmentUpiPluginGetSessionToken.this.getSignature());
          writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[4], FragmentUpiPluginGetSessionToken.this.getAction());
        }
      };
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other instanceof FragmentUpiPluginGetSessionToken) {
      FragmentUpiPluginGetSessionToken fragmentUpiPluginGetSessionToken = (FragmentUpiPluginGetSessionToken)other;
      // All five fields must match; areEqual also handles a null on either side.
      if (Intrinsics.areEqual(this.__typename, fragmentUpiPluginGetSessionToken.__typename) && Intrinsics.areEqual(this.signaturePayload, fragmentUpiPluginGetSessionToken.signaturePayload) && Intrinsics.areEqual(this.protected_, fragmentUpiPluginGetSessionToken.protected_) && Intrinsics.areEqual(this.signature, fragmentUpiPluginGetSessionToken.signature) && Intrinsics.areEqual(this.action, fragmentUpiPluginGetSessionToken.action))
        return true; 
    } 
    return false;
  }
  
  public int hashCode() {
    // Combines the five fields as h = h * 31 + fieldHash in declaration order, e.g. for field
    // hashes t, s, p, g, a the result is (((t*31+s)*31+p)*31+g)*31+a, wrapping on int overflow.
    return (((this.__typename.hashCode() * 31 + this.signaturePayload.hashCode()) * 31 + this.protected_.hashCode()) * 31 + this.signature.hashCode()) * 31 + this.action.hashCode();
  }
  
  public String toString() {
    return "FragmentUpiPluginGetSessionToken(__typename=" + this.__typename + ", signaturePayload=" + this.signaturePayload + ", protected_=" + this.protected_ + ", signature=" + this.signature + ", action=" + this.action + ")";
  }
  
  /**
   * Static shortcut that lets callers parse without naming Companion; it adds no behaviour of its
   * own.
   */
  public static FragmentUpiPluginGetSessionToken invoke(ResponseReader reader) {
    return Companion.invoke(reader);
  }
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * Reads indices 0 to 4 in order, checking each for null before the next read, and passes them
     * positionally to the constructor; the first field without a value stops parsing with an
     * exception.
     */
    public final FragmentUpiPluginGetSessionToken invoke(ResponseReader reader) {
      Intrinsics.checkParameterIsNotNull(reader, "reader");
      String str1 = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[0]);
      Intrinsics.checkNotNull(str1);
      String str2 = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[1]);
      Intrinsics.checkNotNull(str2);
      String str3 = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[2]);
      Intrinsics.checkNotNull(str3);
      String str4 = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[3]);
      Intrinsics.checkNotNull(str4);
      String str5 = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[4]);
      Intrinsics.checkNotNull(str5);
      return new FragmentUpiPluginGetSessionToken(str1, str2, str3, str4, str5);
    }
  }
}
