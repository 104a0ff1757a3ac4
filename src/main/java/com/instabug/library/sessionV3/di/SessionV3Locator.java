package com.instabug.library.sessionV3.di;

import com.instabug.library.networkv2.NetworkManager;

/** The v3 sessions' shared services: the network manager of their requests. */
public final class SessionV3Locator {
    public static final Companion Companion = new Companion();
    private static final NetworkManager NETWORK_MANAGER = new NetworkManager();

    private SessionV3Locator() {
    }

    public static final class Companion {
        private Companion() {
        }

        public NetworkManager getNetworkManager() {
            return NETWORK_MANAGER;
        }
    }
}
