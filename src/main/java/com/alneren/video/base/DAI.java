package com.alneren.video.base;

import com.alneren.video.models.VideoType;

import java.util.HashMap;
import java.util.Map;

/**
 * Server side ads through Google's dynamic ad insertion: the stream is asked for by asset key with
 * the ad tag parameters, through the IMA integration that sdkType names.
 */
public class DAI extends SSAI {
    private DAISDKType sdkType = DAISDKType.NO_SDK;
    private String queryParams;
    private Map<String, Object> adTagParams = new HashMap<>();
    private String assetKey;
    private String contentUrl;
    private VideoType videoType;

    public DAI() {
        super(false, "", ServerSideAdsConstants.daiType);
    }

    public DAISDKType getSdkType() {
        return sdkType;
    }

    public void setSdkType(final DAISDKType sdkType) {
        this.sdkType = sdkType;
    }

    public String getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(final String queryParams) {
        this.queryParams = queryParams;
    }

    public Map<String, Object> getAdTagParams() {
        return adTagParams;
    }

    public void setAdTagParams(final Map<String, Object> adTagParams) {
        this.adTagParams = adTagParams;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    /**
     * Keeps what the stream request is made from: the asset key, the content URL it stands for
     * and its delivery type.
     */
    /** The stitched stream's address DAI gave for the asset, with the ad parameters. */
    private String streamUrl;

    public void setStreamUrl(final String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public android.net.Uri getStreamUri() {
        return android.net.Uri.parse(streamUrl);
    }

    /** DAI plays the stream: its ads are on and it has the stitched stream's address. */
    public boolean isDaiEnabled() {
        return isEnabled() && streamUrl != null && !streamUrl.isEmpty();
    }

    /** The ad parameters sent with the stream's address (its query, empty without one). */
    public String getAdParams() {
        return queryParams != null ? queryParams : "";
    }

    public void load(final String assetKey, final String contentUrl, final VideoType videoType) {
        this.assetKey = assetKey;
        this.contentUrl = contentUrl;
        this.videoType = videoType;
    }
}
