/*
 * Immutable analytics event that holds thirty-five typed wrapper values and flattens them into a
 * string-keyed map on request. Twelve values are required and null-checked by the primary
 * constructor; the other twenty-three may be null, and the secondary constructor lets a caller
 * null any of those out with bit flags. getProperties, equals, hashCode and toString all walk the
 * same fields in declaration order. A field added or removed must therefore be handled in each of
 * them and in both constructors.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

import o.ArcCurveFit$Arc;
import o.TeamCardSortingRankValue;
import o.TourPackFlagValue;
import o.FilterSelectionValue;
import o.FormatExpertValue;
import o.DifferentialInterpolator;
import o.SortSelectionValue;
import o.EventSourceValue;
import o.GuruTeamCountValue;
import o.RoundIdProperty;

/**
 * Each field holds a wrapper object rather than a raw value; getProperties takes the raw value
 * from the wrapper's accessor, mostly getValue.
 */
public final class UseThisTeamClicked implements AnalyticsEvent {
    /**
     * Nullable: the primary constructor does not check it, and getProperties, equals and hashCode
     * treat null as absent or as a zero hash.
     */
    private final AssistedYouToWinValue assistedYouToWin;
    private final ChannelUrlValue channelUrl;
    private final FavouritedByValue favouritedBy;
    /**
     * Required: non-null from construction on, so getProperties dereferences it without a check.
     */
    private final FavouritedByYouValue favouritedByYou;
    private final FilterSelectionValue filterSelection;
    private final FormatExpertValue formatExpert;
    private final GuruIdValue guruId;
    private final GuruRatingValue guruRating;
    private final GuruSortingRankValue guruSortingRank;
    private final GuruTeamCountValue guruTeamCount;
    private final GuruTeamIdValue guruTeamId;
    private final GuruTeamTypeValue guruTeamType;
    private final HorizontalSelectionOrderValue horizontalSelectionOrder;
    private final NumberOfPicksValue numberOfPicks;
    private final PaidFlagValue paidFlag;
    private final PickedByYouValue pickedByYou;
    private final PremiumFlagValue premiumFlag;
    private final RankValue rank;
    private final RoundIdProperty roundId;
    private final SavedStrategyValue savedStrategy;
    private final SectionValue section;
    private final SectionOrderValue sectionOrder;
    private final SelectionValue selection;
    private final SelectionIndexValue selectionIndex;
    private final SenderIdValue senderId;
    private final SlotValue slot;
    private final SnapshotIdValue snapshotId;
    private final SortSelectionValue sortSelection;
    private final EventSourceValue source;
    private final ArcCurveFit$Arc sportsName;
    private final TPTeamIdValue tPTeamId;
    private final TeamCardSortingRankValue teamCardSortingRank;
    private final TeamTagValue teamTag;
    private final DifferentialInterpolator tourId;
    private final TourPackFlagValue tourPackFlag;

    /**
     * Primary constructor. All twelve checks run before any field is assigned, so a null required
     * argument throws before anything is stored. Every argument is then stored by reference
     * exactly as given, with no conversion.
     */
    public UseThisTeamClicked(AssistedYouToWinValue _assistedYouToWin, ChannelUrlValue _channelUrl, FavouritedByValue _favouritedBy, FavouritedByYouValue _favouritedByYou, FilterSelectionValue _filterSelection, FormatExpertValue _formatExpert, GuruIdValue _guruId, GuruRatingValue _guruRating, GuruSortingRankValue _guruSortingRank, GuruTeamCountValue _guruTeamCount, GuruTeamIdValue _guruTeamId, GuruTeamTypeValue _guruTeamType, HorizontalSelectionOrderValue _horizontalSelectionOrder, NumberOfPicksValue _numberOfPicks, PaidFlagValue _paidFlag, PickedByYouValue _pickedByYou, PremiumFlagValue _premiumFlag, RankValue _rank, RoundIdProperty _roundId, SavedStrategyValue _savedStrategy, SectionValue _section, SectionOrderValue _sectionOrder, SelectionValue _selection, SelectionIndexValue _selectionIndex, SenderIdValue _senderId, SlotValue _slot, SnapshotIdValue _snapshotId, SortSelectionValue _sortSelection, EventSourceValue _source, ArcCurveFit$Arc _sportsName, TPTeamIdValue _tPTeamId, TeamCardSortingRankValue _teamCardSortingRank, TeamTagValue _teamTag, DifferentialInterpolator _tourId, TourPackFlagValue _tourPackFlag) {
        // Each check throws with the parameter name, such as "_roundId", when its argument is
        // null; the twenty-three unchecked parameters accept null.
        Intrinsics.checkNotNullParameter(_favouritedByYou, "_favouritedByYou");
        Intrinsics.checkNotNullParameter(_filterSelection, "_filterSelection");
        Intrinsics.checkNotNullParameter(_guruSortingRank, "_guruSortingRank");
        Intrinsics.checkNotNullParameter(_guruTeamCount, "_guruTeamCount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sortSelection, "_sortSelection");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_teamCardSortingRank, "_teamCardSortingRank");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        Intrinsics.checkNotNullParameter(_tourPackFlag, "_tourPackFlag");
        this.assistedYouToWin = _assistedYouToWin;
        this.channelUrl = _channelUrl;
        this.favouritedBy = _favouritedBy;
        this.favouritedByYou = _favouritedByYou;
        this.filterSelection = _filterSelection;
        this.formatExpert = _formatExpert;
        this.guruId = _guruId;
        this.guruRating = _guruRating;
        this.guruSortingRank = _guruSortingRank;
        this.guruTeamCount = _guruTeamCount;
        this.guruTeamId = _guruTeamId;
        this.guruTeamType = _guruTeamType;
        this.horizontalSelectionOrder = _horizontalSelectionOrder;
        this.numberOfPicks = _numberOfPicks;
        this.paidFlag = _paidFlag;
        this.pickedByYou = _pickedByYou;
        this.premiumFlag = _premiumFlag;
        this.rank = _rank;
        this.roundId = _roundId;
        this.savedStrategy = _savedStrategy;
        this.section = _section;
        this.sectionOrder = _sectionOrder;
        this.selection = _selection;
        this.selectionIndex = _selectionIndex;
        this.senderId = _senderId;
        this.slot = _slot;
        this.snapshotId = _snapshotId;
        this.sortSelection = _sortSelection;
        this.source = _source;
        this.sportsName = _sportsName;
        this.tPTeamId = _tPTeamId;
        this.teamCardSortingRank = _teamCardSortingRank;
        this.teamTag = _teamTag;
        this.tourId = _tourId;
        this.tourPackFlag = _tourPackFlag;
    }

    // Set bits in i and i2 mark optional arguments that fall back to null.
    public UseThisTeamClicked(AssistedYouToWinValue _assistedYouToWin, ChannelUrlValue _channelUrl, FavouritedByValue _favouritedBy, FavouritedByYouValue _favouritedByYou, FilterSelectionValue _filterSelection, FormatExpertValue _formatExpert, GuruIdValue _guruId, GuruRatingValue _guruRating, GuruSortingRankValue _guruSortingRank, GuruTeamCountValue _guruTeamCount, GuruTeamIdValue _guruTeamId, GuruTeamTypeValue _guruTeamType, HorizontalSelectionOrderValue _horizontalSelectionOrder, NumberOfPicksValue _numberOfPicks, PaidFlagValue _paidFlag, PickedByYouValue _pickedByYou, PremiumFlagValue _premiumFlag, RankValue _rank, RoundIdProperty _roundId, SavedStrategyValue _savedStrategy, SectionValue _section, SectionOrderValue _sectionOrder, SelectionValue _selection, SelectionIndexValue _selectionIndex, SenderIdValue _senderId, SlotValue _slot, SnapshotIdValue _snapshotId, SortSelectionValue _sortSelection, EventSourceValue _source, ArcCurveFit$Arc _sportsName, TPTeamIdValue _tPTeamId, TeamCardSortingRankValue _teamCardSortingRank, TeamTagValue _teamTag, DifferentialInterpolator _tourId, TourPackFlagValue _tourPackFlag, int i, int i2) {
        // Bit k of i matches the k-th parameter counting from zero. So i = 5 (values 1 and 4)
        // nulls _assistedYouToWin and _favouritedBy, and i = 1024 nulls _guruTeamId. With
        // thirty-five parameters, the 33rd and later fall into i2, where only value 1 is read, for
        // _teamTag. Bits that land on required parameters, such as 8 for _favouritedByYou, are
        // ignored, so those arguments still reach the null checks.
        this((i & 1) != 0 ? null : _assistedYouToWin, (i & 2) != 0 ? null : _channelUrl, (i & 4) != 0 ? null : _favouritedBy, _favouritedByYou, _filterSelection, (i & 32) != 0 ? null : _formatExpert, (i & 64) != 0 ? null : _guruId, (i & 128) != 0 ? null : _guruRating, _guruSortingRank, _guruTeamCount, (i & 1024) != 0 ? null : _guruTeamId, (i & 2048) != 0 ? null : _guruTeamType, (i & 4096) != 0 ? null : _horizontalSelectionOrder, (i & 8192) != 0 ? null : _numberOfPicks, (i & 16384) != 0 ? null : _paidFlag, (i & 32768) != 0 ? null : _pickedByYou, (i & 65536) != 0 ? null : _premiumFlag, (i & 131072) != 0 ? null : _rank, _roundId, (i & 524288) != 0 ? null : _savedStrategy, (i & 1048576) != 0 ? null : _section, (i & 2097152) != 0 ? null : _sectionOrder, (i & 4194304) != 0 ? null : _selection, (i & 8388608) != 0 ? null : _selectionIndex, _senderId, (i & 33554432) != 0 ? null : _slot, (i & 67108864) != 0 ? null : _snapshotId, _sortSelection, _source, _sportsName, (i & 1073741824) != 0 ? null : _tPTeamId, _teamCardSortingRank, (i2 & 1) != 0 ? null : _teamTag, _tourId, _tourPackFlag);
    }

    /**
     * Builds a new map on every call. "eventName" and the twelve required keys are always present,
     * and each optional key appears only when its field is non-null, so the map holds between 13
     * and 36 entries. Each key equals its field's name.
     */
    @Override
    public final Map<String, Object> getProperties() {
        // A plain HashMap, so key iteration order is unspecified and readers must look keys up by
        // name.
        HashMap hashMap = new HashMap();
        // The event name is a fixed string that matches the class name; renaming the class does
        // not change it.
        hashMap.put("eventName", "UseThisTeamClicked");
        AssistedYouToWinValue assistedYouToWin = this.assistedYouToWin;
        // A null optional field leaves its key out of the map entirely instead of adding it with a
        // null value.
        if (assistedYouToWin != null) {
            hashMap.put("assistedYouToWin", assistedYouToWin.getValue());
        }
        ChannelUrlValue channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        FavouritedByValue favouritedBy = this.favouritedBy;
        if (favouritedBy != null) {
            hashMap.put("favouritedBy", favouritedBy.getValue());
        }
        // Safe to dereference only because the primary constructor rejected null for this field;
        // dropping that check would move the failure to here.
        hashMap.put("favouritedByYou", this.favouritedByYou.getValue());
        // Required fields whose types are not Value wrappers are read through their own accessors
        // (invoke, $values). A change to one of those types must keep the accessor it exposes here.
        hashMap.put("filterSelection", this.filterSelection.getValue());
        FormatExpertValue formatExpert = this.formatExpert;
        if (formatExpert != null) {
            hashMap.put("formatExpert", formatExpert.getValue());
        }
        GuruIdValue guruId = this.guruId;
        if (guruId != null) {
            hashMap.put("guruId", guruId.getValue());
        }
        GuruRatingValue guruRating = this.guruRating;
        if (guruRating != null) {
            hashMap.put("guruRating", guruRating.getValue());
        }
        hashMap.put("guruSortingRank", this.guruSortingRank.getValue());
        hashMap.put("guruTeamCount", this.guruTeamCount.getValue());
        GuruTeamIdValue guruTeamId = this.guruTeamId;
        if (guruTeamId != null) {
            hashMap.put("guruTeamId", guruTeamId.getValue());
        }
        GuruTeamTypeValue guruTeamType = this.guruTeamType;
        if (guruTeamType != null) {
            hashMap.put("guruTeamType", guruTeamType.getValue());
        }
        HorizontalSelectionOrderValue horizontalSelectionOrder = this.horizontalSelectionOrder;
        if (horizontalSelectionOrder != null) {
            hashMap.put("horizontalSelectionOrder", horizontalSelectionOrder.getValue());
        }
        NumberOfPicksValue numberOfPicks = this.numberOfPicks;
        if (numberOfPicks != null) {
            hashMap.put("numberOfPicks", numberOfPicks.getValue());
        }
        PaidFlagValue paidFlag = this.paidFlag;
        if (paidFlag != null) {
            hashMap.put("paidFlag", paidFlag.getValue());
        }
        PickedByYouValue pickedByYou = this.pickedByYou;
        if (pickedByYou != null) {
            hashMap.put("pickedByYou", pickedByYou.getValue());
        }
        PremiumFlagValue premiumFlag = this.premiumFlag;
        if (premiumFlag != null) {
            hashMap.put("premiumFlag", premiumFlag.getValue());
        }
        RankValue rank = this.rank;
        if (rank != null) {
            hashMap.put("rank", rank.getValue());
        }
        hashMap.put("roundId", this.roundId.value());
        SavedStrategyValue savedStrategy = this.savedStrategy;
        if (savedStrategy != null) {
            hashMap.put("savedStrategy", savedStrategy.getValue());
        }
        SectionValue section = this.section;
        if (section != null) {
            hashMap.put("section", section.getValue());
        }
        SectionOrderValue sectionOrder = this.sectionOrder;
        if (sectionOrder != null) {
            hashMap.put("sectionOrder", sectionOrder.getValue());
        }
        SelectionValue selection = this.selection;
        if (selection != null) {
            hashMap.put("selection", selection.getValue());
        }
        SelectionIndexValue selectionIndex = this.selectionIndex;
        if (selectionIndex != null) {
            hashMap.put("selectionIndex", selectionIndex.getValue());
        }
        hashMap.put("senderId", this.senderId.getValue());
        SlotValue slot = this.slot;
        if (slot != null) {
            hashMap.put("slot", slot.getValue());
        }
        SnapshotIdValue snapshotId = this.snapshotId;
        if (snapshotId != null) {
            hashMap.put("snapshotId", snapshotId.getValue());
        }
        hashMap.put("sortSelection", this.sortSelection.getValue());
        hashMap.put("source", this.source.value());
        hashMap.put("sportsName", this.sportsName.getValue());
        TPTeamIdValue tPTeamId = this.tPTeamId;
        if (tPTeamId != null) {
            hashMap.put("tPTeamId", tPTeamId.getValue());
        }
        hashMap.put("teamCardSortingRank", this.teamCardSortingRank.getValue());
        TeamTagValue teamTag = this.teamTag;
        if (teamTag != null) {
            hashMap.put("teamTag", teamTag.getValue());
        }
        hashMap.put("tourId", this.tourId.invoke());
        hashMap.put("tourPackFlag", this.tourPackFlag.getValue());
        // The caller gets the map itself. Since a fresh map is built on each call, changing it
        // does not affect this event or later calls.
        return hashMap;
    }

    /**
     * Value equality over all thirty-five fields. areEqual counts two nulls as equal and otherwise
     * calls equals on this object's field, so the result is only as strict as each wrapper type's
     * own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null. The class is final, so this instanceof cannot admit a
        // subclass that carries extra state.
        if (!(obj instanceof UseThisTeamClicked)) {
            return false;
        }
        UseThisTeamClicked other = (UseThisTeamClicked) obj;
        // Stops at the first differing field; the order of the comparisons changes only how many
        // run, not the result.
        if (!Intrinsics.areEqual(this.assistedYouToWin, other.assistedYouToWin) || !Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.favouritedBy, other.favouritedBy) || !Intrinsics.areEqual(this.favouritedByYou, other.favouritedByYou) || !Intrinsics.areEqual(this.filterSelection, other.filterSelection) || !Intrinsics.areEqual(this.formatExpert, other.formatExpert) || !Intrinsics.areEqual(this.guruId, other.guruId) || !Intrinsics.areEqual(this.guruRating, other.guruRating) || !Intrinsics.areEqual(this.guruSortingRank, other.guruSortingRank) || !Intrinsics.areEqual(this.guruTeamCount, other.guruTeamCount) || !Intrinsics.areEqual(this.guruTeamId, other.guruTeamId) || !Intrinsics.areEqual(this.guruTeamType, other.guruTeamType) || !Intrinsics.areEqual(this.horizontalSelectionOrder, other.horizontalSelectionOrder) || !Intrinsics.areEqual(this.numberOfPicks, other.numberOfPicks) || !Intrinsics.areEqual(this.paidFlag, other.paidFlag) || !Intrinsics.areEqual(this.pickedByYou, other.pickedByYou) || !Intrinsics.areEqual(this.premiumFlag, other.premiumFlag) || !Intrinsics.areEqual(this.rank, other.rank) || !Intrinsics.areEqual(this.roundId, other.roundId) || !Intrinsics.areEqual(this.savedStrategy, other.savedStrategy) || !Intrinsics.areEqual(this.section, other.section) || !Intrinsics.areEqual(this.sectionOrder, other.sectionOrder) || !Intrinsics.areEqual(this.selection, other.selection) || !Intrinsics.areEqual(this.selectionIndex, other.selectionIndex) || !Intrinsics.areEqual(this.senderId, other.senderId) || !Intrinsics.areEqual(this.slot, other.slot) || !Intrinsics.areEqual(this.snapshotId, other.snapshotId) || !Intrinsics.areEqual(this.sortSelection, other.sortSelection) || !Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual(this.sportsName, other.sportsName) || !Intrinsics.areEqual(this.tPTeamId, other.tPTeamId) || !Intrinsics.areEqual(this.teamCardSortingRank, other.teamCardSortingRank) || !Intrinsics.areEqual(this.teamTag, other.teamTag) || !Intrinsics.areEqual(this.tourId, other.tourId) || !Intrinsics.areEqual(this.tourPackFlag, other.tourPackFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same thirty-five fields that equals compares, in declaration order, as h = 31 * h
     * + fieldHash, using 0 for a null field. Equal events therefore get equal hashes.
     */
    public final int hashCode() {
        AssistedYouToWinValue assistedYouToWin = this.assistedYouToWin;
        // Starts the fold. Every later step multiplies the running total by 31, so this first term
        // ends up multiplied by 31 thirty-four times. Because position matters, swapping the
        // values of two same-typed fields generally changes the result.
        int hashCode = assistedYouToWin == null ? 0 : assistedYouToWin.hashCode();
        ChannelUrlValue channelUrl = this.channelUrl;
        int hashCode2 = channelUrl == null ? 0 : channelUrl.hashCode();
        FavouritedByValue favouritedBy = this.favouritedBy;
        int hashCode3 = favouritedBy == null ? 0 : favouritedBy.hashCode();
        // Required fields are hashed without a null check, which relies on the constructor checks
        // just as getProperties does.
        int hashCode4 = this.favouritedByYou.hashCode();
        int hashCode5 = this.filterSelection.hashCode();
        FormatExpertValue formatExpert = this.formatExpert;
        int hashCode6 = formatExpert == null ? 0 : formatExpert.hashCode();
        GuruIdValue guruId = this.guruId;
        int hashCode7 = guruId == null ? 0 : guruId.hashCode();
        GuruRatingValue guruRating = this.guruRating;
        int hashCode8 = guruRating == null ? 0 : guruRating.hashCode();
        int hashCode9 = this.guruSortingRank.hashCode();
        int hashCode10 = this.guruTeamCount.hashCode();
        GuruTeamIdValue guruTeamId = this.guruTeamId;
        int hashCode11 = guruTeamId == null ? 0 : guruTeamId.hashCode();
        GuruTeamTypeValue guruTeamType = this.guruTeamType;
        int hashCode12 = guruTeamType == null ? 0 : guruTeamType.hashCode();
        HorizontalSelectionOrderValue horizontalSelectionOrder = this.horizontalSelectionOrder;
        int hashCode13 = horizontalSelectionOrder == null ? 0 : horizontalSelectionOrder.hashCode();
        NumberOfPicksValue numberOfPicks = this.numberOfPicks;
        int hashCode14 = numberOfPicks == null ? 0 : numberOfPicks.hashCode();
        PaidFlagValue paidFlag = this.paidFlag;
        int hashCode15 = paidFlag == null ? 0 : paidFlag.hashCode();
        PickedByYouValue pickedByYou = this.pickedByYou;
        int hashCode16 = pickedByYou == null ? 0 : pickedByYou.hashCode();
        PremiumFlagValue premiumFlag = this.premiumFlag;
        int hashCode17 = premiumFlag == null ? 0 : premiumFlag.hashCode();
        RankValue rank = this.rank;
        int hashCode18 = rank == null ? 0 : rank.hashCode();
        int hashCode19 = this.roundId.hashCode();
        SavedStrategyValue savedStrategy = this.savedStrategy;
        int hashCode20 = savedStrategy == null ? 0 : savedStrategy.hashCode();
        SectionValue section = this.section;
        int hashCode21 = section == null ? 0 : section.hashCode();
        SectionOrderValue sectionOrder = this.sectionOrder;
        int hashCode22 = sectionOrder == null ? 0 : sectionOrder.hashCode();
        SelectionValue selection = this.selection;
        int hashCode23 = selection == null ? 0 : selection.hashCode();
        SelectionIndexValue selectionIndex = this.selectionIndex;
        int hashCode24 = selectionIndex == null ? 0 : selectionIndex.hashCode();
        int hashCode25 = this.senderId.hashCode();
        SlotValue slot = this.slot;
        int hashCode26 = slot == null ? 0 : slot.hashCode();
        SnapshotIdValue snapshotId = this.snapshotId;
        int hashCode27 = snapshotId == null ? 0 : snapshotId.hashCode();
        int hashCode28 = this.sortSelection.hashCode();
        int hashCode29 = this.source.hashCode();
        int hashCode30 = this.sportsName.hashCode();
        TPTeamIdValue tPTeamId = this.tPTeamId;
        int hashCode31 = tPTeamId == null ? 0 : tPTeamId.hashCode();
        int hashCode32 = this.teamCardSortingRank.hashCode();
        TeamTagValue teamTag = this.teamTag;
        // int arithmetic wraps silently on overflow, which is harmless for a hash. The last three
        // fields are hashed inline in this expression, with teamTag still mapped to 0 when null.
        // With three terms a, b and c, the shape is ((a * 31) + b) * 31 + c.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19) * 31) + hashCode20) * 31) + hashCode21) * 31) + hashCode22) * 31) + hashCode23) * 31) + hashCode24) * 31) + hashCode25) * 31) + hashCode26) * 31) + hashCode27) * 31) + hashCode28) * 31) + hashCode29) * 31) + hashCode30) * 31) + hashCode31) * 31) + hashCode32) * 31) + (teamTag == null ? 0 : teamTag.hashCode())) * 31) + this.tourId.hashCode()) * 31) + this.tourPackFlag.hashCode();
    }

    /**
     * Labels each value with its constructor parameter name, leading underscore included, not with
     * the map key. Absent optional fields print as null, and each value's text comes from its
     * wrapper's own toString.
     */
    public final String toString() {
        return "UseThisTeamClicked(_assistedYouToWin=" + this.assistedYouToWin + ", _channelUrl=" + this.channelUrl + ", _favouritedBy=" + this.favouritedBy + ", _favouritedByYou=" + this.favouritedByYou + ", _filterSelection=" + this.filterSelection + ", _formatExpert=" + this.formatExpert + ", _guruId=" + this.guruId + ", _guruRating=" + this.guruRating + ", _guruSortingRank=" + this.guruSortingRank + ", _guruTeamCount=" + this.guruTeamCount + ", _guruTeamId=" + this.guruTeamId + ", _guruTeamType=" + this.guruTeamType + ", _horizontalSelectionOrder=" + this.horizontalSelectionOrder + ", _numberOfPicks=" + this.numberOfPicks + ", _paidFlag=" + this.paidFlag + ", _pickedByYou=" + this.pickedByYou + ", _premiumFlag=" + this.premiumFlag + ", _rank=" + this.rank + ", _roundId=" + this.roundId + ", _savedStrategy=" + this.savedStrategy + ", _section=" + this.section + ", _sectionOrder=" + this.sectionOrder + ", _selection=" + this.selection + ", _selectionIndex=" + this.selectionIndex + ", _senderId=" + this.senderId + ", _slot=" + this.slot + ", _snapshotId=" + this.snapshotId + ", _sortSelection=" + this.sortSelection + ", _source=" + this.source + ", _sportsName=" + this.sportsName + ", _tPTeamId=" + this.tPTeamId + ", _teamCardSortingRank=" + this.teamCardSortingRank + ", _teamTag=" + this.teamTag + ", _tourId=" + this.tourId + ", _tourPackFlag=" + this.tourPackFlag + ')';
    }
}
