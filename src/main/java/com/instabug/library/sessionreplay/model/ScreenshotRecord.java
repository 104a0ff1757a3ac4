/*
 * Holds one captured screen frame plus its metadata as a session replay record, and serializes
 * only the metadata, never the pixels, to JSON. Records are made through Builder, which fills in
 * defaults for the identifier and screen names. Builder refuses to build until a long name, an
 * orientation and a non-zero timestamp are set. The bitmap is the only field that changes after
 * construction: scaleBitmap swaps it for a scaled copy and clearBitmap drops it, and neither
 * touches the metadata.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotRecord implements SRRecord {
    /**
     * May be null when the builder had none, or after clearBitmap.
     */
    private Bitmap bitmap;
    /**
     * Screenshot identifier; build falls back to sr_<timestamp>.jpeg when no name was copied in.
     */
    private final String name;
    private final String screenLongName;
    private final String screenName;
    private final boolean secure;
    private final String orientation;
    private final long timestamp;
    private final boolean redacted;
    private boolean manuallyCaptured = false;
    /**
     * Same constant for every instance; LogTypeUtils turns this string into a numeric code.
     */
    private final String logType = "SCREENSHOT";

    /**
     * Entry point used by Builder.build; it only forwards to the private constructor and ignores
     * the marker.
     */
    public ScreenshotRecord(Bitmap bitmap, String name, String screenName, String screenLongName, boolean secure, String orientation, long timestamp, boolean redacted, boolean manuallyCaptured, DefaultConstructorMarker marker) {
        this(bitmap, name, screenName, screenLongName, secure, orientation, timestamp, redacted, manuallyCaptured);
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getName() {
        return this.name;
    }

    public final String getScreenLongName() {
        return this.screenLongName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public final String getOrientation() {
        return this.orientation;
    }

    public final boolean isRedacted() {
        return this.redacted;
    }

    @Override // com.instabug.library.sessionreplay.model.SRRecord
    public String getLogType() {
        return this.logType;
    }

    @Override // com.instabug.library.sessionreplay.model.SRRecord
    public JSONObject getSrJsonRep() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("timestamp", getTimestamp());
        json.put("log_type", getLogType());
        json.put("screenshot_identifier", this.name);
        json.put("screen_name", this.screenName);
        json.put("screen_long_name", this.screenLongName);
        json.put("orientation", this.orientation);
        json.put("is_flag_secure", this.secure);
        // manually_captured is written only when true, so a false value is absent from the JSON
        // rather than written as false.
        boolean captured = this.manuallyCaptured;
        JSONObject target = captured ? json : null;
        if (target != null) {
            target.put("manually_captured", captured);
        }
        return json;
    }

    public final boolean isFlagSecure() {
        return this.secure;
    }

    public final void clearBitmap() {
        // Only the reference is dropped; the bitmap is not recycled here, and getSrJsonRep still
        // works afterwards.
        this.bitmap = null;
    }

    /**
     * Performs no checks itself; Builder.build is what guarantees that orientation is non-null.
     */
    private ScreenshotRecord(Bitmap bitmap, String name, String screenName, String screenLongName, boolean secure, String orientation, long timestamp, boolean redacted, boolean manuallyCaptured) {
        this.name = name;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.secure = secure;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.redacted = redacted;
        this.manuallyCaptured = manuallyCaptured;
        this.bitmap = bitmap;
    }

    public final void scaleBitmap(BitmapScaler scaler) {
        Intrinsics.checkNotNullParameter(scaler, "scaler");
        Bitmap bitmap = this.bitmap;
        // A null bitmap stays null and the scaler is not called.
        this.bitmap = bitmap != null ? scaler.scale(bitmap) : null;
    }

    /**
     * Collects fields through setters that return this. There is no setter for name or the short
     * screen name, so those come only from copyFrom or from the defaults in build.
     */
    public static final class Builder {
        private Bitmap bitmap;
        private String name;
        private boolean redacted;
        private String longName = null;
        private String orientation = null;
        private boolean secure = false;
        /**
         * Zero means unset, so isComplete treats a timestamp of 0 as missing.
         */
        private long timestamp = 0;
        private String shortName = null;
        private boolean manuallyCaptured = false;

        /**
         * Only long name, orientation and timestamp are required; a null bitmap still builds.
         */
        private final boolean isComplete() {
            return (this.longName == null || this.orientation == null || this.timestamp == 0) ? false : true;
        }

        public final Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public final Builder setFlagSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public final Builder setManuallyCaptured(boolean manuallyCaptured) {
            this.manuallyCaptured = manuallyCaptured;
            return this;
        }

        public final Builder setOrientation(String viewOrientation) {
            Intrinsics.checkNotNullParameter(viewOrientation, "viewOrientation");
            this.orientation = viewOrientation;
            return this;
        }

        public final Builder setRedacted(boolean redacted) {
            this.redacted = redacted;
            return this;
        }

        public final Builder setScreenLongName(String longName) {
            this.longName = longName;
            return this;
        }

        public final Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Copies every field except manuallyCaptured, which keeps this builder's own value (false
         * unless setManuallyCaptured was called).
         */
        public final Builder copyFrom(ScreenshotRecord origin) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            this.bitmap = origin.getBitmap();
            this.redacted = origin.isRedacted();
            this.timestamp = origin.getTimestamp();
            this.longName = origin.getScreenLongName();
            this.orientation = origin.getOrientation();
            // Copying name and the short screen name keeps build from regenerating them from the
            // timestamp and long name.
            this.name = origin.getName();
            this.shortName = origin.getScreenName();
            this.secure = origin.isFlagSecure();
            return this;
        }

        // Returns null while the long name, orientation or timestamp is missing.
        public final ScreenshotRecord build() {
            if (isComplete()) {
                // Default identifier, e.g. timestamp 12345 gives sr_12345.jpeg; it is used only
                // when name is null.
                String format = String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(this.timestamp)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                String screenLongName = "NA";
                String recordName = this.name;
                if (recordName == null) {
                    recordName = format;
                }
                // The short name defaults to the text after the last dot of the long name, so
                // com.app.ui.MainActivity gives MainActivity. A long name without dots is used
                // whole.
                String screenName = this.shortName;
                if (screenName == null) {
                    String fullName = this.longName;
                    if (fullName != null) {
                        List parts = StringsKt.split(fullName, new String[]{"."}, false, 0);
                        if (parts != null) {
                            String lastPart = (String) CollectionsKt.lastOrNull(parts);
                            screenName = lastPart == null ? "NA" : lastPart;
                        } else {
                            screenName = "NA";
                        }
                    } else {
                        screenName = "NA";
                    }
                }
                Bitmap bitmap = this.bitmap;
                String currentLongName = this.longName;
                if (currentLongName != null) {
                    screenLongName = currentLongName;
                }
                String viewOrientation = this.orientation;
                // isComplete has already required a non-null orientation, so this check does not
                // throw.
                Intrinsics.checkNotNull(viewOrientation);
                return new ScreenshotRecord(bitmap, recordName, screenName, screenLongName, this.secure, viewOrientation, this.timestamp, this.redacted, this.manuallyCaptured, null);
            }
            return null;
        }
    }
}
