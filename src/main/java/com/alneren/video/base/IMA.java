package com.alneren.video.base;

/**
 * Client side ads through Google IMA, played from a VAST/VMAP ad tag URL.
 */
public class IMA extends CSAI {
    private String adTagUrl;

    public IMA() {
        super(false, CSAI.getTAG(), true);
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public String adTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(final String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }
}
