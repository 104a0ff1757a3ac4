package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ApiEndpoints {
    /**
     * Source characters for decodeFromTable. While it is empty, decodeFromTable returns "" without
     * reading it.
     */
    private static char[] charTable;
    /**
     * XORed into every character that decodeChars produces, at every position.
     */
    private static long charKey;
    private static int flowCounter;
    /**
     * Multiplied by the character position in decodeFromTable, so each position gets a different
     * mask.
     */
    private static long tableKey;
    /**
     * Assigned once, at the end of the static initializer. getEncryptedBytes hands out this same
     * array instance to every caller.
     */
    private static final byte[] encryptedBytes;
    private static int flowState;

    static {
        flowState = 1;
        // Must come before the first decoder call below, since both decoders read charKey,
        // tableKey and charTable, which are only set in initStatics.
        initStatics();
        // The decoded constants are only interned, their values are not kept
        char[] cs = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The key is derived from a platform call on a zero input. For example, complexToFloat(0)
        // is 0.0F, so the comparison yields 0 and the key passed is 39509.
        decodeChars(cs, 39509 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        decodeChars(new char[]{},
                TextUtils.lastIndexOf("", '0', 0, 0) + 19320).intern();
        decodeFromTable(17 - TextUtils.indexOf("", '0'),
                (char) (46779 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                TextUtils.indexOf("", '0', 0, 0) + 1).intern();
        decodeFromTable(15 - View.combineMeasuredStates(0, 0), (char) (25941 - (ViewConfiguration.getTouchSlop() >> 8)),
                18 - View.combineMeasuredStates(0, 0)).intern();
        decodeChars(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 9151).intern();
        int i = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodeFromTable(i, (char) (52824 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 33).intern();
        int i1 = View.resolveSizeAndState(0, 0, 0) + 18;
        char c = (char) Color.argb(0, 0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeFromTable(i1, c, 53 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern();
        decodeFromTable((android.os.Process.myTid() >> 22) + 3, (char) (56192 - Color.green(0)),
                69 - TextUtils.indexOf("", '0')).intern();
        decodeChars(new char[]{}, 55001 - View.MeasureSpec.getSize(0)).intern();
        decodeChars(new char[]{}, TextUtils.indexOf("", '0', 0) + 63248)
                .intern();
        decodeChars(new char[]{},
                4813 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        int i2 = 23 - Color.green(0);
        float maxVolume = AudioTrack.getMaxVolume();
        float maxVolume1 = AudioTrack.getMaxVolume();
        decodeFromTable(i2, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49044),
                74 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern();
        decodeChars(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 45377).intern();
        decodeChars(new char[]{}, 59092 - TextUtils.indexOf("", '0', 0)).intern();
        int i3 = View.MeasureSpec.getMode(0) + 20;
        float complexToFloat1 = TypedValue.complexToFloat(0);
        decodeFromTable(i3, (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1), Color.alpha(0) + 96)
                .intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodeFromTable(25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) KeyEvent.normalizeMetaState(0), 116 - View.MeasureSpec.getSize(0)).intern();
        float maxVolume2 = AudioTrack.getMaxVolume();
        decodeFromTable(12 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1),
                (char) (-1 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 141)
                .intern();
        decodeFromTable(11 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                141 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        char[] cs1 = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodeChars(cs1, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 63246).intern();
        decodeChars(new char[]{},
                41220 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        decodeFromTable(7 - (android.os.Process.myTid() >> 22), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                ExpandableListView.getPackedPositionGroup(0L) + 152).intern();
        encryptedBytes = new byte[]{};
        // flowCounter has not been assigned yet, so it is still 0 here, and flowState becomes 61 %
        // 128 = 61.
        int i4 = flowCounter + 61;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    public static String getBaseUrl() {
        RemoteEnvironmentSource source = new RemoteEnvironmentSource();
        String host = source.getApiUrl();
        String scheme = source.getApiScheme();
        if (!TextUtils.isEmpty((CharSequence) host)) {
            // Advances flowState from flowCounter, and the modulo keeps it in 0..127.
            int i = flowCounter + 13;
            flowState = i % 128;
            boolean schemeEmpty = TextUtils.isEmpty((CharSequence) scheme);
            if (i % 2 == 0) {
                // Always throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            if (!schemeEmpty) {
                return new StringBuilder().append(scheme).append("://").append(host).toString();
            }
        }
        // Reached only on the fallback path, where one of the remote values was empty. Here
        // flowCounter is recomputed from flowState.
        int i = flowState + 45;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return "https://api.sportsapp.example";
    }

    /**
     * Same flow as getBaseUrl but reads the GraphQL host and scheme and has its own fixed
     * fallback. For example, an empty scheme with a non-empty host still returns the fallback.
     */
    public static String getGraphqlUrl() {
        RemoteEnvironmentSource source = new RemoteEnvironmentSource();
        String host = source.getGraphqlUrl();
        String scheme = source.getGraphqlScheme();
        if (!TextUtils.isEmpty((CharSequence) host)) {
            int i = flowCounter + 25;
            flowState = i % 128;
            boolean schemeEmpty = TextUtils.isEmpty((CharSequence) scheme);
            if (i % 2 == 0) {
                // Always throws a NullPointerException
                ((ApiEndpoints) null).superHashCode();
            }
            if (!schemeEmpty) {
                return new StringBuilder().append(scheme).append("://").append(host).toString();
            }
        }
        int i = flowState + 113;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return "https://www.sportsapp.example/graphql";
    }

    /**
     * Returns the shared array reference rather than a copy, so any change a caller makes is seen
     * by every later caller.
     */
    public static byte[] getEncryptedBytes() {
        int i = flowCounter + 1;
        flowState = i % 128;
        int i1 = i % 2;
        byte[] bytes = encryptedBytes;
        int i2 = flowState + 25;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return bytes;
    }

    /**
     * Each output char is the input char XOR (position * key) XOR charKey, truncated to 16 bits by
     * the char cast. At position 0 the product is 0, so only charKey's low bits apply. The output
     * length always equals the input length. The lock is needed because the loop index and key
     * live in shared static fields of CharDecodeState, and concurrent calls would otherwise
     * overwrite each other's index mid-loop.
     */
    private static String decodeChars(char[] chars, int key) {
        String result;
        synchronized (CharDecodeState.lock) {
            CharDecodeState.key = key;
            char[] decoded = new char[chars.length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < chars.length) {
                decoded[CharDecodeState.index] = (char) (int) (chars[CharDecodeState.index]
                        ^ CharDecodeState.index * CharDecodeState.key ^ charKey);
                CharDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Reads length chars of charTable starting at offset and XORs each with position * tableKey
     * and mask. The caller must keep offset + length within charTable, or the read throws
     * ArrayIndexOutOfBoundsException. An empty table returns "" before taking the lock.
     */
    private static String decodeFromTable(int length, char mask, int offset) {
        if (charTable.length == 0) return "";
        String result;
        synchronized (TableDecodeState.lock) {
            char[] decoded = new char[length];
            TableDecodeState.index = 0;
            while (TableDecodeState.index < length) {
                decoded[TableDecodeState.index] = (char) (int) (charTable[TableDecodeState.index + offset]
                        ^ TableDecodeState.index * tableKey ^ mask);
                TableDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static String getTokenKey() {
        int i = flowCounter + 97;
        flowState = i % 128;
        int i2 = i % 2;
        // Traced: Color.rgb(0,0,0) is 0xFF000000, that is -16777216, so the length is 15. The mask
        // is 25941 - 0, and lastIndexOf on "" is -1, giving offset 18.
        String tokenKey = decodeFromTable(Color.rgb(0, 0, 0) + 16777231, (char) (25941 - Color.argb(0, 0, 0, 0)),
                17 - TextUtils.lastIndexOf("", '0')).intern();
        int i3 = flowCounter + 33;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return tokenKey;
    }

    public static String getAppUrl() {
        int i = flowCounter + 75;
        flowState = i % 128;
        // Gravity.getAbsoluteGravity of 0 returns 0 in both branches, so both keys work out to
        // 45377 and the parity does not change the result.
        return (i % 2 != 0
                ? decodeChars(new char[]{}, 45377 - Gravity.getAbsoluteGravity(0, 0))
                : decodeChars(new char[]{}, 45377 >>> Gravity.getAbsoluteGravity(0, 1))).intern();
    }

    /**
     * Sets the decoder keys and the table. Decoding before this has run would use zero keys and a
     * null table.
     */
    static void initStatics() {
        charKey = -960157647365521129L;
        tableKey = -6043832653632358601L;
        charTable = new char[]{};
    }

    /**
     * Performs no remote lookup and no decoding. Only the counters change before the fixed URL is
     * returned.
     */
    public static String getSubscriptionUrl() {
        int i = flowState + 63;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = flowCounter + 15;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return "wss://subscriptions.sportsapp.example/subscription/graphql";
    }

    public static String getAuthUrl() {
        int i = flowCounter + 107;
        flowState = i % 128;
        int i2 = i % 2;
        // Taken from charTable through decodeFromTable, so the result is "" while the table is
        // empty.
        String authUrl = decodeFromTable(7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 152).intern();
        int i3 = flowState + 103;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return authUrl;
    }

    /**
     * Gives the identity-based Object hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
