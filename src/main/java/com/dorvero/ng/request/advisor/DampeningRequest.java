/*
 * Implements a timed back-off for ad requests. The constructor builds the Fibonacci numbers up to
 * a cap, and each dampenAdRequest call waits currentDampeningValue minutes on the main looper.
 * After the wait it steps the value to the next Fibonacci number and calls the listener's
 * attemptAdRequest. isRequestHalted keeps a single wait pending at a time, resetDampen drops the
 * wait back to one minute, and releaseObject detaches the listener. setRequestAttribute must run
 * before getRequestAttributes.
 */
package com.dorvero.ng.request.advisor;

import android.os.Handler;
import android.os.Looper;

import com.dorvero.ng.utilities.VmaxLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DampeningRequest {

    /**
     * Cap in minutes on any single wait; it also bounds the Fibonacci list.
     */
    private final int maxDampenSleepValue;
    /**
     * With the default cap of 13 this holds [1, 2, 3, 5, 8, 13].
     */
    private List<Integer> fibonacciNumbersInGivenRange = new ArrayList<>();
    private int currentDampeningValue = 1;
    private String tagId = "";
    private DampeningRequestListener requestListener;
    /**
     * True from the moment a wait is scheduled until its timer fires.
     */
    private boolean isRequestHalted;
    private DampeningRequestAttribute reqAttributes;

    public DampeningRequest() {
        // Mask 1 makes the delegating constructor use the default cap of 13, so the 0 is ignored.
        this(0, 1, null);
    }

    public DampeningRequest(int maxDampenSleepValue) {
        this.maxDampenSleepValue = maxDampenSleepValue;
        fibonacciNumbersInGivenRange = generateFibonacciNumbers();
    }

    // Default-argument constructor: a set bit 0 in the mask selects the default limit of 13
    public /* synthetic */ DampeningRequest(int maxDampenSleepValue, int mask, DefaultConstructorMarker defaultMarker) {
        this((mask & 1) != 0 ? 13 : maxDampenSleepValue);
    }

    /**
     * Returns the first list entry above the current value: 5 gives 8, and 13 with a cap of 13
     * stays at 13. It returns -1 only if the current value exceeds the last entry. An empty list,
     * from a cap below 1, makes the get(-1) call throw.
     */
    private final int getNextFibonacciValue() {
        int lastElementItem = fibonacciNumbersInGivenRange.get(fibonacciNumbersInGivenRange.size() - 1);

        if (currentDampeningValue == lastElementItem) {
            return currentDampeningValue;
        }

        for (int item : fibonacciNumbersInGivenRange) {
            if (currentDampeningValue < item) {
                return item;
            }
        }

        return -1;
    }

    private final void haltAdRequest() {
        // Clearing the flag before calling the listener lets attemptAdRequest call dampenAdRequest
        // again and schedule the next, longer wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            isRequestHalted = false;
            currentDampeningValue = getNextFibonacciValue();
            DampeningRequestListener dampeningRequestListener = requestListener;
            if (dampeningRequestListener != null) {
                dampeningRequestListener.attemptAdRequest(this);
            }
        }, currentDampeningValue * 60 * 1000L);
    }

    /**
     * Adds consecutive pairs starting from 0 and 1, so the leading 1 appears only once. The first
     * sum above the cap ends the loop: a cap of 13 yields 1, 2, 3, 5, 8, 13, and a cap of 0 yields
     * an empty list.
     */
    private final List<Integer> generateFibonacciNumbers() {
        ArrayList arrayList = new ArrayList();
        int previous = 0;
        int current = 1;

        while (true) {
            int next = previous + current;
            if (next <= this.maxDampenSleepValue) {
                arrayList.add(Integer.valueOf(next));
                previous = current;
                current = next;
            } else {
                VmaxLogger.Companion.showErrorLog("Fibonacci Numbers " + arrayList);
                return arrayList;
            }
        }
    }

    public final void dampenAdRequest() {
        // Extra calls while a wait is pending are ignored, so repeated calls neither stack timers
        // nor advance the value twice.
        if (isRequestHalted) {
            return;
        }
        isRequestHalted = true;
        VmaxLogger.Companion.showErrorLog("Dampening adRequest for " + currentDampeningValue + " minutes.");
        haltAdRequest();
    }

    public final DampeningRequestAttribute getRequestAttributes() {
        DampeningRequestAttribute dampeningRequestAttribute = reqAttributes;
        if (dampeningRequestAttribute != null) {
            return dampeningRequestAttribute;
        }
        // Throws when setRequestAttribute was never called; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("reqAttributes");
        return null;
    }

    public final String getTagId() {
        return tagId;
    }

    public final void releaseObject() {
        // A pending timer still fires and advances the value, but it calls no listener.
        this.requestListener = null;
    }

    public final void resetDampen() {
        // Does not cancel a pending timer or clear isRequestHalted.
        currentDampeningValue = 1;
    }

    public final void setDampeningRequestListener(DampeningRequestListener dampeningRequestListener) {
        Intrinsics.checkNotNullParameter(dampeningRequestListener, "listener");
        this.requestListener = dampeningRequestListener;
    }

    public final void setRequestAttribute(DampeningRequestAttribute dampeningRequestAttribute) {
        Intrinsics.checkNotNullParameter(dampeningRequestAttribute, "reqAttributes");
        reqAttributes = dampeningRequestAttribute;
    }

    public final void setTagId(String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.tagId = tagId;
    }
}
