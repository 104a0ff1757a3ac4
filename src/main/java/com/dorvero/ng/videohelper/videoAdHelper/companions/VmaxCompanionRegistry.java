/*
 * Keeps the set of companion receivers currently available on screen, shared through a lazily
 * created static instance. Receivers join through register and leave through unregister. The
 * companion handler reads the whole set to pause and resume receivers, and filters it by slot id
 * to match companions. cleanup empties and drops both the set and the instance, so the next
 * getInstance starts over.
 */
package com.dorvero.ng.videohelper.videoAdHelper.companions;

import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashSet;
import java.util.Set;

public final class VmaxCompanionRegistry {

    private static VmaxCompanionRegistry companionRegistry;
    public static final Companion Companion = new Companion();
    /**
     * Membership follows receiver equality, so registering the same receiver twice keeps one
     * entry. After cleanup this is null, and register and unregister on the old instance do
     * nothing.
     */
    private Set<VmaxCompanionEventReceiver> companionEventReceivers;

    private VmaxCompanionRegistry() {
        companionEventReceivers = new HashSet<>();
    }

    public void cleanup() {
        if (companionEventReceivers != null) {
            companionEventReceivers.clear();
        }
        companionEventReceivers = null;
        companionRegistry = null;
    }

    /**
     * Returns the live set, not a copy, so later register and unregister calls show up in it.
     */
    public Set<VmaxCompanionEventReceiver> getCompanionEventReceivers() {
        return companionEventReceivers;
    }

    /**
     * Builds a new set of receivers whose slot-id list contains adSlotId. It returns null when
     * nothing is registered, and an empty set when receivers exist but none match. For example,
     * with receivers holding {"a","b"} and {"c"}, the id "b" yields a set holding only the first
     * one. Receivers with null slot ids are skipped.
     */
    public Set<VmaxCompanionEventReceiver> getCompanionEventReceiversWithSlotId(String adSlotId) {

        VmaxLogger.Companion.showDebugLog("VmaxCompanionRegistry :: getCompanionEventReceiversWithSlotId() " + adSlotId + " size : " + companionEventReceivers.size());
        if (companionEventReceivers.size() > 0) {
            Set<VmaxCompanionEventReceiver> receiverList = new HashSet<>();
            for (VmaxCompanionEventReceiver companionEventReceiver : companionEventReceivers) {
                VmaxLogger.Companion.showDebugLog("VmaxCompanionRegistry :: getCompanionEventReceiversWithSlotId() - checking in slotIds - " + companionEventReceiver.getAdSlotIds());
                if (companionEventReceiver.getAdSlotIds() != null && companionEventReceiver.getAdSlotIds().contains(adSlotId)) {
                    receiverList.add(companionEventReceiver);
                }
            }
            VmaxLogger.Companion.showDebugLog("VmaxCompanionRegistry :: getCompanionEventReceiversWithSlotId() - receiverList : " + receiverList.size());
            return receiverList;
        }
        return null;
    }

    public void register(VmaxCompanionEventReceiver vmaxCompanionEventReceiver) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionRegistry :: register() " + vmaxCompanionEventReceiver.getAdSlotIds());
        if (companionEventReceivers != null) {
            companionEventReceivers.add(vmaxCompanionEventReceiver);
        }
    }

    public void unregister(VmaxCompanionEventReceiver vmaxCompanionEventReceiver) {
        VmaxLogger.Companion.showDebugLog("VmaxCompanionRegistry :: unregister() " + vmaxCompanionEventReceiver.getAdSlotIds());

        if (companionEventReceivers != null && companionEventReceivers.contains(vmaxCompanionEventReceiver)) {
            companionEventReceivers.remove(vmaxCompanionEventReceiver);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the registry on first use, or again after cleanup.
         */
        public final VmaxCompanionRegistry getInstance() {
            if (companionRegistry == null) {
                companionRegistry = new VmaxCompanionRegistry();
            }
            return companionRegistry;
        }
    }
}
