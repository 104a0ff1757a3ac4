/*
 * Server-side binder for MainProcessServer whose one remote method passes the group ID to
 * GroupChecker.Companion and returns its answer.
 */
package com.app.dream11.utils;

import common.GroupChecker;
import common.MainProcessServer;

public final class MainProcessServerBinder extends MainProcessServer.Stub {
    /**
     * Package-private, so only code in this package, such as the service, can create it.
     */
    MainProcessServerBinder() {
    }

    @Override
    public boolean checkGroup(String groupID) {
        GroupChecker.Companion handler = GroupChecker.Companion;
        return GroupChecker.Companion.checkGroup(groupID);
    }
}
