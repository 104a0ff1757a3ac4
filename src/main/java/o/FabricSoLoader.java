/*
 * Loads the fabricjni native library inside a Systrace section bracketed by start and end React
 * markers, and skips later calls once this has succeeded. sInitialized is set only after
 * loadLibrary returns, so a failed load is retried on the next call.
 */
package o;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.facebook.systrace.Systrace;

public class FabricSoLoader {
  private static volatile boolean sInitialized = false;

  public static void load() {
    if (sInitialized) {
      return;
    }

    Systrace.beginSection(Systrace.TRACE_TAG_REACT_JAVA_BRIDGE, "FabricSoLoader.staticInit::load:fabricjni");
    ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_FABRIC_SO_FILE_START);
    SoLoader.loadLibrary("fabricjni");
    ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_FABRIC_SO_FILE_END);
    Systrace.endSection(Systrace.TRACE_TAG_REACT_JAVA_BRIDGE);
    sInitialized = true;
  }
}
