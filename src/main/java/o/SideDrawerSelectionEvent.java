/*
 * Analytics event that records a side-drawer selection together with seven other user and app
 * values. Seven of them are required; source alone may be null. getProperties returns one map
 * entry per value, plus the event name, and leaves out the source key when source is null. equals,
 * hashCode and toString all cover every field.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SideDrawerSelectionEvent implements AnalyticsEvent {
    private final AllowSmsNotificationValue allowSmsNotification;
    private final AppLanguageSelectedValue appLanguageSelected;
    private final CurrentDepositBalanceValue currentDepositBalance;
    private final IsCommEmailVerifiedValue isCommEmailVerified;
    private final IsMobileVerifiedValue isMobileVerified;
    private final SelectionValue selection;
    /**
     * The only optional field; the constructor does not check it for null.
     */
    private final EventSourceValue source;
    private final UserLanguageSelectedValue userLanguageSelected;

    /**
     * Each parameter except source is rejected when null.
     */
    public SideDrawerSelectionEvent(AllowSmsNotificationValue _allowSmsNotification, AppLanguageSelectedValue _appLanguageSelected, CurrentDepositBalanceValue _currentDepositBalance, IsCommEmailVerifiedValue _isCommEmailVerified, IsMobileVerifiedValue _isMobileVerified, SelectionValue _selection, EventSourceValue source, UserLanguageSelectedValue _userLanguageSelected) {
        Intrinsics.checkNotNullParameter(_allowSmsNotification, "_allowSmsNotification");
        Intrinsics.checkNotNullParameter(_appLanguageSelected, "_appLanguageSelected");
        Intrinsics.checkNotNullParameter(_currentDepositBalance, "_currentDepositBalance");
        Intrinsics.checkNotNullParameter(_isCommEmailVerified, "_isCommEmailVerified");
        Intrinsics.checkNotNullParameter(_isMobileVerified, "_isMobileVerified");
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        Intrinsics.checkNotNullParameter(_userLanguageSelected, "_userLanguageSelected");
        this.allowSmsNotification = _allowSmsNotification;
        this.appLanguageSelected = _appLanguageSelected;
        this.currentDepositBalance = _currentDepositBalance;
        this.isCommEmailVerified = _isCommEmailVerified;
        this.isMobileVerified = _isMobileVerified;
        this.selection = _selection;
        this.source = source;
        this.userLanguageSelected = _userLanguageSelected;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map on each call, so changes made by the caller do not affect the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SideDrawerSelection");
        map.put("allowSmsNotification", this.allowSmsNotification.getValue());
        map.put("appLanguageSelected", this.appLanguageSelected.getValue());
        map.put("currentDepositBalance", this.currentDepositBalance.getValue());
        map.put("isCommEmailVerified", this.isCommEmailVerified.getValue());
        map.put("isMobileVerified", this.isMobileVerified.getValue());
        map.put("selection", this.selection.getValue());
        // With a null source, the key is left out rather than mapped to null.
        EventSourceValue dataType = this.source;
        if (dataType != null) {
            map.put("source", dataType.getValue());
        }
        map.put("userLanguageSelected", this.userLanguageSelected.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideDrawerSelectionEvent)) {
            return false;
        }
        SideDrawerSelectionEvent sideDrawerSelectionEvent = (SideDrawerSelectionEvent) other;
        // Fields are compared in declaration order. Intrinsics.areEqual treats two null sources as
        // equal.
        if (!Intrinsics.areEqual(this.allowSmsNotification, sideDrawerSelectionEvent.allowSmsNotification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appLanguageSelected, sideDrawerSelectionEvent.appLanguageSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDepositBalance, sideDrawerSelectionEvent.currentDepositBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCommEmailVerified, sideDrawerSelectionEvent.isCommEmailVerified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMobileVerified, sideDrawerSelectionEvent.isMobileVerified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, sideDrawerSelectionEvent.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, sideDrawerSelectionEvent.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLanguageSelected, sideDrawerSelectionEvent.userLanguageSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.allowSmsNotification.hashCode();
        int hashCode = this.appLanguageSelected.hashCode();
        int hashCode2 = this.currentDepositBalance.hashCode();
        int hashCode3 = this.isCommEmailVerified.hashCode();
        int hashCode4 = this.isMobileVerified.hashCode();
        int hashCode5 = this.selection.hashCode();
        EventSourceValue dataType = this.source;
        // Folds the hashes as h*31+next in declaration order, with 0 standing in for a null
        // source. For example, if the first two hashes are 2 and 3, the running value becomes
        // 2*31+3 = 65. Int overflow simply wraps.
        return (((((((((((((result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (dataType == null ? 0 : dataType.hashCode())) * 31) + this.userLanguageSelected.hashCode();
    }

    @Override
    public String toString() {
        // A null source is printed as "null".
        return "SideDrawerSelection(_allowSmsNotification=" + this.allowSmsNotification + ", _appLanguageSelected=" + this.appLanguageSelected + ", _currentDepositBalance=" + this.currentDepositBalance + ", _isCommEmailVerified=" + this.isCommEmailVerified + ", _isMobileVerified=" + this.isMobileVerified + ", _selection=" + this.selection + ", _source=" + this.source + ", _userLanguageSelected=" + this.userLanguageSelected + ')';
    }
}
