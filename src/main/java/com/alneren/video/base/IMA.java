package com.alneren.video.base;

/**
 * Client side ads through Google IMA, played from a VAST/VMAP ad tag URL.
 */
public class IMA extends CSAI {
    private String adTagUrl;
    /** The title of the IMA ad that plays now (core.CsaiAdManager sets it); empty before any. */
    private String adTitle = "";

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

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(final String adTitle) {
        this.adTitle = adTitle == null ? "" : adTitle;
    }
}
