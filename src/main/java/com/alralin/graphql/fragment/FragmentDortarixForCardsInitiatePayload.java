/*
 * Carries a GraphQL fragment result of five non-null strings, built from an Apollo ResponseReader
 * through Companion.invoke and written back through the ResponseFieldMarshaller from marshaller().
 * Both directions index the shared static RESPONSE_FIELDS array, so reading and writing follow the
 * same fixed order: __typename, action, merchantId, clientId, environment. Instances are value
 * objects whose equals, hashCode and toString cover all five fields.
 */
package com.alralin.graphql.fragment;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentDortarixForCardsInitiatePayload {

    /**
     * Shared instance used to parse a payload from a reader; the null passed is only the marker
     * argument and is ignored.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Filled once by the static initializer; indices 0 to 4 must stay aligned with the read order
     * in invoke and the write order in marshaller.
     */
    private static final ResponseField[] RESPONSE_FIELDS;

    /**
     * Fragment text whose selection lists the same five fields in the same order as
     * RESPONSE_FIELDS, so adding a field means changing both.
     */
    private static final String FRAGMENT_DEFINITION = "fragment FragmentDortarixForCardsInitiatePayload on DortarixForCardsInitiatePayload {\n  __typename\n  action\n  merchantId\n  clientId\n  environment\n}";

    private final String __typename;

    private final String action;

    private final String merchantId;

    private final String clientId;

    private final String environment;

    public final String get__typename() {
        return this.__typename;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    public FragmentDortarixForCardsInitiatePayload(String __typename, String action, String merchantId, String clientId, String environment) {
        // Each argument must be non-null; the first null one throws before any field is assigned.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.__typename = __typename;
        this.action = action;
        this.merchantId = merchantId;
        this.clientId = clientId;
        this.environment = environment;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FragmentDortarixForCardsInitiatePayload invoke(ResponseReader reader) {
            // Reads the five fields in array order; a null value for any of them throws at the
            // following checkNotNull, so a response missing a field yields no object rather than
            // one holding null strings.
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            String readString = reader.readString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull(readString);
            String readString2 = reader.readString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull(readString2);
            String readString3 = reader.readString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull(readString3);
            String readString4 = reader.readString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull(readString4);
            String readString5 = reader.readString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[4]);
            Intrinsics.checkNotNull(readString5);
            // Arguments go in array-index order, which is also the constructor's parameter order.
            return new FragmentDortarixForCardsInitiatePayload(readString, readString2, readString3, readString4, readString5);
        }
    }

    public ResponseFieldMarshaller marshaller() {
        ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
        // The returned marshaller reads this instance's getters each time marshal runs; the fields
        // are final, so repeated calls write identical values.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                Intrinsics.checkNotNullParameter(writer, "writer");
                // Writes indices 0 through 4 in order, each from the matching getter; none is null
                // because the constructor rejects null.
                writer.writeString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[0], FragmentDortarixForCardsInitiatePayload.this.get__typename());
                writer.writeString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[1], FragmentDortarixForCardsInitiatePayload.this.getAction());
                writer.writeString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[2], FragmentDortarixForCardsInitiatePayload.this.getMerchantId());
                writer.writeString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[3], FragmentDortarixForCardsInitiatePayload.this.getClientId());
                writer.writeString(FragmentDortarixForCardsInitiatePayload.RESPONSE_FIELDS[4], FragmentDortarixForCardsInitiatePayload.this.getEnvironment());
            }
        };
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentDortarixForCardsInitiatePayload)) {
            return false;
        }
        FragmentDortarixForCardsInitiatePayload fragmentDortarixForCardsInitiatePayload = (FragmentDortarixForCardsInitiatePayload) obj;
        // Equal only when all five strings match; areEqual compares with equals and also tolerates
        // null, though these fields never hold it.
        return Intrinsics.areEqual(this.__typename, fragmentDortarixForCardsInitiatePayload.__typename) && Intrinsics.areEqual(this.action, fragmentDortarixForCardsInitiatePayload.action) && Intrinsics.areEqual(this.merchantId, fragmentDortarixForCardsInitiatePayload.merchantId) && Intrinsics.areEqual(this.clientId, fragmentDortarixForCardsInitiatePayload.clientId) && Intrinsics.areEqual(this.environment, fragmentDortarixForCardsInitiatePayload.environment);
    }

    public int hashCode() {
        // Computes h = (((typename*31 + action)*31 + merchantId)*31 + clientId)*31 + environment
        // with silent int overflow; no null checks are needed since every field is non-null, and
        // equal objects hash alike because equals uses the same fields.
        int hashCode = (((this.__typename.hashCode() * 31) + this.action.hashCode()) * 31 + this.merchantId.hashCode()) * 31;
        return ((hashCode + this.clientId.hashCode()) * 31) + this.environment.hashCode();
    }

    public String toString() {
        return "FragmentDortarixForCardsInitiatePayload(__typename=" + this.__typename + ", action=" + this.action + ", merchantId=" + this.merchantId + ", clientId=" + this.clientId + ", environment=" + this.environment + ")";
    }

    static {
        // Each entry is a String field with identical response and field name, no arguments,
        // optional set to false and no conditions, matching the non-null checks in invoke.
        ResponseField[] responseFieldArr = new ResponseField[5];
        ResponseField.Companion companion = ResponseField.Companion;
        responseFieldArr[0] = ResponseField.Companion.forString("__typename", "__typename", null, false, null);
        ResponseField.Companion companion2 = ResponseField.Companion;
        responseFieldArr[1] = ResponseField.Companion.forString("action", "action", null, false, null);
        ResponseField.Companion companion3 = ResponseField.Companion;
        responseFieldArr[2] = ResponseField.Companion.forString("merchantId", "merchantId", null, false, null);
        ResponseField.Companion companion4 = ResponseField.Companion;
        responseFieldArr[3] = ResponseField.Companion.forString("clientId", "clientId", null, false, null);
        ResponseField.Companion companion5 = ResponseField.Companion;
        responseFieldArr[4] = ResponseField.Companion.forString("environment", "environment", null, false, null);
        RESPONSE_FIELDS = responseFieldArr;
    }
}
