/*
 * Analytics event for a message call-to-action click. The constructor stores fourteen property
 * wrappers and rejects null for six of them: tabSelected, connectionStatus, errorMessage, flow,
 * otherUserId and source. getProperties turns the wrappers into a string-keyed map, always
 * emitting the six required ones and leaving out keys for null optional ones. equals, hashCode and
 * toString cover all fourteen fields in constructor order.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageCtaClicked implements AnalyticsEvent {
    private final TabSelectedProperty tabSelected;
    private final BlockFlagProperty blockFlag;
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final ConnectionStatusProperty connectionStatus;
    private final CurrentLevelProperty currentLevel;
    private final ErrorMessageProperty errorMessage;
    private final FlowProperty flow;
    private final IsAdminProperty isAdmin;
    private final OtherUserIdProperty otherUserId;
    private final RecoReasonProperty recoReason;
    private final ScreenNameProperty screenName;
    private final SourceProperty source;

    public MessageCtaClicked(TabSelectedProperty tabSelected, BlockFlagProperty blockFlag, ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, ConnectionStatusProperty connectionStatus, CurrentLevelProperty currentLevel, ErrorMessageProperty errorMessage, FlowProperty flow, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId, RecoReasonProperty recoReason, ScreenNameProperty screenName, SourceProperty source) {
        // Only these six parameters are checked; a null among them throws at once, naming the
        // parameter by the string given, while the other eight may be null.
        Intrinsics.checkNotNullParameter(tabSelected, "_tabSelected");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(flow, "_flow");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.tabSelected = tabSelected;
        this.blockFlag = blockFlag;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.errorMessage = errorMessage;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.recoReason = recoReason;
        this.screenName = screenName;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap on each call, so changing the result never affects the event, and key
        // order is not kept.
        Map ofPut = new HashMap();
        // Always present; with only the six required fields set the map has seven entries, with
        // all fourteen set it has fifteen.
        ofPut.put("eventName", "MessageCtaClicked");
        // Required fields are dereferenced without a check, relying on the constructor's null
        // checks.
        ofPut.put("TabSelected", this.tabSelected.getValue());
        // Each optional field is copied to a local and added only when non-null, so an absent
        // wrapper yields no key rather than a null entry.
        BlockFlagProperty blockFlag = this.blockFlag;
        if (blockFlag != null) {
            // Keys mix spellings (TabSelected, block_flag, channelUrl), and changing one changes
            // the returned map.
            ofPut.put("block_flag", blockFlag.getValue());
        }
        ChannelUrlProperty channelUrl = this.channelUrl;
        if (channelUrl != null) {
            ofPut.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            ofPut.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            ofPut.put("channel_member_count", channelMemberCount.getValue());
        }
        ofPut.put("connectionStatus", this.connectionStatus.getValue());
        CurrentLevelProperty currentLevel = this.currentLevel;
        if (currentLevel != null) {
            ofPut.put("current_level", currentLevel.getValue());
        }
        ofPut.put("errorMessage", this.errorMessage.getValue());
        ofPut.put("flow", this.flow.getValue());
        IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            ofPut.put("isAdmin", isAdmin.getValue());
        }
        ofPut.put("other_user_id", this.otherUserId.getValue());
        RecoReasonProperty recoReason = this.recoReason;
        if (recoReason != null) {
            ofPut.put("reco_reason", recoReason.getValue());
        }
        ScreenNameProperty screenName = this.screenName;
        if (screenName != null) {
            ofPut.put("screenName", screenName.getValue());
        }
        ofPut.put("source", this.source.getValue());
        return ofPut;
    }

    @Override
    public boolean equals(Object obj) {
        // If obj is this, the chain goes straight to the field checks; otherwise obj must be a
        // MessageCtaClicked, and null fails instanceof and returns false. Intrinsics.areEqual
        // treats two nulls as equal, and the first mismatch ends the chain.
        if (!((this == obj ? true : obj instanceof MessageCtaClicked) && Intrinsics.areEqual(this.tabSelected, ((MessageCtaClicked) obj).tabSelected) && Intrinsics.areEqual(this.blockFlag, ((MessageCtaClicked) obj).blockFlag) && Intrinsics.areEqual(this.channelUrl, ((MessageCtaClicked) obj).channelUrl) && Intrinsics.areEqual(this.channelCustomType, ((MessageCtaClicked) obj).channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, ((MessageCtaClicked) obj).channelMemberCount) && Intrinsics.areEqual(this.connectionStatus, ((MessageCtaClicked) obj).connectionStatus) && Intrinsics.areEqual(this.currentLevel, ((MessageCtaClicked) obj).currentLevel) && Intrinsics.areEqual(this.errorMessage, ((MessageCtaClicked) obj).errorMessage) && Intrinsics.areEqual(this.flow, ((MessageCtaClicked) obj).flow) && Intrinsics.areEqual(this.isAdmin, ((MessageCtaClicked) obj).isAdmin) && Intrinsics.areEqual(this.otherUserId, ((MessageCtaClicked) obj).otherUserId) && Intrinsics.areEqual(this.recoReason, ((MessageCtaClicked) obj).recoReason) && Intrinsics.areEqual(this.screenName, ((MessageCtaClicked) obj).screenName) && Intrinsics.areEqual(this.source, ((MessageCtaClicked) obj).source))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all fourteen fields with multiplier 31 in constructor order; null optionals
        // contribute 0 and int arithmetic wraps on overflow.
        int hashCode = this.tabSelected.hashCode();
        BlockFlagProperty blockFlag = this.blockFlag;
        // Holds screenName's hash, replaced further down only when screenName is non-null.
        int hashCode2 = 0;
        int hashCode3 = blockFlag == null ? 0 : blockFlag.hashCode();
        ChannelUrlProperty channelUrl = this.channelUrl;
        int hashCode4 = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        int hashCode5 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        int hashCode6 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode7 = this.connectionStatus.hashCode();
        CurrentLevelProperty currentLevel = this.currentLevel;
        int hashCode8 = currentLevel == null ? 0 : currentLevel.hashCode();
        int hashCode9 = this.errorMessage.hashCode();
        int hashCode10 = this.flow.hashCode();
        IsAdminProperty isAdmin = this.isAdmin;
        int hashCode11 = isAdmin == null ? 0 : isAdmin.hashCode();
        int hashCode12 = this.otherUserId.hashCode();
        RecoReasonProperty recoReason = this.recoReason;
        int hashCode13 = recoReason == null ? 0 : recoReason.hashCode();
        // Folds the first five fields, tabSelected through channelMemberCount. Example: if
        // tabSelected hashes to 1 and every other field is null or hashes to 0, i11 is 31^5 and
        // the method returns 31^13, wrapped to int.
        int i11 = (((((((hashCode3 + (hashCode * 31)) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31;
        ScreenNameProperty screenName = this.screenName;
        if (screenName != null) {
            hashCode2 = screenName.hashCode();
        }
        // Folds the remaining nine fields in constructor order, with source added last without a
        // multiplier.
        return ((((((((((((((((i11 + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode2) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Labels use underscore-prefixed names that differ from the getProperties keys, and null
        // optionals print as null.
        return "MessageCtaClicked(_tabSelected=" + this.tabSelected + ", _block_flag=" + this.blockFlag + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _errorMessage=" + this.errorMessage + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _reco_reason=" + this.recoReason + ", _screenName=" + this.screenName + ", _source=" + this.source + ')';
    }
}
