/*
 * Holds one UPIPluginInitiatePayload GraphQL fragment as an immutable value made of eight required
 * strings, one boolean and one double. Companion.invoke builds an instance from a ResponseReader,
 * and marshaller writes it back through a ResponseWriter. Both steps use the shared
 * RESPONSE_FIELDS table from the static initializer, indexed 0 to 9 in the same order. A null for
 * any field, whether passed to the constructor or returned by the reader, fails before an object
 * exists. equals, hashCode and toString all cover the same ten fields.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * UPI-related fragments
 */
public final class FragmentUpiPluginInitiatePayload {
  private final String __typename;

  private final String signaturePayload;

  /**
   * Java reserves the word protected, so this field is named protected_ while its response key
   * stays "protected" (RESPONSE_FIELDS[2]).
   */
  private final String protected_;

  private final String signature;

  private final String action;

  private final String clientId;

  private final String environment;

  private final String issuingPsp;

  private final boolean enableJwsAuth;

  /**
   * Read with readDouble and stored as a primitive, so it can never be null once the object is
   * built.
   */
  private final double logLevel;

  /**
   * Each index must mean the same field in the static block, in marshal and in Companion.invoke.
   * Reordering only one of these would swap values between fields.
   */
  private static final ResponseField[] RESPONSE_FIELDS;

  public static final Companion Companion = new Companion(null);

  /**
   * Selects the same ten fields, in the same order, as RESPONSE_FIELDS. A field added here also
   * needs a descriptor, a constructor parameter, a marshal line and a read step.
   */
  private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginInitiatePayload on UPIPluginInitiatePayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n  clientId\n  environment\n  issuingPsp\n  enableJwsAuth\n  logLevel\n}";


  /**
   * Only the eight String parameters are checked for null, because the boolean and double
   * parameters are primitives.
   */
  public FragmentUpiPluginInitiatePayload (String __typename, String signaturePayload, String protected_, String signature, String action, String clientId, String environment, String issuingPsp, boolean enableJwsAuth, double logLevel) {
    Intrinsics.checkNotNullParameter(__typename, "__typename");
    Intrinsics.checkNotNullParameter(signaturePayload, "signaturePayload");
    Intrinsics.checkNotNullParameter(protected_, "protected_");
    Intrinsics.checkNotNullParameter(signature, "signature");
    Intrinsics.checkNotNullParameter(action, "action");
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(environment, "environment");
    Intrinsics.checkNotNullParameter(issuingPsp, "issuingPsp");

    this.__typename = __typename;
    this.signaturePayload = signaturePayload;
    this.protected_ = protected_;
    this.signature = signature;
    this.action = action;
    this.clientId = clientId;
    this.environment = environment;
    this.issuingPsp = issuingPsp;
    this.enableJwsAuth = enableJwsAuth;
    this.logLevel = logLevel;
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

  public final String getClientId() {
    return this.clientId;
  }

  public final String getEnvironment() {
    return this.environment;
  }

  public final String getIssuingPsp() {
    return this.issuingPsp;
  }

  public final boolean getEnableJwsAuth() {
    return this.enableJwsAuth;
  }

  public final double getLogLevel() {
    return this.logLevel;
  }

  /**
   * The returned marshaller reads the getters when marshal runs and writes the ten fields in index
   * order. All fields are final, so every call writes the same values.
   */
  public ResponseFieldMarshaller marshaller() {
    ResponseFieldMarshaller.Companion marshallerCompanion = ResponseFieldMarshaller.Companion;
    return (ResponseFieldMarshaller)(new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Fails on a null writer before any field is written.
        Intrinsics.checkNotNull(writer, "writer");
        writer.writeString(RESPONSE_FIELDS[0], FragmentUpiPluginInitiatePayload.this.get__typename());
        writer.writeString(RESPONSE_FIELDS[1], FragmentUpiPluginInitiatePayload.this.getSignaturePayload());
        writer.writeString(RESPONSE_FIELDS[2], FragmentUpiPluginInitiatePayload.this.getProtected_());
        writer.writeString(RESPONSE_FIELDS[3], FragmentUpiPluginInitiatePayload.this.getSignature());
        writer.writeString(RESPONSE_FIELDS[4], FragmentUpiPluginInitiatePayload.this.getAction());
        writer.writeString(RESPONSE_FIELDS[5], FragmentUpiPluginInitiatePayload.this.getClientId());
        writer.writeString(RESPONSE_FIELDS[6], FragmentUpiPluginInitiatePayload.this.getEnvironment());
        writer.writeString(RESPONSE_FIELDS[7], FragmentUpiPluginInitiatePayload.this.getIssuingPsp());
        writer.writeBoolean(RESPONSE_FIELDS[8], FragmentUpiPluginInitiatePayload.this.getEnableJwsAuth());
        // writeDouble takes a boxed Double, so the primitive log level is wrapped here.
        writer.writeDouble(RESPONSE_FIELDS[9], Double.valueOf(FragmentUpiPluginInitiatePayload.this.getLogLevel()));
      }
    });
  }

  /**
   * Returns true at once for the same reference and false for any other type. Otherwise it
   * compares the fields in declaration order and stops at the first mismatch.
   */
  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof FragmentUpiPluginInitiatePayload)) {
      return false;
    } else {
      FragmentUpiPluginInitiatePayload payload = (FragmentUpiPluginInitiatePayload)other;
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
      } else if(!Intrinsics.areEqual(this.clientId, payload.clientId)) {
        return false;
      } else if(!Intrinsics.areEqual(this.environment, payload.environment)) {
        return false;
      } else if(!Intrinsics.areEqual(this.issuingPsp, payload.issuingPsp)) {
        return false;
      } else if(this.enableJwsAuth != payload.enableJwsAuth) {
        return false;
      } else {
        // Uses Double.compare rather than ==, so two NaN log levels count as equal and 0.0 differs
        // from -0.0. This stays consistent with Double.hashCode in hashCode.
        return Double.compare(this.logLevel, payload.logLevel) == 0;
      }
    }
  }

  /**
   * Folds the fields in declaration order, multiplying by 31 at each step. Int overflow simply
   * wraps around, which does not affect the use of the result as a hash.
   */
  @Override
  public int hashCode() {
    int hash = this.__typename.hashCode();
    hash = (hash * 31 + this.signaturePayload.hashCode()) * 31 + this.protected_.hashCode();
    hash = (hash * 31 + this.signature.hashCode()) * 31 + this.action.hashCode();
    hash = (hash * 31 + this.clientId.hashCode()) * 31 + this.environment.hashCode();
    hash = hash * 31 + this.issuingPsp.hashCode();
    // A true flag contributes 1 to the hash and a false flag contributes 0.
    int jwsAuthFlag = this.enableJwsAuth ? 1 : 0;
    int jwsAuthHash = jwsAuthFlag;
    if(jwsAuthFlag != 0) {
      jwsAuthHash = 1;
    }

    return (hash * 31 + jwsAuthHash) * 31 + Double.hashCode(this.logLevel);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.append("FragmentUpiPluginInitiatePayload(__typename=").append(this.__typename).append(", signaturePayload=").append(this.signaturePayload).append(", protected_=").append(this.protected_).append(", signature=").append(this.signature).append(", action=").append(this.action).append(", clientId=").append(this.clientId).append(", environment=").append(this.environment).append(", issuingPsp=").append(this.issuingPsp).append(", enableJwsAuth=").append(this.enableJwsAuth).append(", logLevel=").append(this.logLevel).append(')').toString();
  }

  static {
    // Every descriptor passes null arguments, false for optional and null conditions, so all ten
    // fields are declared required.
    ResponseField[] fields = new ResponseField[10];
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
    fieldFactory = ResponseField.Companion;
    fields[5] = ResponseField.Companion.forString("clientId", "clientId", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[6] = ResponseField.Companion.forString("environment", "environment", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[7] = ResponseField.Companion.forString("issuingPsp", "issuingPsp", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[8] = ResponseField.Companion.forBoolean("enableJwsAuth", "enableJwsAuth", null, false, null);
    fieldFactory = ResponseField.Companion;
    fields[9] = ResponseField.Companion.forDouble("logLevel", "logLevel", null, false, null);
    RESPONSE_FIELDS = fields;
  }

  /**
   * Static shortcut to Companion.invoke, so callers can parse a response without naming the
   * Companion instance.
   */
  public static FragmentUpiPluginInitiatePayload invoke(ResponseReader reader) {
    return Companion.invoke(reader);
  }
  
  public static final class Companion {
    private Companion() {
    }

    /**
     * Reads each field through its descriptor in index order. The first null result throws, so a
     * response missing any field produces no object.
     */
    public final FragmentUpiPluginInitiatePayload invoke(ResponseReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String typename = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[0]);
      Intrinsics.checkNotNull(typename);
      String signaturePayload = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[1]);
      Intrinsics.checkNotNull(signaturePayload);
      String protectedHeader = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[2]);
      Intrinsics.checkNotNull(protectedHeader);
      String signature = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[3]);
      Intrinsics.checkNotNull(signature);
      String action = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[4]);
      Intrinsics.checkNotNull(action);
      String clientId = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[5]);
      Intrinsics.checkNotNull(clientId);
      String environment = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[6]);
      Intrinsics.checkNotNull(environment);
      String issuingPsp = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[7]);
      Intrinsics.checkNotNull(issuingPsp);
      Boolean enableJwsAuth = reader.readBoolean(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[8]);
      Intrinsics.checkNotNull(enableJwsAuth);
      enableJwsAuth = enableJwsAuth.booleanValue();
      // The double arrives as a Number and is converted with doubleValue for the primitive
      // constructor parameter.
      Number logLevel = reader.readDouble((ResponseField)FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[9]);
      Intrinsics.checkNotNull(logLevel);
      return new FragmentUpiPluginInitiatePayload(typename, signaturePayload, protectedHeader, signature, action, clientId, environment, issuingPsp, enableJwsAuth, logLevel.doubleValue());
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
