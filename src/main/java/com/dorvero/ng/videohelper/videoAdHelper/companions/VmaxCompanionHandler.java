/*
 * Coordinates companion ads with a master video ad through lifecycle callbacks. When a master ad
 * is requested, every receiver in the registry is paused. When the response arrives, each
 * companion that has a slot id is matched to registered receivers by that id, and each matched
 * receiver gets its own cache, which it loads. The matched receivers are stored in cacheShowMap
 * under the master ad, and every unmatched receiver is resumed. On render the stored receivers
 * show their caches; on close or failure they are cleared and resumed, and the entry is dropped. A
 * lazily created static instance is shared, and release discards it so the next getInstance builds
 * a fresh handler.
 */
package com.dorvero.ng.videohelper.videoAdHelper.companions;

import android.content.Context;
import android.text.TextUtils;

import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VmaxCompanionHandler implements IVmaxCompanionCacheShowHandler {

    /**
     * The shared instance; it is created by Companion.getInstance and set back to null by release.
     */
    private static VmaxCompanionHandler companionManager;
    public static final Companion Companion = new Companion();
    /**
     * Maps each master ad to the receivers matched to its companions. An entry is added only when
     * at least one receiver matched, and it is removed on close or failure. Lookups depend on
     * VmaxAd equality and hashing, so the same ad object (or an equal one) must be passed to every
     * callback.
     */
    private Map<VmaxAd, Set<VmaxCompanionEventReceiver>> cacheShowMap = new HashMap<>();

    private VmaxCompanionHandler() {
    }

    /**
     * Closes each receiver tied to this master, clears its cache and selected slot, then resumes
     * it so it can serve the next master. A master with no entry, or an empty map, does nothing.
     */
    @Override
    public void onMasterClosed(VmaxAd videoAd) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterClosed() ");
        if (cacheShowMap != null && !cacheShowMap.isEmpty()) {
            if (cacheShowMap.containsKey(videoAd)) {
                Set<VmaxCompanionEventReceiver> vmaxCompanionEventReceiverSet = cacheShowMap.get(videoAd);

                if (vmaxCompanionEventReceiverSet != null && !vmaxCompanionEventReceiverSet.isEmpty()) {
                    for (VmaxCompanionEventReceiver companionEventReceiver : vmaxCompanionEventReceiverSet) {
                        companionEventReceiver.doClose("On_Master_Close");
                        companionEventReceiver.setCompanionCache(null);
                        companionEventReceiver.setSelectedCompanionSlotId(null);
                        companionEventReceiver.doResume();
                    }
                }
                cacheShowMap.remove(videoAd);
                VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterClosed() - cacheShowMap.size() after removing master: " + cacheShowMap.size());
            }
        }
    }

    /**
     * Does the same as onMasterClosed except that doClose is not called on the receivers; only
     * their cache and slot are cleared before they resume.
     */
    @Override
    public void onMasterFailure(VmaxAd videoAd) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterFailure() ");
        if (cacheShowMap != null && !cacheShowMap.isEmpty()) {
            if (cacheShowMap.containsKey(videoAd)) {
                Set<VmaxCompanionEventReceiver> vmaxCompanionEventReceiverSet = cacheShowMap.get(videoAd);

                if (vmaxCompanionEventReceiverSet != null && !vmaxCompanionEventReceiverSet.isEmpty()) {
                    for (VmaxCompanionEventReceiver companionEventReceiver : vmaxCompanionEventReceiverSet) {
                        companionEventReceiver.setCompanionCache(null);
                        companionEventReceiver.setSelectedCompanionSlotId(null);
                        companionEventReceiver.doResume();
                    }
                }
                cacheShowMap.remove(videoAd);
            }
        }
    }


    /**
     * Passes each matched receiver its own cache. The cache is set only inside the companionCached
     * callback, so a receiver whose caching has not finished passes its previous value, which is
     * null after close or failure. The overlay receiver simply returns on null.
     */
    @Override
    public void onMasterRendered(VmaxAd videoAd) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterRendered() - " + cacheShowMap.size());
        if (cacheShowMap != null && !cacheShowMap.isEmpty()) {
            if (cacheShowMap.containsKey(videoAd)) {
                Set<VmaxCompanionEventReceiver> vmaxCompanionEventReceiverSet = cacheShowMap.get(videoAd);

                if (vmaxCompanionEventReceiverSet != null && !vmaxCompanionEventReceiverSet.isEmpty()) {
                    for (VmaxCompanionEventReceiver companionEventReceiver : vmaxCompanionEventReceiverSet) {
                        companionEventReceiver.doShow(companionEventReceiver.getCompanionCache());
                    }
                }
            }
        }
    }

    /**
     * Pauses every registered receiver before the response arrives. Each one is later resumed by
     * onMasterResponseReceived if unmatched, or by close or failure if matched.
     */
    @Override
    public void onMasterRequested() {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterRequested() ");
        Set<VmaxCompanionEventReceiver> vmaxCompanionEventReceiverSet = VmaxCompanionRegistry.Companion.getInstance().getCompanionEventReceivers();
        if (vmaxCompanionEventReceiverSet != null && !vmaxCompanionEventReceiverSet.isEmpty()) {
            for (VmaxCompanionEventReceiver companionEventReceiver : vmaxCompanionEventReceiverSet) {
                companionEventReceiver.doPause();
            }
        }
    }


    /**
     * Matches each companion to the receivers whose slot ids contain the companion's adSlotID. It
     * gives each match its own cache and records the matches under videoAd so render, close and
     * failure can reach them.
     */
    @Override
    public void onMasterResponseReceived(Context context, VmaxAd videoAd, List<com.dorvero.ng.vasthelper.model.Companion> companionList) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: onMasterResponseReceived() ");

        // With no companions, every paused receiver is resumed here, since close and failure
        // find no map entry.
        if (companionList == null || companionList.isEmpty()) {
            Set<VmaxCompanionEventReceiver> pausedReceivers = VmaxCompanionRegistry.Companion.getInstance().getCompanionEventReceivers();
            if (pausedReceivers != null && !pausedReceivers.isEmpty()) {
                for (VmaxCompanionEventReceiver companionEventReceiver : pausedReceivers) {
                    companionEventReceiver.doResume();
                }
            }
            return;
        }

        // Collects matched receivers without duplicates. A receiver that matches several
        // companions gets its slot id set by each of them in list order, so the last companion
        // wins. Its cache comes from whichever caching callback fires last.
        Set<VmaxCompanionEventReceiver> vmaxCompanionEventReceiverSet = new HashSet<>();
        for (com.dorvero.ng.vasthelper.model.Companion companion : companionList) {

            VmaxLogger.Companion.showDebugLog("onMasterResponseReceived :: companions - " + companion.adSlotID + companion.staticResourceURL);

            // A companion with a null or empty slot id cannot be matched and is skipped.
            if (!TextUtils.isEmpty(companion.adSlotID)) {

                //Check for registered companion players with particular slot id plugged in the screen.
                Set<VmaxCompanionEventReceiver> qualifiedCompanionReceivers = VmaxCompanionRegistry.Companion.getInstance().getCompanionEventReceiversWithSlotId(companion.adSlotID);

                // The registry returns null when no receivers are registered, and an empty set
                // when none match.
                if (qualifiedCompanionReceivers != null) {
                    for (VmaxCompanionEventReceiver qualifiedCompanion : qualifiedCompanionReceivers) {
                        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: Qualified Companion - " + companion.adSlotID);
                        qualifiedCompanion.setSelectedCompanionSlotId(companion.adSlotID);
                        // A new cache is built per receiver even for the same companion, so no two
                        // receivers share one cache object.
                        VmaxCompanionCache vmaxCompanionCache = new VmaxCompanionCache(context);
                        vmaxCompanionCache.setCompanion(companion);
                        // The receiver's cache is set and loaded only when this callback fires,
                        // not at this point in the loop.
                        vmaxCompanionCache.cache(new VmaxCompanionCache.IVmaxCompanionCache() {
                            @Override
                            public void companionCached(VmaxCompanionCache vmaxCompanionCache) {
                                qualifiedCompanion.setCompanionCache(vmaxCompanionCache);
                                qualifiedCompanion.doLoad(vmaxCompanionCache);
                            }
                        });
                    }

                    vmaxCompanionEventReceiverSet.addAll(qualifiedCompanionReceivers);
                }
            }
        }

        // With no matches no entry is stored, so later close or failure calls for this master find
        // nothing, and the loop below resumes every receiver.
        if (vmaxCompanionEventReceiverSet.size() > 0) {
            cacheShowMap.put(videoAd, vmaxCompanionEventReceiverSet);
        }

        // Receivers that got no companion for this master are resumed
        Set<VmaxCompanionEventReceiver> receiverSet = VmaxCompanionRegistry.Companion.getInstance().getCompanionEventReceivers();
        if (receiverSet != null && !receiverSet.isEmpty()) {
            for (VmaxCompanionEventReceiver companionEventReceiver : receiverSet) {
                if (!vmaxCompanionEventReceiverSet.contains(companionEventReceiver)) {
                    companionEventReceiver.doResume();
                }
            }
        }
    }

    /**
     * Empties the map and drops the static instance, so the next getInstance returns a new handler
     * with a new map. Any code still holding this instance now has a null cacheShowMap.
     */
    public void release() {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionHandler :: release() ");
        if (cacheShowMap != null) {
            cacheShowMap.clear();
        }

        cacheShowMap = null;
        companionManager = null;
    }

    public static VmaxCompanionHandler getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final VmaxCompanionHandler getInstance() {
            // Builds the handler on first use, or again after release has cleared it.
            if (companionManager == null) {
                companionManager = new VmaxCompanionHandler();
            }
            return companionManager;
        }
    }

}
