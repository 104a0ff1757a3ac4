/*
 * Holds one ad's VAST values behind getters and setters. The single values are replaced through
 * their setters, while six of the lists are created once, marked final and handed out as the same
 * live instance, so code that gathers a chain fills them by adding to what a getter returns rather
 * than by assigning. mediaFiles is the one list with a setter, and it stays null until that setter
 * runs. Nothing here merges values; the order and rules of gathering belong to the callers.
 */
package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a VAST chain gives one ad, gathered across its wrappers and its InLine ad: the lists
 * collect every hop's urls, the single values are the last hop's. Durations and offsets are in
 * seconds, -1 when the response gives none.
 */
public final class VastAdMeta {
    private String adId;
    private String adTitle;
    private String adSystem;
    private String adDescription;
    /**
     * Callers must test for -1 before treating it as seconds, e.g. before dividing it into
     * quartiles or comparing it with a position.
     */
    private long adDuration = -1;
    private long skipOffset = -1;
    /**
     * Null, not empty, until setMediaFiles runs; a caller that reads it before then has to handle
     * null.
     */
    private List<MediaFiles> mediaFiles;
    private String mClickThroughUrl;
    private String vastDeepLinkUrl;
    /**
     * These lists are final and created at construction, so their getters never return null and an
     * empty list means nothing was added.
     */
    private final List<TrackingEvent> mTrackingEvents = new ArrayList<>();
    private final List<String> mImpressionUrls = new ArrayList<>();
    private final List<String> mClickTrackingUrls = new ArrayList<>();
    private final List<String> mErrorUrls = new ArrayList<>();
    private final List<Companion> companionAds = new ArrayList<>();
    private final List<OmTrackerParams> omTrackerParams = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public void setAdSystem(String adSystem) {
        this.adSystem = adSystem;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public long getAdDuration() {
        return adDuration;
    }

    public void setAdDuration(long adDuration) {
        this.adDuration = adDuration;
    }

    public long getSkipOffset() {
        return skipOffset;
    }

    public void setSkipOffset(long skipOffset) {
        this.skipOffset = skipOffset;
    }

    public List<MediaFiles> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it also show here.
     */
    public void setMediaFiles(List<MediaFiles> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public String getMClickThroughUrl() {
        return mClickThroughUrl;
    }

    public void setMClickThroughUrl(String clickThroughUrl) {
        this.mClickThroughUrl = clickThroughUrl;
    }

    public String getVastDeepLinkUrl() {
        return vastDeepLinkUrl;
    }

    public void setVastDeepLinkUrl(String vastDeepLinkUrl) {
        this.vastDeepLinkUrl = vastDeepLinkUrl;
    }

    /**
     * Returns the field itself, not a copy; adding to the result changes this meta, which is how
     * the tracking events are gathered.
     */
    public List<TrackingEvent> getMTrackingEvents() {
        return mTrackingEvents;
    }

    public List<String> getMImpressionUrls() {
        return mImpressionUrls;
    }

    public List<String> getMClickTrackingUrls() {
        return mClickTrackingUrls;
    }

    public List<String> getMErrorUrls() {
        return mErrorUrls;
    }

    public List<Companion> getCompanionAds() {
        return companionAds;
    }

    public List<OmTrackerParams> getOmTrackerParams() {
        return omTrackerParams;
    }
}
