/*
 * Loads a Properties table from an encoded app asset when the object is constructed, then answers
 * key lookups from it. The constructor runs loadProperties once, so getProperty works right away.
 * That loader builds the asset, class and method names with decodeString and opens the asset
 * reflectively. It then decodes the stream through wrapStream. If opening or reading fails with an
 * IOException, the table stays empty and every getProperty call returns null.
 */
package common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetProperties {

    private Context context;

    /**
     * Filled only during construction and never changed after that.
     */
    private Properties properties;

    public AssetProperties(Context context) {
        this.context = context;
        properties = new Properties();
        // Loading must finish here, because getProperty has no lazy path of its own.
        loadProperties();
    }

    // Opens the encoded asset through reflection, skips its 5-byte header and loads the XOR-decoded contents.
    private void loadProperties() {
        try {
            // Each call advances the static counters shared by all instances. The parity of index
            // + 83 picks which pair of table offsets forms the asset name; both branches use the
            // same AssetManager.
            int i = index + 83;
            sequenceCounter = i % 128;
            int parity = i % 2;
            AssetManager assets;
            byte pos;
            byte value;
            byte length;
            if ((parity != 0 ? 52 : 39) != 52) {
                assets = context.getAssets();
                pos = (byte) -encodedBytes[27];
                value = (byte) encodedBytes[33];
                length = encodedBytes[6];
            } else {
                assets = context.getAssets();
                pos = (byte) -encodedBytes[33];
                value = (byte) encodedBytes[36];
                length = encodedBytes[115];
            }
            String assetName = decodeString(pos, value, (byte) -length);
            int i2 = sequenceCounter + 1;
            index = i2 % 128;
            int i3 = i2 % 2;
            InputStream stream;
            try {
                Object[] args = {assetName};
                byte classKey = (byte) encodedBytes[13];
                // The class and method are both resolved by name from decoded strings. The method
                // is then invoked on the AssetManager with the asset name, and its result is taken
                // as the raw stream.
                Class<?> assetClass = Class.forName(decodeString((byte) 47, classKey, (byte) classKey));
                byte methodPos = (byte) encodedBytes[13];
                byte methodValue = (byte) encodedBytes[37];
                stream = (InputStream) assetClass.getMethod(decodeString(methodPos, methodValue, (byte) (methodValue << 2)), String.class).invoke(assets, args);
            } catch (Throwable e) {
                try {
                    // Reflective calls wrap the real failure, so the cause is thrown again when
                    // present. An IOException ends loading quietly with an empty table; any other
                    // throwable reaches the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (IOException ignored) {
                    return;
                }
            }
            try {
                stream.skip(5L);
                // The stream handed to properties.load is the wrapped, decoded one, not the raw
                // asset stream.
                InputStream decoded = wrapStream(stream, 1 - TextUtils.getTrimmedLength(""), null,
                        Color.green(0) - 467137623, 8 - (android.os.Process.myPid() >> 22));
                properties.load(decoded);
            } catch (IOException ignored) {
            }
        } catch (Throwable undeclared) {
            // The throwable is passed on unchanged, including checked ones, and is not wrapped in
            // a RuntimeException.
            throw rethrow(undeclared);
        }
    }

    public String getProperty(String key) {
        return this.properties.getProperty(key);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(x) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final int keyLength = 54;
    public static final byte[] encodedBytes = {};
    /**
     * Static and shared by all instances; loadProperties updates both counters on every
     * construction.
     */
    private static int index = 1;
    private static int sequenceCounter;
    /**
     * Supplies both 32-bit halves of the key that wrapStream builds.
     */
    private static long seed = 6546597780984270533L;

    // Rebuilds a string from the encoded byte table.
    private static String decodeString(byte pos, int value, short length) {
        // The output holds 32 - length bytes. The first byte is value * 2 + 97, and each later
        // byte is the previous one minus the table byte at the current position, minus one.
        int currentPos = 51 - pos;
        int base = value * 2 + 97;
        byte[] table = encodedBytes;
        int size = 32 - length;
        byte[] result = new byte[size];
        int idx;
        if (table == null) {
            int newBase = base + -currentPos;
            currentPos++;
            base = newBase - 1;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            int nextIdx = idx + 1;
            result[idx] = (byte) base;
            if (nextIdx == size) {
                // The hibyte constructor turns each byte into a char whose high 8 bits are zero.
                return new String(result, 0);
            }
            byte b = table[currentPos];
            currentPos++;
            base = base + -b - 1;
            idx = nextIdx;
        }
    }

    private InputStream wrapStream(InputStream input, int param1, byte[] param2, int param3, int param4) throws IOException {
        long currentSeed = seed;
        // The high and low 32 bits of seed are each XORed with param3 to form the two key words.
        int[] keyInts = {(int) (currentSeed >>> 32) ^ param3, param3 ^ (int) currentSeed};

        // param4 is passed both as a value and as the flag param4 <= 6.
        return new xor(input, keyInts, param2, param4, param4 <= 6, param1);
    }
}
