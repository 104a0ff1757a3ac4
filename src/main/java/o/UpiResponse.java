/*
 * Value holder for a list of UPI payment apps. Equality, hash and text form depend only on that
 * list.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.react.D11PaymentManager;

import java.util.List;

public final class UpiResponse {
    private List<D11PaymentManager.UPIApp> apps;

    public final List<D11PaymentManager.UPIApp> getApps() {
        return this.apps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpiResponse)) {
            return false;
        }
        UpiResponse response = (UpiResponse) other;
        // areEqual is null-safe: two null lists match, and otherwise List.equals compares the
        // elements in order.
        if (!Intrinsics.areEqual(this.apps, response.apps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 0 when apps is null, consistent with equals treating two null lists as
        // equal.
        List<D11PaymentManager.UPIApp> list = this.apps;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        List<D11PaymentManager.UPIApp> list = this.apps;
        // String concatenation prints an unset list as null instead of throwing.
        return "UpiResponse(apps=" + list + ")";
    }
}
