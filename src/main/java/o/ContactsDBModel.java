/*
 * Holds one phone contact together with the app account it matched, if any. The contact's own id,
 * name, number and picture are fixed at construction. The app-side fields (user id, team name,
 * full name, profile picture, social status) can be filled in or changed later through setters. A
 * second constructor uses a bitmask to replace chosen trailing fields with defaults before
 * delegating to the main one. equals and hashCode both cover all twelve fields, so changing a
 * mutable field while the model is a key in a hash-based collection changes its hash.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsDBModel {
    /**
     * The first three fields are final and describe the address-book entry; only the constructor
     * sets them.
     */
    private final int id;
    private final String contactName;
    private final String phoneNumber;
    private String userProfilePic;
    /**
     * Zero or a negative value means no app account is linked; isAppUser tests for a positive
     * value.
     */
    private int appUserId;
    private String appGUserId;
    private Integer loyaltyLevel;
    private String appTeamName;
    private String appUserFullName;
    private String appProfilePic;
    private boolean isFollowing;
    /**
     * Written either directly as a string or from a MyConnectionStatus through
     * updateSocialConnectionStatus.
     */
    private String mSocialConnectionStatus;

    public ContactsDBModel(int id, String contactName, String phoneNumber, String userProfilePic,
                           int appUserId, String appGUserId, Integer loyaltyLevel, String appTeamName,
                           String appUserFullName, String appProfilePic, boolean isFollowing,
                           String mSocialConnectionStatus) {
        this.id = id;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.userProfilePic = userProfilePic;
        this.appUserId = appUserId;
        this.appGUserId = appGUserId;
        this.loyaltyLevel = loyaltyLevel;
        this.appTeamName = appTeamName;
        this.appUserFullName = appUserFullName;
        this.appProfilePic = appProfilePic;
        this.isFollowing = isFollowing;
        this.mSocialConnectionStatus = mSocialConnectionStatus;
    }

    // Each set bit in defaultsMask replaces the matching trailing parameter with its default value
    public ContactsDBModel(int id, String contactName, String phoneNumber, String userProfilePic,
                           int appUserId, String appGUserId, Integer loyaltyLevel, String appTeamName,
                           String appUserFullName, String appProfilePic, boolean isFollowing,
                           String mSocialConnectionStatus, int defaultsMask) {
        // Bits 16 through 2048 map in order to the fifth through twelfth parameters; bits 1, 2, 4
        // and 8 are not read, so the first four arguments always pass through. Example: mask 2064
        // is 2048 plus 16, so appUserId becomes 0 and the status becomes the empty string, while
        // every other argument is kept. Defaults are 0 for the user id, false for isFollowing, an
        // empty string for the status and null for the rest, which keeps the status non-null for
        // hashCode.
        this(id, contactName, phoneNumber, userProfilePic,
                (defaultsMask & 16) != 0 ? 0 : appUserId,
                (defaultsMask & 32) != 0 ? null : appGUserId,
                (defaultsMask & 64) != 0 ? null : loyaltyLevel,
                (defaultsMask & 128) != 0 ? null : appTeamName,
                (defaultsMask & 256) != 0 ? null : appUserFullName,
                (defaultsMask & 512) != 0 ? null : appProfilePic,
                (defaultsMask & 1024) != 0 ? false : isFollowing,
                (defaultsMask & 2048) != 0 ? "" : mSocialConnectionStatus);
    }

    public final int getId() {
        return this.id;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getUserProfilePic() {
        return this.userProfilePic;
    }

    public final void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public final int getAppUserId() {
        return this.appUserId;
    }

    public final String getAppGUserId() {
        return this.appGUserId;
    }

    public final void setAppGUserId(String appGUserId) {
        this.appGUserId = appGUserId;
    }

    public final Integer getLoyaltyLevel() {
        return this.loyaltyLevel;
    }

    public final String getAppTeamName() {
        return this.appTeamName;
    }

    public final void setAppTeamName(String appTeamName) {
        this.appTeamName = appTeamName;
    }

    public final void setAppUserFullName(String appUserFullName) {
        this.appUserFullName = appUserFullName;
    }

    public final String getAppUserFullName() {
        return this.appUserFullName;
    }

    public final String getAppProfilePic() {
        return this.appProfilePic;
    }

    public final void setAppProfilePic(String appProfilePic) {
        this.appProfilePic = appProfilePic;
    }

    public final boolean isFollowing() {
        return this.isFollowing;
    }

    public final void setMSocialConnectionStatus(String status) {
        this.mSocialConnectionStatus = status;
    }

    public final String getMSocialConnectionStatus() {
        return this.mSocialConnectionStatus;
    }

    /**
     * A model built with bit 16 set in the defaults mask has appUserId 0, so it reports false
     * until setAppUserId stores a positive id.
     */
    public final boolean isAppUser() {
        return this.appUserId > 0;
    }

    /**
     * Overwrites the same field as setMSocialConnectionStatus with the string SocialHelper derives
     * from the enum, so the two writers replace each other's value.
     */
    public final void updateSocialConnectionStatus(MyConnectionStatus myConnectionStatus) {
        this.mSocialConnectionStatus = SocialHelper.getUserConnectionStatusString(myConnectionStatus);
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order and returns at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // nullable strings and the boxed loyalty level never throw here.
        boolean equal = true;
        if(this == other) {
            return equal;
        } else if(!(other instanceof ContactsDBModel)) {
            return false;
        } else {
            ContactsDBModel model = (ContactsDBModel)other;
            if(this.id != model.id) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.contactName, (Object)model.contactName)) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.phoneNumber, (Object)model.phoneNumber)) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.userProfilePic, (Object)model.userProfilePic)) {
                return false;
            } else if(this.appUserId != model.appUserId) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.appGUserId, (Object)model.appGUserId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.loyaltyLevel, model.loyaltyLevel)) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.appTeamName, (Object)model.appTeamName)) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.appUserFullName, (Object)model.appUserFullName)) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.appProfilePic, (Object)model.appProfilePic)) {
                return false;
            } else if(this.isFollowing != model.isFollowing) {
                return false;
            } else if(!Intrinsics.areEqual((Object)this.mSocialConnectionStatus, (Object)model.mSocialConnectionStatus)) {
                return false;
            } else {

                return equal;
            }
        }
    }

    @Override
    public int hashCode() {
        // Follows the usual 31-based polynomial: each field's hash is multiplied by 31 once for
        // every field after it, so id is scaled by 31 to the eleventh power and int overflow wraps
        // silently.
        int idHash = this.id;
        String value = this.contactName;
        // profilePicHash starts at 0 so a null appProfilePic needs no else branch; every other
        // nullable field also contributes 0 when null.
        int profilePicHash = 0;
        int contactNameHash;
        if(value != null) {
            contactNameHash = value.hashCode();
        } else {
            contactNameHash = 0;
        }

        value = this.phoneNumber;
        int phoneNumberHash;
        if(value != null) {
            phoneNumberHash = value.hashCode();
        } else {
            phoneNumberHash = 0;
        }

        value = this.userProfilePic;
        int userProfilePicHash;
        if(value != null) {
            userProfilePicHash = value.hashCode();
        } else {
            userProfilePicHash = 0;
        }

        int userIdHash = this.appUserId;
        value = this.appGUserId;
        int gUserIdHash;
        if(value != null) {
            gUserIdHash = value.hashCode();
        } else {
            gUserIdHash = 0;
        }

        Integer level = this.loyaltyLevel;
        int loyaltyLevelHash;
        if(level != null) {
            loyaltyLevelHash = level.hashCode();
        } else {
            loyaltyLevelHash = 0;
        }

        value = this.appTeamName;
        int teamNameHash;
        if(value != null) {
            teamNameHash = value.hashCode();
        } else {
            teamNameHash = 0;
        }

        value = this.appUserFullName;
        int fullNameHash;
        if(value != null) {
            fullNameHash = value.hashCode();
        } else {
            fullNameHash = 0;
        }

        value = this.appProfilePic;
        if(value != null) {
            profilePicHash = value.hashCode();
        }

        boolean following = this.isFollowing;
        // Booleans contribute 1 or 0, so two models differing only in isFollowing get hashes that
        // differ by 31, modulo int wraparound.
        int followingHash = following ? 1 : 0;

        // Unlike the other strings the status is hashed without a null check, so a null status
        // throws NullPointerException here.
        return ((((((((((idHash * 31 + contactNameHash) * 31 + phoneNumberHash) * 31 + userProfilePicHash) * 31 + userIdHash) * 31 + gUserIdHash) * 31 + loyaltyLevelHash) * 31 + teamNameHash) * 31 + fullNameHash) * 31 + profilePicHash) * 31 + followingHash) * 31 + this.mSocialConnectionStatus.hashCode();
    }

    @Override
    public String toString() {
        int idValue = this.id;
        String contactNameValue = this.contactName;
        String phoneNumberValue = this.phoneNumber;
        String userProfilePicValue = this.userProfilePic;
        int userIdValue = this.appUserId;
        String gUserIdValue = this.appGUserId;
        Integer loyaltyLevelValue = this.loyaltyLevel;
        String teamNameValue = this.appTeamName;
        String fullNameValue = this.appUserFullName;
        String profilePicValue = this.appProfilePic;
        boolean followingValue = this.isFollowing;
        String statusValue = this.mSocialConnectionStatus;
        // Produces text such as ContactsDBModel(id=1, contactName=x, ...,
        // mSocialConnectionStatus=), with null fields printed as the word null by StringBuilder.
        StringBuilder builder = new StringBuilder("ContactsDBModel(id=");
        StringBuilder tail = builder.append(idValue).append(", contactName=");
        tail.append(contactNameValue).append(", phoneNumber=").append(phoneNumberValue).append(", userProfilePic=").append(userProfilePicValue).
                append(", appUserId=").append(userIdValue).append(", appGUserId=").append(gUserIdValue).append(", " +
                "loyaltyLevel=").append(loyaltyLevelValue).append(", appTeamName=").append(teamNameValue).
                append(", appUserFullName=").append(fullNameValue).append(", appProfilePic=").append(profilePicValue).
                append(", " +
                        "isFollowing=").append(followingValue).append(", mSocialConnectionStatus=").append(statusValue).
                append(')');
        return builder.toString();
    }
}
