/*
 * Adapts a string LottieValueCallback to the DocumentData values that text animation needs.
 * calculateValue gives the callback the frame data with texts in place of documents. It then
 * builds a document from the returned text and the style of the start or end document. frameInfo
 * and result are reused, so each returned object is overwritten by the next call.
 */
package o;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

class ValueCallbackWrapper extends LottieValueCallback {
    final LottieValueCallback callback;
    final LottieFrameInfo frameInfo;
    final DocumentData result;

    ValueCallbackWrapper(LottieFrameInfo frameInfo, LottieValueCallback callback, DocumentData result) {
        super();
        this.frameInfo = frameInfo;
        this.callback = callback;
        this.result = result;
    }

    public DocumentData calculateValue(LottieFrameInfo<DocumentData> frame) {
        // The end value is dereferenced, so it must be non-null. DocumentKeyframeAnimation passes
        // the start value when a keyframe has no end.
        this.frameInfo.set(frame.getStartFrame(), frame.getEndFrame(), frame.getStartValue().text, frame.getEndValue().text, frame.getLinearKeyframeProgress(), frame.getInterpolatedKeyframeProgress(), frame.getOverallProgress());
        String text = (String)this.callback.getValue(this.frameInfo);
        // the callback's text is combined with the style of the current document
        DocumentData source = frame.getInterpolatedKeyframeProgress() == 1f ? frame.getEndValue() : frame.getStartValue();
        this.result.set(text, source.fontName, source.size, source.justification, source.tracking, source.lineHeight, source.baselineShift, source.color, source.strokeColor, source.strokeWidth, source.strokeOverFill, source.boxPosition, source.boxSize);
        return this.result;
    }

    @Override
    public Object getValue(LottieFrameInfo frame) {
        return this.calculateValue(frame);
    }
}
