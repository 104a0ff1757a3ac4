/*
 * Builds the flow state for posting an image to the feed, storing the image URL and source as
 * extras and caching the URL read back from them.
 */
package com.app.dream11.social.flowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.NullChecks;

public final class PostImageFlowState extends FlowState {
  private final String imageUrl;

  public PostImageFlowState(String str, String str2) {
    super(FlowStates.POST_IMAGE_TO_FEED, null, 2, null);
    Intrinsics.checkNotNullParameter(str, "imageUrl");
    Intrinsics.checkNotNullParameter(str2, "source");
    putExtra("imageUrl", (Serializable) str);
    putExtra("source", (Serializable) str2);
    // The URL is read back after putExtra, so the field matches the stored extra.
    this.imageUrl = getString("imageUrl");
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }
}
