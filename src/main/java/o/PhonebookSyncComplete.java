/*
 * Analytics event for a finished phonebook sync: holds eight property wrappers, flattens them into
 * a map keyed by reported names, and gives value-based equality, hashing and a string form over
 * the same eight fields. Only flow may be null; the other seven are checked at construction, so
 * later methods dereference them freely.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import java.util.HashMap;
import java.util.Map;

public final class PhonebookSyncComplete implements AnalyticsEvent {
    private final ContactsCountProperty contactsOnApp;
    private final PhonebookSizeProperty sizeOfPhonebook;
    private final ChannelUrlProperty channelUrl;
    private final FlowProperty flow;
    private final GroupProperty group;
    private final IsAdminProperty isAdmin;
    private final SourceProperty source;
    private final TimeSpentProperty timeSpent;

    public PhonebookSyncComplete(ContactsCountProperty contactsOnApp, PhonebookSizeProperty sizeOfPhonebook, ChannelUrlProperty channelUrl, FlowProperty flow, GroupProperty group, IsAdminProperty isAdmin, SourceProperty source, TimeSpentProperty timeSpent) {
        // The names passed to the null checks are the parameter names reported in the exception,
        // and match the labels toString prints.
        Intrinsics.checkNotNullParameter(contactsOnApp, "_contactsOnExampleApp");
        Intrinsics.checkNotNullParameter(sizeOfPhonebook, "_sizeOfPhonebook");
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        // flow has no check, so null is accepted and handled in getProperties and hashCode.
        Intrinsics.checkNotNullParameter(group, "_group");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(timeSpent, "_timeSpent");
        this.contactsOnApp = contactsOnApp;
        this.sizeOfPhonebook = sizeOfPhonebook;
        this.channelUrl = channelUrl;
        this.flow = flow;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
        this.timeSpent = timeSpent;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built per call, so callers may modify the result without touching the
        // event.
        Map<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("eventName", "PhonebookSyncComplete");
        // Keys are the reported names and need not match field names, as for the contacts count on
        // this line.
        analyticsMap.put("ContactsOnDream11", this.contactsOnApp.getContacts());
        analyticsMap.put("SizeOfPhonebook", this.sizeOfPhonebook.getSize());
        analyticsMap.put("channelUrl", this.channelUrl.getUrl());
        FlowProperty flow = this.flow;
        // When flow is null the key is left out entirely rather than mapped to null, so consumers
        // see no flow entry.
        if (flow != null) {
            analyticsMap.put("flow", flow.getFlow());
        }
        analyticsMap.put("group", this.group.getGroup());
        analyticsMap.put("isAdmin", this.isAdmin.getAdmin());
        analyticsMap.put("source", this.source.getValue());
        analyticsMap.put("timeSpent", this.timeSpent.getTimeSpent());
        return analyticsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can break symmetry.
        if (!(obj instanceof PhonebookSyncComplete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactsOnApp, ((PhonebookSyncComplete) obj).contactsOnApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeOfPhonebook, ((PhonebookSyncComplete) obj).sizeOfPhonebook)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, ((PhonebookSyncComplete) obj).channelUrl)) {
            return false;
        }
        // areEqual treats two null flows as equal and a null against a non-null as unequal.
        if (!Intrinsics.areEqual(this.flow, ((PhonebookSyncComplete) obj).flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, ((PhonebookSyncComplete) obj).group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, ((PhonebookSyncComplete) obj).isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((PhonebookSyncComplete) obj).source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSpent, ((PhonebookSyncComplete) obj).timeSpent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order; integer overflow
        // simply wraps.
        int iHashCode = ((((this.contactsOnApp.hashCode() * 31) + this.sizeOfPhonebook.hashCode()) * 31) + this.channelUrl.hashCode()) * 31;
        FlowProperty flow = this.flow;
        // A null flow contributes 0, keeping hashCode consistent with equals, which treats two
        // null flows as equal.
        return ((((((((iHashCode + (flow == null ? 0 : flow.hashCode())) * 31) + this.group.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.source.hashCode()) * 31) + this.timeSpent.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with leading underscores, not the field
        // names.
        return "PhonebookSyncComplete(_contactsOnExampleApp=" + this.contactsOnApp + ", _sizeOfPhonebook=" + this.sizeOfPhonebook + ", _channelUrl=" + this.channelUrl + ", _flow=" + this.flow + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ", _timeSpent=" + this.timeSpent + ')';
    }
}
