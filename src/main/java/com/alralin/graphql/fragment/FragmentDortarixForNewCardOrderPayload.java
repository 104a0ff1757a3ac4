/*
 * Carries a GraphQL fragment result of four required strings and three optional values, two
 * Booleans and a string, read from an Apollo ResponseReader in Companion.invoke and written back
 * through the marshaller. Both directions use the shared static RESPONSE_FIELDS array, whose seven
 * indices fix the order __typename, action, orderId, clientAuthToken, tokenize, authType,
 * saveToLocker. Required fields are null-checked on read and in the constructor; the optional ones
 * may be null throughout, and equals, hashCode and toString treat all seven alike.
 */
package com.alralin.graphql.fragment;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentDortarixForNewCardOrderPayload {

    public static final Companion Companion = new Companion(null);

    /**
     * Indices 0 to 3 are required strings, 4 and 6 optional Booleans and 5 an optional string;
     * reader and writer must use the same index and type for each field.
     */
    private static final ResponseField[] RESPONSE_FIELDS;

    /**
     * Fragment text selecting the same seven fields in the same order as RESPONSE_FIELDS.
     */
    private static final String FRAGMENT_DEFINITION = "fragment FragmentDortarixForNewCardOrderPayload on DortarixForNewCardOrderPayload {\n  __typename\n  action\n  orderId\n  clientAuthToken\n  tokenize\n  authType\n  saveToLocker\n}";

    private final String __typename;

    private final String action;

    private final String orderId;

    private final String clientAuthToken;

    /**
     * Null when the response omits it or sends null; the same holds for authType and saveToLocker.
     */
    private final Boolean tokenize;

    private final String authType;

    private final Boolean saveToLocker;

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

    public final Boolean getTokenize() {
        return this.tokenize;
    }

    public final String getAuthType() {
        return this.authType;
    }

    public final Boolean getSaveToLocker() {
        return this.saveToLocker;
    }

    public FragmentDortarixForNewCardOrderPayload(String __typename, String action, String orderId, String clientAuthToken, Boolean tokenize, String authType, Boolean saveToLocker) {
        // Only the first four arguments are checked; tokenize, authType and saveToLocker are
        // stored as given, null included.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(clientAuthToken, "clientAuthToken");
        this.__typename = __typename;
        this.action = action;
        this.orderId = orderId;
        this.clientAuthToken = clientAuthToken;
        this.tokenize = tokenize;
        this.authType = authType;
        this.saveToLocker = saveToLocker;
    }

    public ResponseFieldMarshaller marshaller() {
        ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
        // Marshals the current getter values on each call; nothing is cached in the marshaller
        // itself.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                Intrinsics.checkNotNullParameter(writer, "writer");
                writer.writeString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[0], FragmentDortarixForNewCardOrderPayload.this.get__typename());
                writer.writeString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[1], FragmentDortarixForNewCardOrderPayload.this.getAction());
                writer.writeString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[2], FragmentDortarixForNewCardOrderPayload.this.getOrderId());
                writer.writeString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[3], FragmentDortarixForNewCardOrderPayload.this.getClientAuthToken());
                // Booleans use writeBoolean while index 5 between them uses writeString; the three
                // optional values are passed through even when null, matching their optional
                // declarations.
                writer.writeBoolean(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[4], FragmentDortarixForNewCardOrderPayload.this.getTokenize());
                writer.writeString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[5], FragmentDortarixForNewCardOrderPayload.this.getAuthType());
                writer.writeBoolean(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[6], FragmentDortarixForNewCardOrderPayload.this.getSaveToLocker());
            }
        };
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentDortarixForNewCardOrderPayload)) {
            return false;
        }
        FragmentDortarixForNewCardOrderPayload fragmentDortarixForNewCardOrderPayload = (FragmentDortarixForNewCardOrderPayload) obj;
        // All seven fields must match; areEqual treats two nulls as equal, so payloads that both
        // lack tokenize match on that field.
        return Intrinsics.areEqual(this.__typename, fragmentDortarixForNewCardOrderPayload.__typename) && Intrinsics.areEqual(this.action, fragmentDortarixForNewCardOrderPayload.action) && Intrinsics.areEqual(this.orderId, fragmentDortarixForNewCardOrderPayload.orderId) && Intrinsics.areEqual(this.clientAuthToken, fragmentDortarixForNewCardOrderPayload.clientAuthToken) && Intrinsics.areEqual(this.tokenize, fragmentDortarixForNewCardOrderPayload.tokenize) && Intrinsics.areEqual(this.authType, fragmentDortarixForNewCardOrderPayload.authType) && Intrinsics.areEqual(this.saveToLocker, fragmentDortarixForNewCardOrderPayload.saveToLocker);
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // Required fields are folded with the 31 multiplier without null checks because the
        // constructor rejects null for them.
        int hashCode = (((((((this.__typename.hashCode()) * 31) + this.action.hashCode()) * 31) + this.orderId.hashCode()) * 31) + this.clientAuthToken.hashCode()) * 31;
        Boolean bool = this.tokenize;
        // A null optional contributes 0 before the next multiply: with running value H, tokenize
        // null gives (H + 0) * 31 while false gives (H + 1237) * 31, so null and false hash
        // differently.
        if (bool != null) {
            i = bool.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 31;
        String str2 = this.authType;
        // Reuses i2, which starts at 0, so a null authType adds nothing.
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        Boolean bool2 = this.saveToLocker;
        // Adds saveToLocker's hash, or 0 when null, with no multiply after the last field.
        return i4 + (bool2 != null ? bool2.hashCode() : 0);
    }

    public String toString() {
        // Null optional fields appear as the text null.
        return "FragmentDortarixForNewCardOrderPayload(__typename=" + this.__typename + ", action=" + this.action + ", orderId=" + this.orderId + ", clientAuthToken=" + this.clientAuthToken + ", tokenize=" + this.tokenize + ", authType=" + this.authType + ", saveToLocker=" + this.saveToLocker + ")";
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

        public final FragmentDortarixForNewCardOrderPayload invoke(ResponseReader reader) {
            // Reads in array order; any null among the first four values throws at its
            // checkNotNull, so a response missing a required string yields no object.
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            String readString = reader.readString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull(readString);
            String readString2 = reader.readString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull(readString2);
            String readString3 = reader.readString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull(readString3);
            String readString4 = reader.readString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull(readString4);
            // The three optional values are read inline and handed straight to the constructor, so
            // a missing tokenize, authType or saveToLocker becomes null rather than failing.
            return new FragmentDortarixForNewCardOrderPayload(readString, readString2, readString3, readString4, reader.readBoolean(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[4]), reader.readString(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[5]), reader.readBoolean(FragmentDortarixForNewCardOrderPayload.RESPONSE_FIELDS[6]));
        }
    }

    static {
        // The four required strings are declared with optional false, and the two Booleans and
        // authType with optional true, matching which values invoke null-checks.
        ResponseField[] responseFieldArr = new ResponseField[7];
        ResponseField.Companion companion = ResponseField.Companion;
        responseFieldArr[0] = ResponseField.Companion.forString("__typename", "__typename", null, false, null);
        ResponseField.Companion companion2 = ResponseField.Companion;
        responseFieldArr[1] = ResponseField.Companion.forString("action", "action", null, false, null);
        ResponseField.Companion companion3 = ResponseField.Companion;
        responseFieldArr[2] = ResponseField.Companion.forString("orderId", "orderId", null, false, null);
        ResponseField.Companion companion4 = ResponseField.Companion;
        responseFieldArr[3] = ResponseField.Companion.forString("clientAuthToken", "clientAuthToken", null, false, null);
        ResponseField.Companion companion5 = ResponseField.Companion;
        responseFieldArr[4] = ResponseField.Companion.forBoolean("tokenize", "tokenize", null, true, null);
        ResponseField.Companion companion6 = ResponseField.Companion;
        responseFieldArr[5] = ResponseField.Companion.forString("authType", "authType", null, true, null);
        ResponseField.Companion companion7 = ResponseField.Companion;
        responseFieldArr[6] = ResponseField.Companion.forBoolean("saveToLocker", "saveToLocker", null, true, null);
        RESPONSE_FIELDS = responseFieldArr;
    }
}
