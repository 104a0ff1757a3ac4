/*
 * Describes a press on a league join action as an immutable set of 34 wrapped values, flattened
 * into a string-keyed map for analytics. Construction requires 19 of them to be non-null. The
 * other 15 may be null: the masked constructor can clear them by bit, and toMap leaves them out
 * when they are null. Several values required by LeagueCardClicked, such as contestType,
 * isConfirmed and prizeAmount, are optional here. equals and hashCode walk all 34 fields in
 * declaration order.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class LeagueJoinClicked implements EventPayload {
    /**
     * contestList, bundleRank, channelUrl, channelCustomType, channelMemberCount, collectionId,
     * contestType, hasNetwork, inviteCode, isBundle, isConfirmed, isMultiEntry, networkCount,
     * networkLabel and prizeAmount are the nullable fields. Every other field is dereferenced with
     * no guard.
     */
    private final ContestList contestList;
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
    private final HasNetwork hasNetwork;
    private final InviteCode inviteCode;
    private final AdminInfo isAdmin;
    private final IsBundle isBundle;
    private final IsConfirmed isConfirmed;
    private final IsGuaranteedPlus isGuaranteedPlus;
    private final IsMultiEntry isMultiEntry;
    private final IsRejoin isRejoin;
    private final LeagueJoinSource leagueJoinSource;
    private final Mode mode;
    private final NetworkCount networkCount;
    private final NetworkLabel networkLabel;
    private final PrizeAmount prizeAmount;
    private final Quantity quantity;
    private final RoundId roundId;
    private final SectionIdentifier sectionId;
    private final SectionSequenceNumber sectionSequenceNumber;
    private final TourId tourId;

    public LeagueJoinClicked(ContestList _contestList, Behaviour2 _behaviour, BundleRank _bundleRank, ChannelInfo _channelUrl, CustomType _channelCustomType, MemberCountInfo _channelMemberCount, CollectionInfo _collectionId, ContestCategory _contestCategory, ContestId _contestId, ContestPage _contestPage, ContestSize _contestSize, ContestType _contestType, CurrentFirstPrize _currentFirstPrize, CurrentNoOfWinners _currentNoOfWinners, CurrentSize _currentSize, EntryFee _entryFee, HasNetwork hasNetwork, InviteCode inviteCode, AdminInfo _isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsGuaranteedPlus _isGuaranteedPlus, IsMultiEntry multiEntry, IsRejoin _isRejoin, LeagueJoinSource _leagueJoinSource, Mode _mode, NetworkCount networkCount, NetworkLabel networkLabel, PrizeAmount _prizeAmount, Quantity _quantity, RoundId _roundId, SectionIdentifier _sectionID, SectionSequenceNumber _sectionSequenceNumber, TourId _tourId) {
        super();
        // Each check throws on null, naming the string given. All 19 run before any field is set,
        // so a failure returns no instance, and the fields they cover can be read with no null
        // check anywhere below.
        Intrinsics.checkNotNullParameter(_behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(_contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(_contestId, "_contestId");
        Intrinsics.checkNotNullParameter(_contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(_contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(_currentFirstPrize, "_currentFirstPrize");
        Intrinsics.checkNotNullParameter(_currentNoOfWinners, "_currentNoOfWinners");
        Intrinsics.checkNotNullParameter(_currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(_entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(_isGuaranteedPlus, "_isGuaranteedPlus");
        Intrinsics.checkNotNullParameter(_isRejoin, "_isRejoin");
        Intrinsics.checkNotNullParameter(_leagueJoinSource, "_leagueJoinSource");
        Intrinsics.checkNotNullParameter(_mode, "_mode");
        Intrinsics.checkNotNullParameter(_quantity, "_quantity");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_sectionID, "_sectionID");
        Intrinsics.checkNotNullParameter(_sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        // The assignments follow the parameter order. sectionId is filled from _sectionID and
        // holds a SectionIdentifier, not the SectionId type that LeagueCardClicked uses.
        this.contestList = _contestList;
        this.behaviour = _behaviour;
        this.bundleRank = _bundleRank;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.collectionId = _collectionId;
        this.contestCategory = _contestCategory;
        this.contestId = _contestId;
        this.contestPage = _contestPage;
        this.contestSize = _contestSize;
        this.contestType = _contestType;
        this.currentFirstPrize = _currentFirstPrize;
        this.currentNoOfWinners = _currentNoOfWinners;
        this.currentSize = _currentSize;
        this.entryFee = _entryFee;
        this.hasNetwork = hasNetwork;
        this.inviteCode = inviteCode;
        this.isAdmin = _isAdmin;
        this.isBundle = isBundle;
        this.isConfirmed = isConfirmed;
        this.isGuaranteedPlus = _isGuaranteedPlus;
        this.isMultiEntry = multiEntry;
        this.isRejoin = _isRejoin;
        this.leagueJoinSource = _leagueJoinSource;
        this.mode = _mode;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.prizeAmount = _prizeAmount;
        this.quantity = _quantity;
        this.roundId = _roundId;
        this.sectionId = _sectionID;
        this.sectionSequenceNumber = _sectionSequenceNumber;
        this.tourId = _tourId;
    }

    // Each set bit in n replaces the matching optional argument with null.
    public LeagueJoinClicked(ContestList contestList2, Behaviour2 behaviour2, BundleRank bundleRank2, ChannelInfo channelInfo, CustomType customType, MemberCountInfo memberCountInfo, CollectionInfo collectionInfo, ContestCategory contestCategory2, ContestId contestId2, ContestPage contestPage, ContestSize contestSize2, ContestType contestType2, CurrentFirstPrize currentFirstPrize2, CurrentNoOfWinners currentNoOfWinners2, CurrentSize currentSize2, EntryFee entryFee2, HasNetwork includesNetwork, InviteCode inviteCode2, AdminInfo adminInfo, IsBundle isBundle2, IsConfirmed isConfirmed2, IsGuaranteedPlus isGuaranteedPlus2, IsMultiEntry multiEntry, IsRejoin isRejoin2, LeagueJoinSource leagueJoinSource2, Mode mode2, NetworkCount networkCount2, NetworkLabel networkLabel2, PrizeAmount prizeAmount2, Quantity quantity2, RoundId roundId2, SectionIdentifier sectionIdentifier, SectionSequenceNumber sectionSequenceNumber2, TourId tourId2, int n) {
        // Bit k of n stands for parameter k counted from 0. 1 clears contestList2, 4 bundleRank2,
        // 8 channelInfo, 0x10 customType, 0x20 memberCountInfo and 0x40 collectionInfo. 0x800
        // clears contestType2, 0x10000 includesNetwork, 0x20000 inviteCode2, 0x80000 isBundle2 and
        // 0x100000 isConfirmed2. 0x400000 clears multiEntry, 0x4000000 networkCount2, 0x8000000
        // networkLabel2 and 0x10000000 prizeAmount2. The remaining bits have no effect, and
        // required arguments still meet the null checks. Example: n = 0x41 clears only
        // contestList2 and collectionInfo.
        this((n & 1) != 0 ? null : contestList2, behaviour2, (n & 4) != 0 ? null : bundleRank2, (n & 8) != 0 ? null : channelInfo,
                (n & 0x10) != 0 ? null : customType, (n & 0x20) != 0 ? null : memberCountInfo, (n & 0x40) != 0 ? null : collectionInfo,
                contestCategory2, contestId2, contestPage, contestSize2, (n & 0x800) != 0 ? null : contestType2, currentFirstPrize2,
                currentNoOfWinners2, currentSize2, entryFee2, (0x10000 & n) != 0 ? null : includesNetwork,
                (0x20000 & n) != 0 ? null : inviteCode2, adminInfo, (0x80000 & n) != 0 ? null : isBundle2,
                (0x100000 & n) != 0 ? null : isConfirmed2, isGuaranteedPlus2, (0x400000 & n) != 0 ? null : multiEntry,
                isRejoin2, leagueJoinSource2, mode2, (0x4000000 & n) != 0 ? null : networkCount2,
                (0x8000000 & n) != 0 ? null : networkLabel2, (n & 0x10000000) != 0 ? null : prizeAmount2, quantity2, roundId2,
                sectionIdentifier, sectionSequenceNumber2, tourId2);
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built per call. With "eventName" included it holds between 20 keys (no
        // optional value set) and 35 (all fifteen set), because a null optional value is omitted
        // rather than stored as null.
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "LeagueJoinClicked");
        ContestList it = this.contestList;
        if (it != null) {
            // The key "ContestList" starts with a capital letter, unlike every other key in the
            // map, and readers must use that exact spelling.
            input.put("ContestList", it.getList());
        }
        // behaviour is required, so its key is written without a guard, while the six values after
        // it are optional.
        input.put("behaviour", this.behaviour.getBehaviour());
        BundleRank it2 = this.bundleRank;
        if (it2 != null) {
            input.put("bundle_rank", it2.getRank());
        }
        ChannelInfo it3 = this.channelUrl;
        if (it3 != null) {
            input.put("channelUrl", it3.getUrl());
        }
        CustomType it4 = this.channelCustomType;
        if (it4 != null) {
            input.put("channel_custom_type", it4.getValue());
        }
        MemberCountInfo it5 = this.channelMemberCount;
        if (it5 != null) {
            input.put("channel_member_count", it5.getCount());
        }
        CollectionInfo it6 = this.collectionId;
        if (it6 != null) {
            input.put("collectionId", it6.getId());
        }
        // These four contest keys are written on every call, because the constructor rejects null
        // for each of their fields.
        input.put("contestCategory", this.contestCategory.getCategory());
        input.put("contestId", this.contestId.getId());
        input.put("contestPage", this.contestPage.getPage());
        input.put("contestSize", this.contestSize.getSize());
        // contestType is optional here, yet it keeps the same key as in LeagueCardClicked, where
        // it is always present. A consumer of both events cannot rely on this key being set.
        ContestType it7 = this.contestType;
        if (it7 != null) {
            input.put("contestType", it7.getType());
        }
        input.put("currentFirstPrize", this.currentFirstPrize.getPrize());
        input.put("currentNoOfWinners", this.currentNoOfWinners.getCount());
        input.put("currentSize", this.currentSize.getSize());
        input.put("entryFee", this.entryFee.getFee());
        // hasNetwork and inviteCode are optional, so "has_network" and "inviteCode" may be
        // missing, while "isAdmin" just below is always written.
        HasNetwork it8 = this.hasNetwork;
        if (it8 != null) {
            input.put("has_network", it8.getValue());
        }
        InviteCode it9 = this.inviteCode;
        if (it9 != null) {
            input.put("inviteCode", it9.getCode());
        }
        input.put("isAdmin", this.isAdmin.isAdmin());
        IsBundle it10 = this.isBundle;
        if (it10 != null) {
            // isBundle is read through getBundle, while the other flags use getters named after
            // the flag.
            input.put("isBundle", it10.getBundle());
        }
        IsConfirmed it11 = this.isConfirmed;
        if (it11 != null) {
            input.put("isConfirmed", it11.isConfirmed());
        }
        input.put("isGuaranteedPlus", this.isGuaranteedPlus.isGuaranteedPlus());
        IsMultiEntry it12 = this.isMultiEntry;
        if (it12 != null) {
            input.put("isMultiEntry", it12.isMultiEntry());
        }
        // isRejoin, leagueJoinSource and mode are required and unwrapped with no guard, relying on
        // the constructor's checks.
        input.put("isRejoin", this.isRejoin.isRejoin());
        input.put("leagueJoinSource", this.leagueJoinSource.getSource());
        input.put("mode", this.mode.getMode());
        // networkCount, networkLabel and prizeAmount are all optional here, so "network_count",
        // "network_label" and "prizeAmount" appear only when set.
        NetworkCount it13 = this.networkCount;
        if (it13 != null) {
            input.put("network_count", it13.getCount());
        }
        NetworkLabel it14 = this.networkLabel;
        if (it14 != null) {
            input.put("network_label", it14.getLabel());
        }
        PrizeAmount it15 = this.prizeAmount;
        if (it15 != null) {
            input.put("prizeAmount", it15.getAmount());
        }
        input.put("quantity", this.quantity.getQuantity());
        input.put("roundId", this.roundId.getId());
        // The key "sectionID" ends in a capital D, matching the "_sectionID" name in the null
        // check; LeagueCardClicked writes "sectionId" instead.
        input.put("sectionID", this.sectionId.getId());
        input.put("sectionSequenceNumber", this.sectionSequenceNumber.getNumber());
        input.put("tourId", this.tourId.getId());
        return input;
    }

    @Override
    public String toString() {
        // Each value is labelled with its underscore parameter name, not the map key, and absent
        // optional values print as "null".
        return "LeagueJoinClicked(_contestList=" + this.contestList + ", _behaviour=" + this.behaviour + ", _bundle_rank=" + this.bundleRank + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentFirstPrize=" + this.currentFirstPrize + ", _currentNoOfWinners=" + this.currentNoOfWinners + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isGuaranteedPlus=" + this.isGuaranteedPlus + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeagueJoinClicked)) {
            return false;
        }
        LeagueJoinClicked other = (LeagueJoinClicked) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        // Intrinsics.areEqual counts two nulls as equal, which keeps equals in step with hashCode,
        // where null adds 0.
        if (!Intrinsics.areEqual(this.contestList, other.contestList)) {
            return false;
        }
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
        if (!Intrinsics.areEqual(this.hasNetwork, other.hasNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteCode, other.inviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isBundle, other.isBundle)) {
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
        if (!Intrinsics.areEqual(this.isRejoin, other.isRejoin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueJoinSource, other.leagueJoinSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, other.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkCount, other.networkCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkLabel, other.networkLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prizeAmount, other.prizeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, other.quantity)) {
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
        // contestList may be null and then starts the hash at 0. Each of the 33 later fields
        // multiplies the running value by 31 before adding its own hash, with int overflow
        // wrapping. So contestList's hash ends up scaled by 31 to the 33rd power, modulo 2 to the
        // 32nd, and tourId's hash is added unscaled.
        ContestList contestList = this.contestList;
        int result = contestList == null ? 0 : contestList.hashCode();
        result = result * 31 + this.behaviour.hashCode();
        BundleRank bundleRank = this.bundleRank;
        result = result * 31 + (bundleRank == null ? 0 : bundleRank.hashCode());
        ChannelInfo channelInfo = this.channelUrl;
        result = result * 31 + (channelInfo == null ? 0 : channelInfo.hashCode());
        CustomType customType = this.channelCustomType;
        result = result * 31 + (customType == null ? 0 : customType.hashCode());
        MemberCountInfo memberCountInfo = this.channelMemberCount;
        result = result * 31 + (memberCountInfo == null ? 0 : memberCountInfo.hashCode());
        CollectionInfo collectionInfo = this.collectionId;
        result = result * 31 + (collectionInfo == null ? 0 : collectionInfo.hashCode());
        result = result * 31 + this.contestCategory.hashCode();
        result = result * 31 + this.contestId.hashCode();
        result = result * 31 + this.contestPage.hashCode();
        result = result * 31 + this.contestSize.hashCode();
        ContestType contestType = this.contestType;
        // contestType needs the null guard here, though the neighbouring contest fields do not,
        // because it is optional in this event.
        result = result * 31 + (contestType == null ? 0 : contestType.hashCode());
        result = result * 31 + this.currentFirstPrize.hashCode();
        result = result * 31 + this.currentNoOfWinners.hashCode();
        result = result * 31 + this.currentSize.hashCode();
        result = result * 31 + this.entryFee.hashCode();
        HasNetwork hasNetwork = this.hasNetwork;
        result = result * 31 + (hasNetwork == null ? 0 : hasNetwork.hashCode());
        InviteCode inviteCode = this.inviteCode;
        result = result * 31 + (inviteCode == null ? 0 : inviteCode.hashCode());
        result = result * 31 + this.isAdmin.hashCode();
        IsBundle isBundle = this.isBundle;
        result = result * 31 + (isBundle == null ? 0 : isBundle.hashCode());
        IsConfirmed isConfirmed = this.isConfirmed;
        result = result * 31 + (isConfirmed == null ? 0 : isConfirmed.hashCode());
        result = result * 31 + this.isGuaranteedPlus.hashCode();
        IsMultiEntry isMultiEntry = this.isMultiEntry;
        result = result * 31 + (isMultiEntry == null ? 0 : isMultiEntry.hashCode());
        result = result * 31 + this.isRejoin.hashCode();
        result = result * 31 + this.leagueJoinSource.hashCode();
        result = result * 31 + this.mode.hashCode();
        NetworkCount networkCount = this.networkCount;
        result = result * 31 + (networkCount == null ? 0 : networkCount.hashCode());
        NetworkLabel networkLabel = this.networkLabel;
        result = result * 31 + (networkLabel == null ? 0 : networkLabel.hashCode());
        PrizeAmount prizeAmount = this.prizeAmount;
        result = result * 31 + (prizeAmount == null ? 0 : prizeAmount.hashCode());
        // The last five fields are required, so they are folded with no null guard; their order
        // must stay the same as in equals and the field list.
        result = result * 31 + this.quantity.hashCode();
        result = result * 31 + this.roundId.hashCode();
        result = result * 31 + this.sectionId.hashCode();
        result = result * 31 + this.sectionSequenceNumber.hashCode();
        return result * 31 + this.tourId.hashCode();
    }
}
