package com.dorvero.ng.request.advisor;

/** Told when a dampened request's sleep is over and the request may be tried again. */
public interface DampeningRequestListener {
    void attemptAdRequest(DampeningRequest dampeningRequest);
}
