/*
 * Value holder for a wallet's state: whether it is linked, whether a transaction is possible, the
 * balance, the channel, whether an account exists, eligibility, and credit and debit limits. Every
 * field is nullable. walletChannel has no getter and is reachable only through equals, hashCode
 * and toString. equals and hashCode both cover all eight fields in the same order, so objects that
 * are equal always produce the same hash.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class WalletResponse {
    private Boolean isLinked;
    private Boolean transactionPossible;
    private Double balance;
    private String walletChannel;
    private Boolean accountExist;
    private Boolean isEligible;
    private Double creditLimit;
    private Double debitLimit;

    /**
     * Returns a boxed Boolean that may be null, so callers that unbox it directly can hit a
     * NullPointerException.
     */
    public final Boolean isLinked() {
        return this.isLinked;
    }

    public final Boolean isTransactionPossible() {
        return this.transactionPossible;
    }

    /**
     * Nullable. A null balance is distinct from 0.0 in equals and in toString.
     */
    public final Double getBalance() {
        return this.balance;
    }

    public final Boolean isAccountExist() {
        return this.accountExist;
    }

    public final Boolean isEligible() {
        return this.isEligible;
    }

    public final Double getCreditLimit() {
        return this.creditLimit;
    }

    public final Double getDebitLimit() {
        return this.debitLimit;
    }

    /**
     * Two responses are equal only when every field matches, and fields are compared in
     * declaration order until the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof WalletResponse)) {
            return false;
        }

        WalletResponse walletResponse = (WalletResponse) obj;
        // areEqual is null-safe: two nulls count as equal, and null never equals a value.
        if (!Intrinsics.areEqual(isLinked, walletResponse.isLinked)) {
            return false;
        }
        if (!Intrinsics.areEqual(transactionPossible, walletResponse.transactionPossible)) {
            return false;
        }
        // The Double fields use Double.equals, which compares bit patterns. So 0.0 and -0.0
        // differ, and NaN equals NaN. Double.hashCode follows the same rule, which keeps hashCode
        // consistent with equals.
        if (!Intrinsics.areEqual(balance, walletResponse.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletChannel, walletResponse.walletChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(accountExist, walletResponse.accountExist)) {
            return false;
        }
        if (!Intrinsics.areEqual(isEligible, walletResponse.isEligible)) {
            return false;
        }
        if (!Intrinsics.areEqual(creditLimit, walletResponse.creditLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(debitLimit, walletResponse.debitLimit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over the eight fields, with null contributing 0. The int
        // arithmetic wraps on overflow, which only affects the hash value. For example, if only
        // debitLimit is set, the hash is just that value's hash.
        int hashCode = (isLinked == null) ? 0 : isLinked.hashCode();
        hashCode = hashCode * 31 + (transactionPossible == null ? 0 : transactionPossible.hashCode());
        hashCode = hashCode * 31 + (balance == null ? 0 : balance.hashCode());
        hashCode = hashCode * 31 + (walletChannel == null ? 0 : walletChannel.hashCode());
        hashCode = hashCode * 31 + (accountExist == null ? 0 : accountExist.hashCode());
        hashCode = hashCode * 31 + (isEligible == null ? 0 : isEligible.hashCode());
        hashCode = hashCode * 31 + (creditLimit == null ? 0 : creditLimit.hashCode());
        return hashCode * 31 + (debitLimit == null ? 0 : debitLimit.hashCode());
    }

    @Override
    public String toString() {
        // A null field prints as the text null, for example balance=null.
        Boolean bool = this.isLinked;
        Boolean bool2 = this.transactionPossible;
        Double d2 = this.balance;
        String str = this.walletChannel;
        Boolean bool3 = this.accountExist;
        Boolean bool4 = this.isEligible;
        Double d3 = this.creditLimit;
        Double d4 = this.debitLimit;
        StringBuilder sb = new StringBuilder();
        sb.append("WalletResponse(isLinked=");
        sb.append(bool);
        sb.append(", transactionPossible=");
        sb.append(bool2);
        sb.append(", balance=");
        sb.append(d2);
        sb.append(", walletChannel=");
        sb.append(str);
        sb.append(", accountExist=");
        sb.append(bool3);
        sb.append(", isEligible=");
        sb.append(bool4);
        sb.append(", creditLimit=");
        sb.append(d3);
        sb.append(", debitLimit=");
        sb.append(d4);
        sb.append(")");
        return sb.toString();
    }
}
