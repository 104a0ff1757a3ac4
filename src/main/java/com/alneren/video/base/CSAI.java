package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * this is data object representation of the client side ad settings.
 */
public class CSAI implements Parcelable {
    /**
     * static creator as required by the parcelable interface to create
     * this class from the parcel object
     */
    public static final Creator<CSAI> CREATOR = new Creator<CSAI>() {
        /**
         * Parse the <code>parcel</code> data and return
         * an object of <code>CSAI</code> object
         * @param parcel the data to be parsed
         * @return an object of <code>CSAI</code>
         */
        @Override
        public CSAI createFromParcel(final Parcel parcel) {
            // Uses the private parcel constructor, so it depends on the write order below.
            return new CSAI(parcel);
        }

        /**
         * creates the object of type <code>CSAI</code> of
         * array size <code>size</code>
         * @param size the size of the object array to be created
         * @return the array of objects of size <code>size</code>
         */
        @Override
        public CSAI[] newArray(final int size) {
            return new CSAI[size];
        }
    };

    /**
     * represents the enabled flag for this client
     */
    private boolean enabled;
    /**
     * represents the Ad provider for this client
     */
    private final String provider;
    /**
     * represents an additional flag for this client
     */
    private boolean flag;

    /**
     * constructor method for the class CSAI
     *
     * @param enabled  represents the enabled flag for this client
     * @param provider represents the Ad provider for this client
     * @param flag     represents an additional flag for this client
     */
    public CSAI(final boolean enabled, final String provider, final boolean flag) {
        super();
        this.enabled = enabled;
        // provider is final and has no setter; only enabled can change after construction.
        this.provider = provider;
        this.flag = flag;
    }

    public CSAI() {
        // Defaults to disabled with the flag set.
        this(false, "", true);
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one side without the
     * other misreads every later field.
     */
    private CSAI(final Parcel parcel) {
        // Any nonzero int reads as true, matching the 1 or 0 written below.
        this.enabled = parcel.readInt() != 0;
        // A null provider written to the parcel reads back as null.
        this.provider = parcel.readString();
        this.flag = parcel.readInt() != 0;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeString(this.provider);
        dest.writeInt(this.flag ? 1 : 0);
    }

    /**
     *
     * @return boolean enabled
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     *
     * @param enabled value
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     *
     * @return provider value
     */
    public String getProvider() {
        return this.provider;
    }

    /**
     * the kind of client side ads is its provider: primaryType (IMA) or secondaryType (VMAX)
     */
    public String getAdType() {
        return this.provider;
    }

    /**
     *
     * @return flag value
     */
    public boolean getFlag() {
        return this.flag;
    }

    /**
     * This is the only holder instance, since its constructor is private.
     */
    /** The kind of client side ads (its provider: IMA or VMAX), as the media source builder reads it. */
    public String getAdsType() {
        return getAdType();
    }

    /** The provider name of VMAX's client side ads. */
    public static String vmaxProviderName() {
        return ClientSideAdsConstants.secondaryType;
    }

    public static String getImaAdsType() {
        return ClientSideAdsConstants.primaryType;
    }

    public static final ClientSideAdsConstants Companion = new ClientSideAdsConstants();

    public static final class ClientSideAdsConstants {
        public static final String primaryType = "IMA";
        public static final String secondaryType = "VMAX";

        public static String getImaTag() {
            return CSAI.getTAG();
        }

        public static String getVmaxTag() {
            return CSAI.getVAM();
        }

        private ClientSideAdsConstants() {
        }

    }

    /**
     * These are compile-time constants, so the getters return them even while the static fields
     * above are still initializing.
     */
    private static final String TAG = "IMA";
    private static final String VAM = "VMAX";

    public static final String getTAG() {
        return TAG;
    }

    public static final String getVAM() {
        return VAM;
    }

}
