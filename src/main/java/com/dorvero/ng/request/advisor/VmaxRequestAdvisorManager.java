/*
 * Keeps a list of request advisors for each ad space in a static map keyed by the ad space's
 * object hash. getInstance lazily creates the singleton and the map together. subscribeAll gives
 * an ad space a fresh advisor list, and getAdvisorList returns that list. release clears and nulls
 * both, so until getInstance runs again subscribeAll does nothing and getAdvisorList returns null.
 */
package com.dorvero.ng.request.advisor;

import com.dorvero.ng.core.VmaxAdSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VmaxRequestAdvisorManager {

    private static Map<String, List<VmaxAdRequestAdvisor>> advisorMap;
    public static final Companion Companion = new Companion(null);
    private static VmaxRequestAdvisorManager vmaxRequestAdvisorManager;

    private VmaxRequestAdvisorManager() {
        // private constructor to stop object creation outside of the class scope
    }

    public /* synthetic */ VmaxRequestAdvisorManager(DefaultConstructorMarker defaultMarker) {
        this();
    }

    /**
     * Builds the cache, dampening and ad spot status advisors, in that order. New instances are
     * made on each call, so no two ad spaces share advisor state.
     */
    private final List<VmaxAdRequestAdvisor> createListOfAdvisors() {
        List<VmaxAdRequestAdvisor> arrayList = new ArrayList();
        arrayList.add(new CacheRequestAdvisor());
        arrayList.add(new DampeningRequestAdvisor());
        arrayList.add(new AdSpotStatusRequestAdvisor());
        return arrayList;
    }

    public static final VmaxRequestAdvisorManager getInstance() {
        return Companion.getInstance();
    }

    public final List<VmaxAdRequestAdvisor> getAdvisorList(VmaxAdSpace vmaxAdSpace) {
        Intrinsics.checkNotNullParameter(vmaxAdSpace, "vmaxAdSpace");

        // Returns null after release, or for an ad space that never subscribed.
        if (advisorMap != null) {
            Map<String, List<VmaxAdRequestAdvisor>> map = advisorMap;
            Intrinsics.checkNotNull(map);
            return map.get(vmaxAdSpace.getObjectHash());
        }

        return null;
    }

    public final void release() {
        Map<String, List<VmaxAdRequestAdvisor>> map = advisorMap;
        if (map != null) {
            map.clear();
        }

        advisorMap = null;
        // A reference kept from before this call still works but sees a null map.
        vmaxRequestAdvisorManager = null;
    }

    public final void subscribeAll(VmaxAdSpace vmaxAdSpace) {
        Intrinsics.checkNotNullParameter(vmaxAdSpace, "vmaxAdSpace");

        if (advisorMap != null) {
            Map<String, List<VmaxAdRequestAdvisor>> map = advisorMap;
            Intrinsics.checkNotNull(map);
            // Subscribing the same ad space again replaces its list, dropping the earlier advisors
            // and their state.
            map.put(vmaxAdSpace.getObjectHash(), createListOfAdvisors());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        public static void getInstance$annotations() {
        }

        public final VmaxRequestAdvisorManager getInstance() {
            // Creating the instance and the map here takes no lock.
            if (VmaxRequestAdvisorManager.vmaxRequestAdvisorManager == null) {
                VmaxRequestAdvisorManager.vmaxRequestAdvisorManager = new VmaxRequestAdvisorManager();
                VmaxRequestAdvisorManager.advisorMap = new HashMap();
            }
            return VmaxRequestAdvisorManager.vmaxRequestAdvisorManager;
        }
    }
}
