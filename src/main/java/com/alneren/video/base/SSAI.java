package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * this is data object representation of the server side ad settings.
 */
public class SSAI implements Parcelable {
    public static final Creator<SSAI> CREATOR = new Creator<SSAI>() {
        @Override
        public SSAI createFromParcel(final Parcel parcel) {
            return new SSAI(parcel);
        }

        @Override
        public SSAI[] newArray(final int size) {
            return new SSAI[size];
        }
    };

    private boolean enabled;
    private String provider;
    /**
     * the kind of server side ads, ServerSideAdsConstants.daiType for dynamic ad insertion
     */
    private final String adType;

    public SSAI(final boolean enabled, final String provider, final String adType) {
        this.enabled = enabled;
        this.provider = provider;
        this.adType = adType;
    }

    public SSAI() {
        this(false, "", "");
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected SSAI(final Parcel parcel) {
        this.enabled = parcel.readInt() != 0;
        this.provider = parcel.readString();
        this.adType = parcel.readString();
        this.daiExtensionActive = parcel.readInt() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeString(this.provider);
        dest.writeString(this.adType);
        dest.writeInt(this.daiExtensionActive ? 1 : 0);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public String getAdType() {
        return this.adType;
    }

    /** The kind of server side ads (adType), as the media source builder reads it. */
    public String getAdsType() {
        return getAdType();
    }

    /** The ad type of Google's dynamic ad insertion. */
    public static String getDaiAdsType() {
        return ServerSideAdsConstants.daiType;
    }

    /** Whether the stream's ads go through the DAI extension's media source factory. */
    private boolean daiExtensionActive;

    public boolean isDaiExtensionActive() {
        return daiExtensionActive;
    }

    public void setDaiExtensionActive(final boolean daiExtensionActive) {
        this.daiExtensionActive = daiExtensionActive;
    }

    /** The provider name of Google's dynamic ad insertion. */
    public static String googleDaiProviderName() {
        return ServerSideAdsConstants.getDaiProvider();
    }

    public static final ServerSideAdsConstants Companion = new ServerSideAdsConstants();

    public static final class ServerSideAdsConstants {
        /**
         * the provider name, and ad type, of Google's dynamic ad insertion
         */
        public static final String daiType = "DAI";

        public static String getDaiProvider() {
            return daiType;
        }

        private ServerSideAdsConstants() {
        }
    }
}
