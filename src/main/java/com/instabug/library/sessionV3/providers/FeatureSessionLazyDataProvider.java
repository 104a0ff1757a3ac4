package com.instabug.library.sessionV3.providers;

import java.util.List;
import java.util.Map;

/**
 * A feature asked, before sessions are reported, whether its data for each of them is complete;
 * the answer maps each session id to true when it is.
 */
public interface FeatureSessionLazyDataProvider {
    Map isDataReady(List sessionIds);
}
