/*
 * Immutable analytics event recording that a wallet was linked, built from four required value
 * wrappers. getProperties flattens them into a key-value map tagged with the event name. equals,
 * hashCode and toString work on the wrappers themselves, giving the class value semantics over all
 * four fields.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

import o.WalletName;

public final class WalletLinkedSuccessfully implements AnalyticsEvent {
    private final CashAddInitiateSessionId cashAddInitiateSessionId;
    private final Placement placement;
    private final WalletBalance walletbalance;
    private final WalletName walletname;

    public WalletLinkedSuccessfully(CashAddInitiateSessionId _cashAddInitiateSessionId, Placement _placement, WalletBalance _walletbalance, WalletName _walletname) {
        // All four arguments must be non-null, which lets getProperties and hashCode dereference
        // the fields without checks.
        Intrinsics.checkNotNullParameter(_cashAddInitiateSessionId, "_cashAddInitiateSessionId");
        Intrinsics.checkNotNullParameter(_placement, "_placement");
        Intrinsics.checkNotNullParameter(_walletbalance, "_walletbalance");
        Intrinsics.checkNotNullParameter(_walletname, "_walletname");
        this.cashAddInitiateSessionId = _cashAddInitiateSessionId;
        this.placement = _placement;
        this.walletbalance = _walletbalance;
        this.walletname = _walletname;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change the result without affecting the
        // event. It holds the eventName entry plus the four unwrapped values.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "WalletLinkedSuccessfully");
        properties.put("cashAddInitiateSessionId", this.cashAddInitiateSessionId.getValue());
        properties.put("placement", this.placement.getValue());
        properties.put("walletbalance", this.walletbalance.getValue());
        properties.put("walletname", this.walletname.getValue());
        return properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletLinkedSuccessfully)) {
            return false;
        }
        WalletLinkedSuccessfully other = (WalletLinkedSuccessfully) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.cashAddInitiateSessionId, other.cashAddInitiateSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, other.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletbalance, other.walletbalance)) {
            return false;
        }
        if (Intrinsics.areEqual(this.walletname, other.walletname)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order. With field hashes 1, 2, 3 and 4 the
        // result is ((1*31+2)*31+3)*31+4 = 31810; larger values wrap on int overflow.
        return (((((this.cashAddInitiateSessionId.hashCode() * 31) + this.placement.hashCode()) * 31) + this.walletbalance.hashCode()) * 31) + this.walletname.hashCode();
    }

    @Override
    public final String toString() {
        // Labels use the underscore-prefixed constructor parameter names, unlike the property keys
        // produced by getProperties.
        return "WalletLinkedSuccessfully(_cashAddInitiateSessionId=" + this.cashAddInitiateSessionId + ", _placement=" + this.placement + ", _walletbalance=" + this.walletbalance + ", _walletname=" + this.walletname + ')';
    }
}
