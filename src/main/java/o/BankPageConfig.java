package o;

import java.util.Objects;

/**
 * One bank's page config: the bank, card type and payment mode it is for, and the key it is
 * stored under. Two configs are the same config when they are for the same bank, card type and
 * mode; the key is left out.
 */
public class BankPageConfig {
    private String key;
    private String bank;
    private String cardType;
    private String paymentMode;

    public String getKey() {
        return key;
    }

    /** Files this config under the given key. */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BankPageConfig && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(toString());
    }

    /** Bank, card type and mode run together, as findConfig matches them. */
    @Override
    public String toString() {
        return Objects.toString(bank, "") + Objects.toString(cardType, "") + Objects.toString(paymentMode, "");
    }
}
