/*
 * Describes a click on a league card as an immutable set of 31 wrapped values, flattened into a
 * string-keyed map for analytics. Construction requires 23 of them to be non-null. The other 8 are
 * optional: the masked constructor can clear them bit by bit, and toMap omits them when they are
 * null. toMap writes the event name and then unwraps each value through its own getter. equals and
 * hashCode walk all 31 fields in declaration order, so the two must be changed together.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class LeagueCardClicked implements EventPayload {
    /**
     * The optional fields are bundleRank, channelUrl, channelCustomType, channelMemberCount,
     * collectionId, errorMessage, networkLabel and otherUserId. Only these are null-guarded in
     * toMap and hashCode; every other field is dereferenced directly.
     */
    private final Behaviour2 behaviour;
    private final BundleRank bundleRank;
    private final ChannelInfo channelUrl;
    private final CustomType channelCustomType;
    private final MemberCountInfo channelMemberCount;
    private final CollectionInfo collectionId;
    private final ContestCategory contestCategory;
    private final ContestId contestId;
    private final ContestPage contestPage;
    private final ContestSize contestSize;
    private final ContestType contestType;
    private final CurrentFirstPrize currentFirstPrize;
    private final CurrentNoOfWinners currentNoOfWinners;
    private final CurrentSize currentSize;
    private final EntryFee entryFee;
    private final ErrorMessage errorMessage;
    private final HasNetwork hasNetwork;
    private final InBundle inBundle;
    private final InviteCode inviteCode;
    private final AdminInfo isAdmin;
    private final IsConfirmed isConfirmed;
    private final IsGuaranteedPlus isGuaranteedPlus;
    private final IsMultiEntry isMultiEntry;
    private final NetworkCount networkCount;
    private final NetworkLabel networkLabel;
    private final OtherUser otherUserId;
    private final PrizeAmount prizeAmount;
    private final RoundId roundId;
    private final SectionId sectionId;
    private final SectionSequenceNumber sectionSequenceNumber;
    private final TourId tourId;

    public LeagueCardClicked(Behaviour2 behaviour, BundleRank bundleRank, ChannelInfo channelUrl, CustomType channelCustomType, MemberCountInfo channelMemberCount, CollectionInfo collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentFirstPrize currentFirstPrize, CurrentNoOfWinners currentNoOfWinners, CurrentSize currentSize, EntryFee entryFee, ErrorMessage errorMessage, HasNetwork hasNetwork, InBundle inBundle, InviteCode inviteCode, AdminInfo isAdmin, IsConfirmed isConfirmed, IsGuaranteedPlus isGuaranteedPlus, IsMultiEntry isMultiEntry, NetworkCount networkCount, NetworkLabel networkLabel, OtherUser otherUserId, PrizeAmount prizeAmount, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId) {
        super();
        // Each check throws on null, naming the given string. The strings follow the map-key
        // spelling, such as "_has_network" and "_network_count", not the Java parameter names. All
        // checks run before any field is set, so a failed check means no instance is returned.
        Intrinsics.checkNotNullParameter(behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(contestId, "_contestId");
        Intrinsics.checkNotNullParameter(contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(contestType, "_contestType");
        Intrinsics.checkNotNullParameter(currentFirstPrize, "_currentFirstPrize");
        Intrinsics.checkNotNullParameter(currentNoOfWinners, "_currentNoOfWinners");
        Intrinsics.checkNotNullParameter(currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(hasNetwork, "_has_network");
        Intrinsics.checkNotNullParameter(inBundle, "_inBundle");
        Intrinsics.checkNotNullParameter(inviteCode, "_inviteCode");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(isConfirmed, "_isConfirmed");
        Intrinsics.checkNotNullParameter(isGuaranteedPlus, "_isGuaranteedPlus");
        Intrinsics.checkNotNullParameter(isMultiEntry, "_isMultiEntry");
        Intrinsics.checkNotNullParameter(networkCount, "_network_count");
        Intrinsics.checkNotNullParameter(prizeAmount, "_prizeAmount");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(sectionId, "_sectionId");
        Intrinsics.checkNotNullParameter(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        // The field named channelUrl holds a ChannelInfo and collectionId holds a CollectionInfo;
        // toMap reads them through getUrl and getId.
        this.behaviour = behaviour;
        this.bundleRank = bundleRank;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentFirstPrize = currentFirstPrize;
        this.currentNoOfWinners = currentNoOfWinners;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        this.errorMessage = errorMessage;
        this.hasNetwork = hasNetwork;
        this.inBundle = inBundle;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isConfirmed = isConfirmed;
        this.isGuaranteedPlus = isGuaranteedPlus;
        this.isMultiEntry = isMultiEntry;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.otherUserId = otherUserId;
        this.prizeAmount = prizeAmount;
        this.roundId = roundId;
        this.sectionId = sectionId;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Each set bit in n replaces the matching optional argument with null.
    public LeagueCardClicked(Behaviour2 behaviour2, BundleRank bundleRank2, ChannelInfo channelInfo, CustomType customType, MemberCountInfo memberCountInfo, CollectionInfo collectionInfo, ContestCategory contestCategory2, ContestId contestId2, ContestPage contestPage, ContestSize contestSize2, ContestType contestType3, CurrentFirstPrize currentFirstPrize2, CurrentNoOfWinners currentNoOfWinners2, CurrentSize currentSize2, EntryFee entryFee2, ErrorMessage errorMessage2, HasNetwork includesNetwork, InBundle inBundle2, InviteCode inviteCode2, AdminInfo adminInfo, IsConfirmed isConfirmed2, IsGuaranteedPlus isGuaranteedPlus2, IsMultiEntry multiEntry, NetworkCount networkCount2, NetworkLabel networkLabel2, OtherUser otherUser, PrizeAmount prizeAmount2, RoundId roundId2, SectionId sectionId2, SectionSequenceNumber sectionSequenceNumber2, TourId tourId2, int n) {
        // Bit k of n stands for parameter k counted from 0. So 2 clears bundleRank2, 4
        // channelInfo, 8 customType, 0x10 memberCountInfo, 0x20 collectionInfo, 0x8000
        // errorMessage2, 0x1000000 networkLabel2 and 0x2000000 otherUser. No other bit has an
        // effect. Required arguments always pass through and still meet the null checks. Example:
        // n = 0x8006 clears the bundle rank, the channel info and the error message.
        this(behaviour2, (n & 2) != 0 ? null : bundleRank2, (n & 4) != 0 ? null : channelInfo, (n & 8) != 0 ? null : customType,
                (n & 0x10) != 0 ? null : memberCountInfo, (n & 0x20) != 0 ? null : collectionInfo, contestCategory2, contestId2,
                contestPage, contestSize2, contestType3, currentFirstPrize2, currentNoOfWinners2, currentSize2, entryFee2,
                (n & 0x8000) != 0 ? null : errorMessage2, includesNetwork, inBundle2, inviteCode2, adminInfo, isConfirmed2,
                isGuaranteedPlus2, multiEntry, networkCount2, (n & 0x1000000) != 0 ? null : networkLabel2,
                (n & 0x2000000) != 0 ? null : otherUser, prizeAmount2, roundId2, sectionId2, sectionSequenceNumber2, tourId2);
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh HashMap is built per call, so callers may change it freely. Keys are fixed
        // strings in mixed styles (snake case for bundle_rank, has_network and network_count,
        // camel case for contestId and isAdmin), and a reader must use each exact spelling.
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "LeagueCardClicked");
        // Required values are unwrapped with no null check, relying on the constructor's checks.
        // Each wrapper type has its own getter, such as getBehaviour, getCategory or getFee.
        input.put("behaviour", this.behaviour.getBehaviour());
        BundleRank it = this.bundleRank;
        // A null optional value is left out entirely, not stored as null. With "eventName"
        // included, a map holds between 24 keys (no optional value set) and 32 (all eight set).
        if (it != null) {
            input.put("bundle_rank", it.getRank());
        }
        ChannelInfo it2 = this.channelUrl;
        if (it2 != null) {
            input.put("channelUrl", it2.getUrl());
        }
        CustomType it3 = this.channelCustomType;
        if (it3 != null) {
            input.put("channel_custom_type", it3.getValue());
        }
        MemberCountInfo it4 = this.channelMemberCount;
        if (it4 != null) {
            input.put("channel_member_count", it4.getCount());
        }
        CollectionInfo it5 = this.collectionId;
        if (it5 != null) {
            input.put("collectionId", it5.getId());
        }
        // These nine keys are written on every call, because the constructor rejects null for each
        // of their fields.
        input.put("contestCategory", this.contestCategory.getCategory());
        input.put("contestId", this.contestId.getId());
        input.put("contestPage", this.contestPage.getPage());
        input.put("contestSize", this.contestSize.getSize());
        input.put("contestType", this.contestType.getType());
        input.put("currentFirstPrize", this.currentFirstPrize.getPrize());
        input.put("currentNoOfWinners", this.currentNoOfWinners.getCount());
        input.put("currentSize", this.currentSize.getSize());
        input.put("entryFee", this.entryFee.getFee());
        // errorMessage is the only optional value between the required contest fields and the
        // required flags, so its key may be missing while its neighbours are always present.
        ErrorMessage it6 = this.errorMessage;
        if (it6 != null) {
            input.put("errorMessage", it6.getMessage());
        }
        // hasNetwork and inBundle are read through getValue, while the other flags below use
        // getters named after the flag, such as isAdmin and isConfirmed.
        input.put("has_network", this.hasNetwork.getValue());
        input.put("inBundle", this.inBundle.getValue());
        input.put("inviteCode", this.inviteCode.getCode());
        input.put("isAdmin", this.isAdmin.isAdmin());
        input.put("isConfirmed", this.isConfirmed.isConfirmed());
        input.put("isGuaranteedPlus", this.isGuaranteedPlus.isGuaranteedPlus());
        input.put("isMultiEntry", this.isMultiEntry.isMultiEntry());
        input.put("network_count", this.networkCount.getCount());
        // networkLabel and otherUserId are the last optional values; every key after them is
        // required.
        NetworkLabel it7 = this.networkLabel;
        if (it7 != null) {
            input.put("network_label", it7.getLabel());
        }
        OtherUser it8 = this.otherUserId;
        if (it8 != null) {
            input.put("other_user_id", it8.getId());
        }
        input.put("prizeAmount", this.prizeAmount.getAmount());
        input.put("roundId", this.roundId.getId());
        input.put("sectionId", this.sectionId.getId());
        input.put("sectionSequenceNumber", this.sectionSequenceNumber.getNumber());
        input.put("tourId", this.tourId.getId());
        return input;
    }

    @Override
    public String toString() {
        // Each value is labelled with the underscore parameter name, not the map key, and string
        // concatenation prints "null" for an absent optional value.
        return "LeagueCardClicked(_behaviour=" + this.behaviour + ", _bundle_rank=" + this.bundleRank + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentFirstPrize=" + this.currentFirstPrize + ", _currentNoOfWinners=" + this.currentNoOfWinners + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _errorMessage=" + this.errorMessage + ", _has_network=" + this.hasNetwork + ", _inBundle=" + this.inBundle + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isConfirmed=" + this.isConfirmed + ", _isGuaranteedPlus=" + this.isGuaranteedPlus + ", _isMultiEntry=" + this.isMultiEntry + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _other_user_id=" + this.otherUserId + ", _prizeAmount=" + this.prizeAmount + ", _roundId=" + this.roundId + ", _sectionId=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeagueCardClicked)) {
            return false;
        }
        LeagueCardClicked other = (LeagueCardClicked) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal and a null against a set value as unequal,
        // matching how hashCode counts null as 0.
        if (!Intrinsics.areEqual(this.behaviour, other.behaviour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bundleRank, other.bundleRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionId, other.collectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestCategory, other.contestCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, other.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestPage, other.contestPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestSize, other.contestSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestType, other.contestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentFirstPrize, other.currentFirstPrize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentNoOfWinners, other.currentNoOfWinners)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSize, other.currentSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryFee, other.entryFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasNetwork, other.hasNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inBundle, other.inBundle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteCode, other.inviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isConfirmed, other.isConfirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isGuaranteedPlus, other.isGuaranteedPlus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMultiEntry, other.isMultiEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkCount, other.networkCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkLabel, other.networkLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prizeAmount, other.prizeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, other.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionId, other.sectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionSequenceNumber, other.sectionSequenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, other.tourId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all 31 fields as the running hash times 31 plus the next field's hash, in the same
        // order as equals. An optional field adds 0 when null, and int overflow wraps silently.
        // The long expressions for hash5, hash13, hash17 and the return repeat this same step
        // several times, so moving any term changes every result. Two events that differ only by a
        // null against a value hashing to 0 collide here, but equals still tells them apart.
        int hash = this.behaviour.hashCode();
        BundleRank bundleRank = this.bundleRank;
        int hash1 = (hash * 31) + (bundleRank == null ? 0 : bundleRank.hashCode());
        ChannelInfo channelInfo = this.channelUrl;
        int hash2 = (hash1 * 31) + (channelInfo == null ? 0 : channelInfo.hashCode());
        CustomType customType = this.channelCustomType;
        int hash3 = (hash2 * 31) + (customType == null ? 0 : customType.hashCode());
        MemberCountInfo memberCountInfo = this.channelMemberCount;
        int hash4 = (hash3 * 31) + (memberCountInfo == null ? 0 : memberCountInfo.hashCode());
        CollectionInfo collectionInfo = this.collectionId;
        // Four steps in one expression: collectionId (0 when null), then the required
        // contestCategory, contestId and contestPage.
        int hash5 = (((((((hash4 * 31) + (collectionInfo == null ? 0 : collectionInfo.hashCode())) * 31) + this.contestCategory.hashCode()) * 31) + this.contestId.hashCode()) * 31) + this.contestPage.hashCode();
        int hash6 = hash5 * 31 + this.contestSize.hashCode();
        int hash7 = hash6 * 31 + this.contestType.hashCode();
        int hash8 = hash7 * 31 + this.currentFirstPrize.hashCode();
        int hash9 = hash8 * 31 + this.currentNoOfWinners.hashCode();
        int hash10 = hash9 * 31 + this.currentSize.hashCode();
        int hash11 = hash10 * 31 + this.entryFee.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int hash12 = (hash11 * 31) + (errorMessage == null ? 0 : errorMessage.hashCode());
        int hash13 = (((((hash12 * 31) + this.hasNetwork.hashCode()) * 31) + this.inBundle.hashCode()) * 31) + this.inviteCode.hashCode();
        int hash14 = hash13 * 31 + this.isAdmin.hashCode();
        int hash15 = hash14 * 31 + this.isConfirmed.hashCode();
        int hash16 = hash15 * 31 + this.isGuaranteedPlus.hashCode();
        // networkLabel is read straight from the field twice instead of through a local; this
        // works because the field is final.
        int hash17 = (((((hash16 * 31) + this.isMultiEntry.hashCode()) * 31) + this.networkCount.hashCode()) * 31) + (this.networkLabel == null ? 0 : this.networkLabel.hashCode());
        OtherUser otherUser = this.otherUserId;
        int hash18 = (hash17 * 31) + (otherUser == null ? 0 : otherUser.hashCode());
        // The five required fields prizeAmount, roundId, sectionId, sectionSequenceNumber and
        // tourId are folded in one expression. tourId's hash is added last, with no multiply after
        // it.
        return ((((hash18 * 31 + this.prizeAmount.hashCode()) * 31 + this.roundId.hashCode()) * 31 + this.sectionId.hashCode()) * 31 + this.sectionSequenceNumber.hashCode()) * 31 + this.tourId.hashCode();
    }
}
