/*
 * Describes a wallet-linking error as an analytics event made of four required values: a session
 * id, an error message, a placement and a wallet name. getProperties flattens them into a
 * name-to-value map tagged with a fixed event name. equals and hashCode give the event value
 * semantics over the same four fields, and toString prints them.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

import o.ErrorMessage;
import o.WalletName;

public final class WalletLinkedErrorEvent implements AnalyticsEvent {
    private final CashAddInitiateSessionId cashAddInitiateSessionId;
    
    private final ErrorMessage errorMessage;
    
    private final Placement placement;
    
    private final WalletName walletName;
    
    /**
     * All four parts are rejected when null. That lets getProperties, equals and hashCode
     * dereference them without checks.
     */
    public WalletLinkedErrorEvent(final CashAddInitiateSessionId cashAddInitiateSessionId, final ErrorMessage errorMessage, final Placement placement, final WalletName walletName) {
        Intrinsics.checkNotNullParameter(cashAddInitiateSessionId, "_cashAddInitiateSessionId");
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(placement, "_placement");
        Intrinsics.checkNotNullParameter(walletName, "_walletName");
        this.cashAddInitiateSessionId = cashAddInitiateSessionId;
        this.errorMessage = errorMessage;
        this.placement = placement;
        this.walletName = walletName;
    }
    
    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so callers may change it without affecting the
        // event or later calls; key order is not fixed.
        final Map<String, Object> map = new HashMap<>();
        map.put("eventName", "WalletLinkedError");
        // Each entry holds the unwrapped result of getValue, while toString prints the wrapper
        // objects themselves.
        map.put("cashAddInitiateSessionId", this.cashAddInitiateSessionId.getValue());
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("placement", this.placement.getValue());
        map.put("walletName", this.walletName.getValue());
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once; any other object that is not a
        // WalletLinkedErrorEvent, including null, returns false.
        if (this != o) {
            if (o instanceof WalletLinkedErrorEvent) {
                final WalletLinkedErrorEvent other = (WalletLinkedErrorEvent)o;
                // Fields are compared in declaration order, and the first mismatch ends the check.
                if (!Intrinsics.areEqual(this.cashAddInitiateSessionId, other.cashAddInitiateSessionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.placement, other.placement)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.walletName, other.walletName)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 over the same fields as equals, so equal events
        // hash alike. For field hashes a, b, c and d the result is ((a*31 + b)*31 + c)*31 + d,
        // wrapping on int overflow.
        return ((this.cashAddInitiateSessionId.hashCode() * 31 + this.errorMessage.hashCode()) * 31 + this.placement.hashCode()) * 31 + this.walletName.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels here carry a leading underscore, matching the names given to the null checks,
        // whereas the map keys in getProperties do not.
        sb.append("WalletLinkedError(_cashAddInitiateSessionId=");
        sb.append(this.cashAddInitiateSessionId);
        sb.append(", _errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", _placement=");
        sb.append(this.placement);
        sb.append(", _walletName=");
        sb.append(this.walletName);
        sb.append(')');
        return sb.toString();
    }
}
