/*
 * Value holder for a UPI plugin onboarding result: the selected VPA account, the onboarding status
 * and the linked status, each readable through a getter. equals, hashCode and toString all cover
 * the same three fields, and any of them may be null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.payment.dmock.UpiPluginOnboardingStatus;
import com.app.dream11.payment.dmock.UpiStatus;
import com.alralin.commons.upi.VpaAccount;

public final class UpiPluginOnboardingResponse {
    private VpaAccount selectedAccount;
    private UpiPluginOnboardingStatus onboardingStatus;
    private UpiStatus linkedStatus;

    public final VpaAccount getSelectedAccount() {
        return selectedAccount;
    }

    public final UpiPluginOnboardingStatus getOnboardingStatus() {
        return onboardingStatus;
    }

    public final UpiStatus getLinkedStatus() {
        return linkedStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpiPluginOnboardingResponse)) {
            return false;
        }

        UpiPluginOnboardingResponse upiPluginOnboardingResponse = (UpiPluginOnboardingResponse) obj;
        // areEqual is null-safe, so two null accounts are equal and a null account never equals a
        // non-null one.
        if (!Intrinsics.areEqual(selectedAccount, upiPluginOnboardingResponse.selectedAccount)) {
            return false;
        }
        // The two status fields are compared by identity with ==, not by equals.
        if (onboardingStatus != upiPluginOnboardingResponse.onboardingStatus) {
            return false;
        }
        return this.linkedStatus == upiPluginOnboardingResponse.linkedStatus;
    }

    /**
     * Combines the three field hashes in the same order as equals, multiplying by 31 before each
     * addition, so all-null fields give 0.
     */
    @Override
    public int hashCode() {
        // Like equals, this accepts null fields; a null field contributes 0.
        return ((((this.selectedAccount == null ? 0 : this.selectedAccount.hashCode()) * 31)
                + (this.onboardingStatus == null ? 0 : this.onboardingStatus.hashCode())) * 31)
                + (this.linkedStatus == null ? 0 : this.linkedStatus.hashCode());
    }

    @Override
    public String toString() {
        // All fields null prints UpiPluginOnboardingResponse(selectedAccount=null,
        // onboardingStatus=null, linkedStatus=null).
        VpaAccount account = this.selectedAccount;
        UpiPluginOnboardingStatus upiPluginOnboardingStatus = this.onboardingStatus;
        UpiStatus upiStatus = this.linkedStatus;
        StringBuilder sb = new StringBuilder();
        sb.append("UpiPluginOnboardingResponse(selectedAccount=");
        sb.append(account);
        sb.append(", onboardingStatus=");
        sb.append(upiPluginOnboardingStatus);
        sb.append(", linkedStatus=");
        sb.append(upiStatus);
        sb.append(")");
        return sb.toString();
    }
}
