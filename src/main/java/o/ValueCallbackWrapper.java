package o;

import com.airbnb.lottie.model.DocumentData;

/**
 * Adapts a String callback into one that yields DocumentData.
 */
class ValueCallbackWrapper extends FrameValueCallback {
    final FrameValueCallback callback;
    final FrameInfo frameInfo;
    final DocumentData result;

    ValueCallbackWrapper(FrameInfo frameInfo, FrameValueCallback callback, DocumentData result) {
        super();
        this.frameInfo = frameInfo;
        this.callback = callback;
        this.result = result;
    }

    public DocumentData calculateValue(FrameInfo<DocumentData> frame) {
        // The shared frameInfo is refilled on each call from the MapInfo fields of both values.
        this.frameInfo.set(frame.getStartFrame(), frame.getEndFrame(), frame.getFirstValue().MapInfo, frame.getSecondValue().MapInfo, frame.getLinearProgress(), frame.getProgress(), frame.getDefaultValue());
        String text = (String)this.callback.getValue(this.frameInfo);
        // the callback's text is combined with the style of the current document
        DocumentData source = frame.getProgress() == 1f ? frame.getSecondValue() : frame.getFirstValue();
        // result is a single reused object, so each call overwrites the DocumentData returned by
        // the previous one.
        this.result.Instrument(text, source.invoke, source.toString, source.values, source.getInfo, source.InstrumentAction, source.valueOf, source.Instrument, source.ag$a, source.BuildConfig, source.ah$a, source.CampaignStorageManager$storage$2, source.$values);
        return this.result;
    }

    @Override
    public Object getValue(FrameInfo frame) {
        return this.calculateValue(frame);
    }
}
