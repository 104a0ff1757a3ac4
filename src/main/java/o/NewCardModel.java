/*
 * An immutable value holding a new card's encoded payload, checksum, card details and consent
 * type, each of which must be non-null at construction. equals compares all four fields, hashCode
 * combines them with the usual multiplier of 31, and toString prints each field in full under a
 * fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;

public final class NewCardModel implements CardEntryModel {
    private final String base64String;
    private final CardDetails cardDetails;
    private final String checksum;
    private final ConsentType consentType;

    public NewCardModel(String base64String, String checksum, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(base64String, "base64String");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.base64String = base64String;
        this.checksum = checksum;
        this.cardDetails = cardDetails;
        this.consentType = consentType;
    }

    public final String getBase64String() {
        return this.base64String;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final CardDetails getCardDetails() {
        return this.cardDetails;
    }

    public final ConsentType getConsentType() {
        return this.consentType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewCardModel)) {
            return false;
        }
        NewCardModel other = (NewCardModel) obj;
        if (!Intrinsics.areEqual((Object) this.base64String, (Object) other.base64String)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.checksum, (Object) other.checksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDetails, other.cardDetails)) {
            return false;
        }
        // The consent type is compared by reference rather than through equals.
        if (this.consentType != other.consentType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is ((h1*31 + h2)*31 + h3)*31 + h4, and int overflow wraps silently. With field
        // hashes 1, 2, 3 and 4, the steps are 1*31+2 = 33, then 33*31+3 = 1026, then 1026*31+4 =
        // 31810.
        return ((((this.base64String.hashCode() * 31) + this.checksum.hashCode())) * 31 + this.cardDetails.hashCode()) * 31 + this.consentType.hashCode();
    }

    public String toString() {
        return "DortaRixNewCardModel(base64String=" + this.base64String + ", checksum=" + this.checksum + ", cardDetails=" + this.cardDetails + ", consentType=" + this.consentType + ')';
    }
}
