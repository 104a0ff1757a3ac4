/*
 * Carries seven analytics properties for the PlayStoreRatingsBottomSheetLoaded event and turns
 * them into a flat map through invoke. Each field is a wrapper type whose own accessor supplies
 * the map value, and invoke adds a fixed eventName entry and one key per field. equals, hashCode
 * and toString cover the same seven fields, so two events built from equal wrappers behave as one
 * key in a map or set.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * "PlayStoreRatingsBottomSheetLoaded" event in which all seven fields are required.
 */
public final class PlayStoreRatingsBottomSheetLoadedEvent implements optimize {
    /**
     * The fields are final and set once in the constructor, so the object never changes after
     * creation and its hash stays stable.
     */
    private final AllowSmsNotification allowSmsNotification;
    private final AppLanguageSelected appLanguageSelected;
    private final CurrentDepositBalance currentDepositBalance;
    private final IsCommEmailVerified isCommEmailVerified;
    private final IsMobileVerified isMobileVerified;
    private final IsSuccessful isSuccessful;
    private final UserLanguageSelectedValue userLanguageSelected;

    /**
     * Every argument is passed to Intrinsics.checkNotNullParameter with its name. invoke, hashCode and toString
     * dereference all seven fields with no null test.
     */
    public PlayStoreRatingsBottomSheetLoadedEvent(AllowSmsNotification _allowSmsNotification, AppLanguageSelected _appLanguageSelected, CurrentDepositBalance _currentDepositBalance, IsCommEmailVerified _isCommEmailVerified, IsMobileVerified _isMobileVerified, IsSuccessful _is_successful, UserLanguageSelectedValue _userLanguageSelected) {
        Intrinsics.checkNotNullParameter(_allowSmsNotification, "_allowSmsNotification");
        Intrinsics.checkNotNullParameter(_appLanguageSelected, "_appLanguageSelected");
        Intrinsics.checkNotNullParameter(_currentDepositBalance, "_currentDepositBalance");
        Intrinsics.checkNotNullParameter(_isCommEmailVerified, "_isCommEmailVerified");
        Intrinsics.checkNotNullParameter(_isMobileVerified, "_isMobileVerified");
        Intrinsics.checkNotNullParameter(_is_successful, "_is_successful");
        Intrinsics.checkNotNullParameter(_userLanguageSelected, "_userLanguageSelected");
        this.allowSmsNotification = _allowSmsNotification;
        this.appLanguageSelected = _appLanguageSelected;
        this.currentDepositBalance = _currentDepositBalance;
        this.isCommEmailVerified = _isCommEmailVerified;
        this.isMobileVerified = _isMobileVerified;
        this.isSuccessful = _is_successful;
        this.userLanguageSelected = _userLanguageSelected;
    }

    @Override
    public Map<String, Object> invoke() {
        // A fresh map is built on each call, so a caller may change the result without affecting
        // later calls; it always holds eight entries, the event name plus one per field.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "PlayStoreRatingsBottomSheetLoaded");
        // The accessor differs by wrapper type ($values, Instrument, valueOf, value), so a new
        // field's key must be paired with its own type's accessor.
        hashMap.put("allowSmsNotification", this.allowSmsNotification.$values());
        hashMap.put("appLanguageSelected", this.appLanguageSelected.$values());
        hashMap.put("currentDepositBalance", this.currentDepositBalance.$values());
        hashMap.put("isCommEmailVerified", this.isCommEmailVerified.Instrument());
        hashMap.put("isMobileVerified", this.isMobileVerified.valueOf());
        // This key is snake_case to match the constructor parameter, unlike the field name
        // isSuccessful.
        hashMap.put("is_successful", this.isSuccessful.valueOf());
        hashMap.put("userLanguageSelected", this.userLanguageSelected.value());
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true before any of the seven field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the cast.
        if (!(other instanceof PlayStoreRatingsBottomSheetLoadedEvent)) {
            return false;
        }
        PlayStoreRatingsBottomSheetLoadedEvent PlayStoreRatingsBottomSheetLoadedEvent = (PlayStoreRatingsBottomSheetLoadedEvent) other;
        // Any one of the seven fields differing makes the events unequal, and each pair is
        // compared through its own equals via Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.allowSmsNotification, PlayStoreRatingsBottomSheetLoadedEvent.allowSmsNotification) || !Intrinsics.areEqual(this.appLanguageSelected, PlayStoreRatingsBottomSheetLoadedEvent.appLanguageSelected) || !Intrinsics.areEqual(this.currentDepositBalance, PlayStoreRatingsBottomSheetLoadedEvent.currentDepositBalance) || !Intrinsics.areEqual(this.isCommEmailVerified, PlayStoreRatingsBottomSheetLoadedEvent.isCommEmailVerified) || !Intrinsics.areEqual(this.isMobileVerified, PlayStoreRatingsBottomSheetLoadedEvent.isMobileVerified) || !Intrinsics.areEqual(this.isSuccessful, PlayStoreRatingsBottomSheetLoadedEvent.isSuccessful) || !Intrinsics.areEqual(this.userLanguageSelected, PlayStoreRatingsBottomSheetLoadedEvent.userLanguageSelected)) {
            return false;
        }
        return true;
    }

    /**
     * For example, if the first two fields hash to 1 and 2, the fold starts at 1*31 + 2 = 33, and
     * int overflow in later steps just wraps around.
     */
    @Override
    public int hashCode() {
        // Seven fields are folded with a multiplier of 31 in declaration order, matching the
        // fields compared in equals.
        return (((((((((((this.allowSmsNotification.hashCode() * 31) + this.appLanguageSelected.hashCode()) * 31) + this.currentDepositBalance.hashCode()) * 31) + this.isCommEmailVerified.hashCode()) * 31) + this.isMobileVerified.hashCode()) * 31) + this.isSuccessful.hashCode()) * 31) + this.userLanguageSelected.hashCode();
    }

    @Override
    public String toString() {
        // The label drops the Event suffix of the class name, and the field labels carry the
        // constructor parameter names with leading underscores, _is_successful included.
        return "PlayStoreRatingsBottomSheetLoaded(_allowSmsNotification=" + this.allowSmsNotification + ", _appLanguageSelected=" + this.appLanguageSelected + ", _currentDepositBalance=" + this.currentDepositBalance + ", _isCommEmailVerified=" + this.isCommEmailVerified + ", _isMobileVerified=" + this.isMobileVerified + ", _is_successful=" + this.isSuccessful + ", _userLanguageSelected=" + this.userLanguageSelected + ')';
    }
}
