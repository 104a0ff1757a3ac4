/*
 * Supplies a random non-zero id between 1 and 2^32-1 as a Long through the AppStateProvider
 * interface.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.di.AppStateProvider;

import java.util.Random;


public final class RandomIdProvider implements AppStateProvider {
    @Override
    public Object invoke() {
        return randomNonZeroId();
    }

    public Long randomNonZeroId() {
        int clientId = 
                new Random().nextInt()
        ;
        // Zero is bumped to 1, which keeps the masked result non-zero.
        if (clientId == 0) {
            clientId = ++clientId;
        }
        // unsigned 32-bit value widened to long
        return clientId & 0xFFFFFFFFL;
    }
}
