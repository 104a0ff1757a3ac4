package o;

import android.util.Log;

/**
 * Warnings the stream parsers log about values they accept but don't expect.
 */
public final class ParserLog {
    private static final String TAG = "AacConfigParser";

    private ParserLog() {
    }

    /** An AAC config's frame length flag is set: 960-sample frames, which are read as 1024. */
    public static void reportUnexpectedFlag() {
        Log.w(TAG, "Unexpected frameLengthFlag = 1");
    }
}
