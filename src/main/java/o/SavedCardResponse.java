/*
 * Holds one saved card record: four required strings, four optional nested objects and a CVV-less
 * flag, all fixed at construction. The mask constructor fills defaults for the no-argument form,
 * and equals, hashCode and toString all cover the same nine fields, so instances with equal fields
 * behave as the same key in hash-based collections.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCardResponse {
    private final boolean cvvLess;
    /**
     * The four object fields may be null; the four string fields may not.
     */
    private final CardExpiry expiry;
    private final CardHealth health;
    private final String category;
    private final CardMeta meta;
    private final String token;
    private final CardType type;
    private final String issuer;
    private final String cardNumber;

    /**
     * 511 is 0x1FF, all nine mask bits set, so every argument is replaced: the four strings become
     * "", the four objects null and the flag false, and the nulls passed here never reach the null
     * checks.
     */
    public SavedCardResponse() {
        this(null, null, null, null, null, null, null, null, false, 511);
    }

    public SavedCardResponse(String issuer, String cardNumber, String token, String category, CardExpiry expiry, CardType type, CardHealth health, CardMeta meta, boolean isCvvLess) {
        // Throws if any of the four strings is null; the nested objects are accepted as null.
        Intrinsics.checkNotNullParameter(issuer, "issuer");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(category, "category");
        this.issuer = issuer;
        this.cardNumber = cardNumber;
        this.token = token;
        this.category = category;
        this.expiry = expiry;
        this.type = type;
        this.health = health;
        this.meta = meta;
        this.cvvLess = isCvvLess;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SavedCardResponse(String issuer, String cardNumber, String token, String category, CardExpiry expiry, CardType type, CardHealth health, CardMeta meta, boolean isCvvLess, int defaultsMask) {
        // Bits follow parameter order, 1 for issuer up to 0x100 for isCvvLess; for example mask
        // 0x0C replaces only token and category with "" and passes the rest through. The mixed !=
        // 0 and == 0 tests select the same way.
        this((defaultsMask & 1) != 0 ? "" : issuer, (defaultsMask & 2) != 0 ? "" : cardNumber,
                (defaultsMask & 4) != 0 ? "" : token, (defaultsMask & 8) == 0 ? category : "",
                (defaultsMask & 0x10) != 0 ? null : expiry, (defaultsMask & 0x20) != 0 ? null : type,
                (defaultsMask & 0x40) != 0 ? null : health, (defaultsMask & 0x80) == 0 ? meta : null,
                (defaultsMask & 0x100) != 0 ? false : isCvvLess);
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getCategory() {
        return this.category;
    }

    public final CardExpiry getExpiry() {
        return this.expiry;
    }

    public final CardType getType() {
        return this.type;
    }

    public final CardHealth getHealth() {
        return this.health;
    }

    public final boolean isCvvLess() {
        return this.cvvLess;
    }

    @Override
    public boolean equals(Object other) {
        boolean z;
        if (this != other) {
            if (other instanceof SavedCardResponse) {
                SavedCardResponse savedCardResponse = (SavedCardResponse) other;
                // Null-safe comparison of each field in declaration order, returning false at the
                // first mismatch; the flag is compared last by value.
                if (Intrinsics.areEqual(this.issuer, savedCardResponse.issuer)) {
                    if (Intrinsics.areEqual(this.cardNumber, savedCardResponse.cardNumber)) {
                        if (Intrinsics.areEqual(this.token, savedCardResponse.token)) {
                            if (Intrinsics.areEqual(this.category, savedCardResponse.category)) {
                                if (Intrinsics.areEqual(this.expiry, savedCardResponse.expiry)) {
                                    if (Intrinsics.areEqual(this.type, savedCardResponse.type)) {
                                        if (Intrinsics.areEqual(this.health, savedCardResponse.health)) {
                                            if (Intrinsics.areEqual(this.meta, savedCardResponse.meta)) {
                                                z = this.cvvLess == savedCardResponse.cvvLess;
                                                return z;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            z = false;
            return z;
        }
        z = true;
        return z;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the usual multiply-by-31 step; the
        // strings are non-null and hashed directly, null objects count as 0 and the flag as 1 or
        // 0, and int overflow simply wraps.
        int hashCode = ((((((this.issuer.hashCode() * 31) + this.cardNumber.hashCode()) * 31) + this.token.hashCode()) * 31) + this.category.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.expiry == null ? 0 : this.expiry.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.type == null ? 0 : this.type.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.health == null ? 0 : this.health.hashCode())) * 31;
        hashCode3 += this.meta == null ? 0 : this.meta.hashCode();
        int cvvLessHash = this.cvvLess ? 1 : 0;
        return (hashCode3 * 31) + cvvLessHash;
    }

    @Override
    public String toString() {
        String str = this.issuer;
        String str2 = this.cardNumber;
        String str3 = this.token;
        String str4 = this.category;
        CardExpiry cardExpiry = this.expiry;
        CardType cardType = this.type;
        CardHealth cardHealth = this.health;
        CardMeta cardMeta = this.meta;
        boolean z = this.cvvLess;
        // For the no-argument instance this yields SavedCardResponse(issuer=, cardNumber=, token=,
        // category=, expiry=null, type=null, health=null, meta=null, isCvvLess=false), since
        // StringBuilder prints a null object as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SavedCardResponse(issuer=");
        stringBuilder.append(str);
        stringBuilder.append(", cardNumber=");
        stringBuilder.append(str2);
        stringBuilder.append(", token=");
        stringBuilder.append(str3);
        stringBuilder.append(", category=");
        stringBuilder.append(str4);
        stringBuilder.append(", expiry=");
        stringBuilder.append(cardExpiry);
        stringBuilder.append(", type=");
        stringBuilder.append(cardType);
        stringBuilder.append(", health=");
        stringBuilder.append(cardHealth);
        stringBuilder.append(", meta=");
        stringBuilder.append(cardMeta);
        stringBuilder.append(", isCvvLess=");
        stringBuilder.append(z);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
