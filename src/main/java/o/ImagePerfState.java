/*
 * Holds one image request's timings and state as plain fields that callers fill in through setters
 * as the request moves through its stages. reset clears the record so one instance can be reused
 * for the next request. For every field that both the constructor and reset set, they set the same
 * default: -1 for each time, level, visibility and screen state, origin 1, and null or false
 * otherwise. resetTimes is the time-only part of that, and reset calls it last. Of the recorded
 * values, only visibility can be read back here.
 */
package o;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.fresco.ui.common.DimensionsInfo;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Mutable record of one image request's timings and state. The value -1 marks any time, level,
 * visibility or screen state not yet set.
 */
public class ImagePerfState {

    /**
     * Times are longs with -1 standing for unset. Nothing here checks that a set time is
     * non-negative or that a later stage carries a later time.
     */
    private long submitTime;
    private long uiStartTime;
    private long finishTime;
    private long fetchTime;
    private long endTime;
    private long decodeEndTime;
    private long loadStartTime;
    private long drawTime;
    private long cancelTime;
    private long visibilityTime;

    private Object callerData;
    private String callerContext;
    private String uri;
    private String imageId;
    private String controllerId;
    /**
     * request is set alone by setRequest, while imageRequest, lowResRequest and additionalRequests
     * are set together by setImageRequests; reset clears all four.
     */
    private ImageRequest request;
    private ImageRequest imageRequest;
    private ImageRequest lowResRequest;
    private ImageRequest[] additionalRequests;
    private DimensionsInfo dimensionsInfo;
    private ImageInfo imageInfo;

    private Throwable error;

    private int imageOrigin;
    /**
     * Starts false by the Java default, and reset sets it back to false.
     */
    private boolean closed;
    /**
     * The levels and visibility are stored as given with no range check; only -1 gets a meaning
     * here.
     */
    private int decodeLevel;
    private int displayLevel;
    private int visibility;
    /**
     * UNKNOWN = -1;
     * ON_SCREEN = 1;
     * OFFSCREEN = 2;
     */
    private int onScreenState;
    private ControllerListener2.Extras extras;

    /**
     * The object fields and closed are left at Java defaults, null and false, which matches what
     * reset sets them to.
     */
    public ImagePerfState() {

        this.submitTime = -1;
        this.uiStartTime = -1;
        this.finishTime = -1;
        this.fetchTime = -1;
        this.endTime = -1;

        this.decodeEndTime = -1;
        this.loadStartTime = -1;

        // Default origin; reset() restores the same value 1.
        this.imageOrigin = 1;

        this.decodeLevel = -1;
        this.displayLevel = -1;
        this.visibility = -1;
        this.onScreenState = -1;

        this.drawTime = -1;
        this.cancelTime = -1;
        this.visibilityTime = -1;

    }

    /**
     * Clears request data and times. controllerId is kept, and so is uiStartTime, because
     * resetTimes does not touch it.
     */
    public void reset() {
        this.imageId = null;
        this.request = null;
        this.callerData = null;
        this.imageInfo = null;
        this.imageRequest = null;
        this.lowResRequest = null;
        this.additionalRequests = null;

        this.imageOrigin = 1;
        this.callerContext = null;
        this.closed = false;

        this.decodeLevel = -1;
        this.displayLevel = -1;

        this.error = null;

        this.visibility = -1;
        this.onScreenState = -1;

        this.uri = null;

        this.dimensionsInfo = null;
        this.extras = null;

        // Calling resetTimes here instead of repeating the time fields means any time added to
        // resetTimes is cleared by reset too.
        resetTimes();
    }

    /**
     * Sets every time except uiStartTime back to -1.
     */
    public void resetTimes() {
        this.submitTime = -1;
        this.finishTime = -1;
        this.fetchTime = -1;
        this.endTime = -1;

        this.decodeEndTime = -1;
        this.loadStartTime = -1;
        this.drawTime = -1;
        this.cancelTime = -1;
        this.visibilityTime = -1;
    }

    /**
     * Separate from onScreenState; setOnScreen does not change it.
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return this.visibility;
    }

    /**
     * This is the only way controllerId changes, so its value survives every reset until it is set
     * again.
     */
    public void setControllerId(final String controllerId) {
        this.controllerId = controllerId;
    }

    public void setImageId(final String imageId) {
        this.imageId = imageId;
    }

    public void setRequest(final ImageRequest request) {
        this.request = request;
    }

    public void setImageRequests(
            final ImageRequest imageRequest,
            final ImageRequest lowResImageRequest,
            final ImageRequest[] additionalImageRequests) {
        this.imageRequest = imageRequest;
        this.lowResRequest = lowResImageRequest;
        // The array is stored as given, not copied, so later changes by the caller show here.
        this.additionalRequests = additionalImageRequests;
    }

    public void setCallerData(final Object callerData) {
        this.callerData = callerData;
    }

    public void setSubmitTime(final long submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * No other method sets uiStartTime after construction, so the value given here survives every
     * reset and resetTimes call until it is overwritten.
     */
    public void setUiStartTime(final long uiStartTime) {
        this.uiStartTime = uiStartTime;
    }

    public void setFinishTime(final long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFetchTime(final long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    public void setDecodeEndTime(final long decodeEndTime) {
        this.decodeEndTime = decodeEndTime;
    }

    public void setLoadStartTime(final long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setDrawTime(final long drawTime) {
        this.drawTime = drawTime;
    }

    public void setCancelTime(final long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setImageOrigin(final int imageOrigin) {
        this.imageOrigin = imageOrigin;
    }

    public void setCallerContext(final String callerContext) {
        this.callerContext = callerContext;
    }

    public void setClosed(final boolean closed) {
        this.closed = closed;
    }

    public void setImageInfo(final ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setDecodeLevel(int decodeLevel) {
        this.decodeLevel = decodeLevel;
    }

    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    /**
     * Passing null clears the error, just as reset does.
     */
    public void setError(Throwable error) {
        this.error = error;
    }

    public void setOnScreen(boolean onScreen) {
        // true stores 1 and false stores 2. The value -1 comes back only through the constructor
        // or reset.
        this.onScreenState = (onScreen) ? 1 : 2;
    }

    /**
     * visibilityTime is a time and is cleared by resetTimes, while visibility itself is cleared
     * only by reset.
     */
    public void setVisibilityTime(long visibilityTime) {
        this.visibilityTime = visibilityTime;
    }

    public checkStructure build() {
        return new checkStructure();
    }

    public void setDimensionsInfo(
            final DimensionsInfo dimensionsInfo) {
        this.dimensionsInfo = dimensionsInfo;
    }

    /**
     * Stored as given; reset sets it back to null.
     */
    public void setExtras(final ControllerListener2.Extras extras) {
        this.extras = extras;
    }

}
