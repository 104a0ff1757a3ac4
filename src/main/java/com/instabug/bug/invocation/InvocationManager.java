package com.instabug.bug.invocation;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.List;

/** The bug reporter's invocation: the gestures that open it, as the SDK was started with. */
public final class InvocationManager {
    private static final InvocationManager INSTANCE = new InvocationManager();

    private InvocationManager() {
    }

    public static InvocationManager getInstance() {
        return INSTANCE;
    }

    public List<InstabugInvocationEvent> getInvocationEvents() {
        return Instabug.getInvocationEvents();
    }
}
