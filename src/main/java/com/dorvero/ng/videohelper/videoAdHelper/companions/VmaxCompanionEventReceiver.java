package com.dorvero.ng.videohelper.videoAdHelper.companions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A place in the app where companion ads show, for the slot ids it names. The handler gives it
 * the cache of the companion chosen for it ({@link #doLoad}), then shows, closes, pauses or
 * resumes it as the master ad goes.
 */
public abstract class VmaxCompanionEventReceiver {
    private final List<String> adSlotIds = new ArrayList<>();
    private VmaxCompanionCache companionCache;
    private String selectedCompanionSlotId;

    protected final void addSlotId(String[] slotIds) {
        adSlotIds.addAll(Arrays.asList(slotIds));
    }

    public final List<String> getAdSlotIds() {
        return adSlotIds;
    }

    public final VmaxCompanionCache getCompanionCache() {
        return companionCache;
    }

    public final void setCompanionCache(VmaxCompanionCache companionCache) {
        this.companionCache = companionCache;
    }

    public final String getSelectedCompanionSlotId() {
        return selectedCompanionSlotId;
    }

    public final void setSelectedCompanionSlotId(String selectedCompanionSlotId) {
        this.selectedCompanionSlotId = selectedCompanionSlotId;
    }

    /** A companion for this receiver is cached; it is kept here and shown when the master renders. */
    public void doLoad(VmaxCompanionCache companionCache) {
        this.companionCache = companionCache;
    }

    public abstract void doShow(VmaxCompanionCache companionCache);

    public abstract void doClose(String reason);

    public abstract void doPause();

    public abstract void doResume();

    public abstract void doUpdate(String adContent);
}
