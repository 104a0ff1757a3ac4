/*
 * Holds one DortarixForSavedCardOrderPayload result as fifteen strings and converts it to and from
 * Apollo's response reader and writer. RESPONSE_FIELDS is the single table that both directions
 * index into. Companion.invoke reads entries 0 to 14 in order and passes them positionally to the
 * constructor, and marshaller writes the same indices back from the getters. Equality, hashing and
 * toString walk the same fifteen fields in the same order, so adding, removing or reordering a
 * field means changing the array, constructor, reader, writer and those three methods together.
 */
package com.alralin.graphql.fragment;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Immutable model of the DortarixForSavedCardOrderPayload fragment. The first five fields are
 * non-null, the other ten may be null. That split is fixed by the nullable flags in
 * RESPONSE_FIELDS and enforced in Companion.invoke.
 */
public final class FragmentDortarixForSavedCardOrderPayload {
  /**
   * Shared instance through which callers parse a response, as Companion.invoke(reader); it holds
   * no fields, so one instance serves every call.
   */
  public static final Companion Companion = new Companion();
  
  /**
   * Each entry is built with forString(responseName, fieldName, arguments, optional, conditions);
   * the fourth argument is false for indices 0 to 4 and true for 5 to 14. Array position is the
   * contract, because the reader and writer address fields only by index, so an entry's place must
   * match the constructor parameter it feeds, e.g. index 9 is tavv, the tenth constructor
   * argument.
   */
  private static final ResponseField[] RESPONSE_FIELDS = {ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forString("action", "action", null, false, null), ResponseField.Companion.forString("orderId", "orderId", null, false, null), ResponseField.Companion.forString("clientAuthToken", "clientAuthToken", null, false, null), ResponseField.Companion.forString("amount", "amount", null, false, null), ResponseField.Companion.forString("cardNumber", "cardNumber", null, true, null), ResponseField.Companion.forString("cardExpMonth", "cardExpMonth", null, true, null), ResponseField.Companion.forString("cardExpYear", "cardExpYear", null, true, null), ResponseField.Companion.forString("cardBin", "cardBin", null, true, null), ResponseField.Companion.forString("tavv", "tavv", null, true, null), ResponseField.Companion.forString("eci", "eci", null, true, null), ResponseField.Companion.forString("requestorId", "requestorId", null, true, null), ResponseField.Companion.forString("par", "par", null, true, null), ResponseField.Companion.forString("cardLastFour", "cardLastFour", null, true, null), ResponseField.Companion.forString("authType", "authType", null, true, null) };
  
  /**
   * GraphQL text of the fragment; its selection lists the same fifteen names in the same order as
   * RESPONSE_FIELDS, so the two must change together.
   */
  private static final String FRAGMENT_DEFINITION = "fragment FragmentDortarixForSavedCardOrderPayload on DortarixForSavedCardOrderPayload {\n  __typename\n  action\n  orderId\n  clientAuthToken\n  amount\n  cardNumber\n  cardExpMonth\n  cardExpYear\n  cardBin\n  tavv\n  eci\n  requestorId\n  par\n  cardLastFour\n  authType\n}";
  
  /**
   * Concrete GraphQL type name of the object, read from index 0; it is required, like the four
   * fields below it.
   */
  private final String __typename;
  
  private final String action;
  
  private final String orderId;
  
  private final String clientAuthToken;
  
  private final String amount;
  
  /**
   * From here through authType the fields may be null when the response has no value for them;
   * hashCode maps each such null to 0.
   */
  private final String cardNumber;
  
  private final String cardExpMonth;
  
  private final String cardExpYear;
  
  private final String cardBin;
  
  private final String tavv;
  
  private final String eci;
  
  private final String requestorId;
  
  private final String par;
  
  private final String cardLastFour;
  
  private final String authType;
  
  /**
   * Stores the arguments as given, with no null checks; the non-null guarantee for the first five
   * comes only from building through Companion.invoke, so direct callers must pass non-null values
   * for them or hashCode will throw.
   */
  public FragmentDortarixForSavedCardOrderPayload(String __typename, String action, String orderId, String clientAuthToken, String amount, String cardNumber, String cardExpMonth, String cardExpYear, String cardBin, String tavv, String eci, String requestorId, String par, String cardLastFour, String authType) {
    this.__typename = __typename;
    this.action = action;
    this.orderId = orderId;
    this.clientAuthToken = clientAuthToken;
    this.amount = amount;
    this.cardNumber = cardNumber;
    this.cardExpMonth = cardExpMonth;
    this.cardExpYear = cardExpYear;
    this.cardBin = cardBin;
    this.tavv = tavv;
    this.eci = eci;
    this.requestorId = requestorId;
    this.par = par;
    this.cardLastFour = cardLastFour;
    this.authType = authType;
  }
  
  public final String get__typename() {
    return this.__typename;
  }
  
  public final String getAction() {
    return this.action;
  }
  
  public final String getOrderId() {
    return this.orderId;
  }
  
  public final String getClientAuthToken() {
    return this.clientAuthToken;
  }
  
  public final String getAmount() {
    return this.amount;
  }
  
  public final String getCardNumber() {
    return this.cardNumber;
  }
  
  public final String getCardExpMonth() {
    return this.cardExpMonth;
  }
  
  public final String getCardExpYear() {
    return this.cardExpYear;
  }
  
  public final String getCardBin() {
    return this.cardBin;
  }
  
  public final String getTavv() {
    return this.tavv;
  }
  
  public final String getEci() {
    return this.eci;
  }
  
  public final String getRequestorId() {
    return this.requestorId;
  }
  
  public final String getPar() {
    return this.par;
  }
  
  public final String getCardLastFour() {
    return this.cardLastFour;
  }
  
  public final String getAuthType() {
    return this.authType;
  }
  
  /**
   * Returns a new marshaller on each call; it keeps a reference to this instance and reads the
   * field values through the getters only when marshal runs, writing each value under the
   * RESPONSE_FIELDS entry of the same index.
   */
  public ResponseFieldMarshaller marshaller() {
    ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
    return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          // Writes in array order from 0 to 14; entries 5 to 14 may be handed a null value.
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[0], FragmentDortarixForSavedCardOrderPayload.this.get__typename());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[1], FragmentDortarixForSavedCardOrderPayload.this.getAction());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[2], FragmentDortarixForSavedCardOrderPayload.this.getOrderId());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[3], FragmentDortarixForSavedCardOrderPayload.this.getClientAuthToken());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[4], FragmentDortarixForSavedCardOrderPayload.this.getAmount());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[5], FragmentDortarixForSavedCardOrderPayload.this.getCardNumber());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[6], FragmentDortarixForSavedCardOrderPayload.this.getCardExpMonth());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[7], FragmentDortarixForSavedCardOrderPayload.this.getCardExpYear());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[8], FragmentDortarixForSavedCardOrderPayload.this.getCardBin());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[9], FragmentDortarixForSavedCardOrderPayload.this.getTavv());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[10], FragmentDortarixForSavedCardOrderPayload.this.getEci());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[11], FragmentDortarixForSavedCardOrderPayload.this.getRequestorId());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[12], FragmentDortarixForSavedCardOrderPayload.this.getPar());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[13], FragmentDortarixForSavedCardOrderPayload.this.getCardLastFour());
          writer.writeString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[14], FragmentDortarixForSavedCardOrderPayload.this.getAuthType());
        }
      };
  }
  
  /**
   * Two instances are equal when all fifteen fields match; Intrinsics.areEqual treats two nulls as
   * equal and a null against a non-null as different, so the nullable card fields compare without
   * a null dereference.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    // Any other type, including null, falls through to false.
    if (other instanceof FragmentDortarixForSavedCardOrderPayload) {
      FragmentDortarixForSavedCardOrderPayload fragmentDortarixForSavedCardOrderPayload = (FragmentDortarixForSavedCardOrderPayload)other;
      if (Intrinsics.areEqual(this.__typename, fragmentDortarixForSavedCardOrderPayload.__typename) && Intrinsics.areEqual(this.action, fragmentDortarixForSavedCardOrderPayload.action) && Intrinsics.areEqual(this.orderId, fragmentDortarixForSavedCardOrderPayload.orderId) && Intrinsics.areEqual(this.clientAuthToken, fragmentDortarixForSavedCardOrderPayload.clientAuthToken) && Intrinsics.areEqual(this.amount, fragmentDortarixForSavedCardOrderPayload.amount) && Intrinsics.areEqual(this.cardNumber, fragmentDortarixForSavedCardOrderPayload.cardNumber) && Intrinsics.areEqual(this.cardExpMonth, fragmentDortarixForSavedCardOrderPayload.cardExpMonth) && Intrinsics.areEqual(this.cardExpYear, fragmentDortarixForSavedCardOrderPayload.cardExpYear) && Intrinsics.areEqual(this.cardBin, fragmentDortarixForSavedCardOrderPayload.cardBin) && Intrinsics.areEqual(this.tavv, fragmentDortarixForSavedCardOrderPayload.tavv) && Intrinsics.areEqual(this.eci, fragmentDortarixForSavedCardOrderPayload.eci) && Intrinsics.areEqual(this.requestorId, fragmentDortarixForSavedCardOrderPayload.requestorId) && Intrinsics.areEqual(this.par, fragmentDortarixForSavedCardOrderPayload.par) && Intrinsics.areEqual(this.cardLastFour, fragmentDortarixForSavedCardOrderPayload.cardLastFour) && Intrinsics.areEqual(this.authType, fragmentDortarixForSavedCardOrderPayload.authType))
        return true; 
    } 
    return false;
  }
  
  /**
   * Folds the fields in declaration order as h = h * 31 + fieldHash, with int overflow wrapping.
   * The first five call hashCode directly, so they must be non-null, while each nullable field
   * adds 0 when null. For example, if fields 5 to 14 are all null, the result is the hash of the
   * first five multiplied by 31 ten more times. Equal objects give equal hashes because equals
   * compares the same fields.
   */
  public int hashCode() {
    return (((((((((((((this.__typename.hashCode() * 31 + this.action.hashCode()) * 31 + this.orderId.hashCode()) * 31 + this.clientAuthToken.hashCode()) * 31 + this.amount.hashCode()) * 31 + ((this.cardNumber == null) ? 0 : this.cardNumber.hashCode())) * 31 + ((this.cardExpMonth == null) ? 0 : this.cardExpMonth.hashCode())) * 31 + ((this.cardExpYear == null) ? 0 : this.cardExpYear.hashCode())) * 31 + ((this.cardBin == null) ? 0 : this.cardBin.hashCode())) * 31 + ((this.tavv == null) ? 0 : this.tavv.hashCode())) * 31 + ((this.eci == null) ? 0 : this.eci.hashCode())) * 31 + ((this.requestorId == null) ? 0 : this.requestorId.hashCode())) * 31 + ((this.par == null) ? 0 : this.par.hashCode())) * 31 + ((this.cardLastFour == null) ? 0 : this.cardLastFour.hashCode())) * 31 + ((this.authType == null) ? 0 : this.authType.hashCode());
  }
  
  /**
   * Lists every field by name in declaration order; string concatenation prints a null value as
   * the text null.
   */
  public String toString() {
    return "FragmentDortarixForSavedCardOrderPayload(__typename=" + this.__typename + ", action=" + this.action + ", orderId=" + this.orderId + ", clientAuthToken=" + this.clientAuthToken + ", amount=" + this.amount + ", cardNumber=" + this.cardNumber + ", cardExpMonth=" + this.cardExpMonth + ", cardExpYear=" + this.cardExpYear + ", cardBin=" + this.cardBin + ", tavv=" + this.tavv + ", eci=" + this.eci + ", requestorId=" + this.requestorId + ", par=" + this.par + ", cardLastFour=" + this.cardLastFour + ", authType=" + this.authType + ")";
  }
  
  /**
   * Holds the parsing entry point and keeps no state.
   */
  public static final class Companion {
    private Companion() {}
    
    /**
     * The marker argument is not used; this constructor only forwards to the private one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * Reads the fifteen fields from reader by RESPONSE_FIELDS index, 0 through 14, and passes them
     * positionally to the constructor, so the order of reads matches the order of the constructor
     * parameters.
     */
    public final FragmentDortarixForSavedCardOrderPayload invoke(ResponseReader reader) {
      Intrinsics.checkParameterIsNotNull(reader, "reader");
      String str1 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[0]);
      // Required field: checkNotNull throws if the reader returned null, so a response with no
      // value at any of indices 0 to 4 fails here instead of producing a partly empty object.
      Intrinsics.checkNotNull(str1);
      String str2 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[1]);
      Intrinsics.checkNotNull(str2);
      String str3 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[2]);
      Intrinsics.checkNotNull(str3);
      String str4 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[3]);
      Intrinsics.checkNotNull(str4);
      String str5 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[4]);
      Intrinsics.checkNotNull(str5);
      // Indices 5 to 14 are optional and are passed on unchecked, so each may be null in the
      // result.
      String str6 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[5]);
      String str7 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[6]);
      String str8 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[7]);
      String str9 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[8]);
      String str10 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[9]);
      String str11 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[10]);
      String str12 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[11]);
      String str13 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[12]);
      String str14 = reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[13]);
      // The last field, authType at index 14, is read inside the argument list; Java evaluates
      // arguments left to right, so it is still read after index 13.
      return new FragmentDortarixForSavedCardOrderPayload(str1, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14, reader.readString(FragmentDortarixForSavedCardOrderPayload.RESPONSE_FIELDS[14]));
    }
  }
}
