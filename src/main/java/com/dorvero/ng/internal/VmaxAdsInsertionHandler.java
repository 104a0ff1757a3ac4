/*
 * Forwards pause, resume and destroy to the processor given at construction, with destroy mapped
 * to stopProcessing; a null processor is accepted here but makes each call throw
 * NullPointerException.
 */
package com.dorvero.ng.internal;

import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor;

public final class VmaxAdsInsertionHandler {

    private final IVmaxAdsInsertionProcessor adsInsertionProcessor;

    public VmaxAdsInsertionHandler(IVmaxAdsInsertionProcessor adsInsertionProcessor) {
        this.adsInsertionProcessor = adsInsertionProcessor;

    }

    public final void pause() {
        adsInsertionProcessor.pauseProcessing();
    }

    public final void resume() {
        adsInsertionProcessor.resumeProcessing();
    }

    public final void destroy() {
        adsInsertionProcessor.stopProcessing();
    }

}
