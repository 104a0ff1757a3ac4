package com.alralin.analytics;

import o.EmojiExtractEditText;
import o.EmojiTransformationMethod;
import o.ExifInterface;
import o.setContainer;

/**
 * Analytics endpoint; the request body goes to the "/contentListener" path and the response
 * carries no payload.
 */
public interface AnalyticsApi {
    @ExifInterface(valueOf = "/contentListener")
    EmojiExtractEditText<Void> trackEvent(@EmojiTransformationMethod setContainer setcontainer);
}
