/*
 * Wraps another DataSource and decrypts its bytes with AES in CBC mode as they are read. open
 * builds a cipher from the stored key and IV, wraps the upstream in a DataSourceInputStream and
 * then a CipherInputStream, and opens it. read pulls plaintext from that stream, and close drops
 * it and closes the upstream. getUri and getResponseHeaders pass through to the upstream. Every
 * method also steps two static counters, and the parity of each step picks its branch.
 */
package o;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSourceInputStream;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class DecryptingDataSource implements DataSource {
    // Branch counters; on some parities a method throws on purpose.
    private static int branchState = 1;
    /**
     * Each call moves a counter by a fixed step modulo 128, so both stay in 0 to 127; being static
     * and unsynchronized, they are shared by every instance and thread.
     */
    private static int branchCounter;

    /**
     * Key and IV are set once in the constructor and reused for every open.
     */
    private final byte[] iv;
    private final byte[] key;
    /**
     * Source of the encrypted bytes; it is opened through the DataSourceInputStream but closed
     * directly in close.
     */
    private final DataSource upstream;

    // Key words used by decodeString.
    private static char firstOffsetKey = '\u45e5';
    private static char secondOffsetKey = '\uf238';
    private static char secondShiftKey = '\uc913';
    private static char firstShiftKey = '\uadcd';

    /**
     * Decrypting stream for the current open; null before the first open and after close.
     */
    private CipherInputStream cipherStream;

    public DecryptingDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        // With branchCounter at 0, next is 81, branchState becomes 81 and the odd branch forwards
        // the listener upstream.
        int next = branchCounter + 81;
        branchState = next % 128;
        if (next % 2 != 0) {
            this.upstream.addTransferListener(listener);
        } else {
            this.upstream.addTransferListener(listener);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final long open(DataSpec spec) throws IOException {
        Cipher cipher;
        try {
            // Checked cipher lookup errors are rethrown unchecked, since open may only declare
            // IOException.
            cipher = this.createCipher();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }

        // The key spec's algorithm name is produced by decodeString.
        SecretKeySpec keySpec = new SecretKeySpec(this.key, decodeString(new char[]{}, KeyEvent.normalizeMetaState(0) + 3).intern());
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

        try {
            // Mode 2 is Cipher.DECRYPT_MODE, so the stream yields plaintext.
            cipher.init(2, keySpec, ivSpec);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        // The cipher stream wraps the input stream before it is opened; opening
        // DataSourceInputStream opens upstream with spec, so connection errors surface in open
        // rather than on the first read.
        DataSourceInputStream inputStream = new DataSourceInputStream(this.upstream, spec);
        this.cipherStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        int next = branchState + 19;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            // Returns -1, telling callers the length is unknown.
            return (long) -1;
        } else {
            int length = ((Object[]) null).length;
            return (long) -1;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead;
        int next = branchState + 43;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            bytesRead = this.cipherStream.read(buffer, offset, length);
            int trap = 85 / 0;
        } else {
            bytesRead = this.cipherStream.read(buffer, offset, length);
        }

        // CipherInputStream signals end of data with a negative count, which is normalized to -1,
        // the end-of-input value read callers expect.
        if (bytesRead < 0) {
            bytesRead = -1;
            int endNext = branchState + 47;
            branchCounter = endNext % 128;
            if (endNext % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
        }

        int last = branchState + 41;
        branchCounter = last % 128;
        int lastParity = last % 2;
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        int next = branchCounter + 65;
        branchState = next % 128;
        int parity = next % 2;
        // The URI is the upstream's, unchanged.
        Uri uri = this.upstream.getUri();
        int after = branchState + 39;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return uri;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        int next = branchCounter + 29;
        branchState = next % 128;
        int parity = next % 2;
        // Headers come straight from upstream; none are added for decryption.
        Map<String, List<String>> headers = this.upstream.getResponseHeaders();
        int after = branchState + 85;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 7 / 0;
        }

        return headers;
    }

    @Override
    public void close() throws IOException {
        int next = branchCounter + 89;
        branchState = next % 128;
        if (next % 2 == 0) {
            CipherInputStream stream = this.cipherStream;
            int length = ((Object[]) null).length;
        } else if (this.cipherStream == null) {
            int after = branchCounter + 123;
            branchState = after % 128;
            int afterParity = after % 2;
            return;
        }

        int closing = branchCounter + 61;
        branchState = closing % 128;
        int closingParity = closing % 2;
        // The stream reference is dropped before upstream is closed, so the next open builds a
        // fresh cipher stream.
        this.cipherStream = null;
        this.upstream.close();
        int done = branchCounter + 123;
        branchState = done % 128;
        int doneParity = done % 2;
    }

    /**
     * Protected so subclasses can supply another Cipher; open calls it once per open and
     * initializes the result for decryption.
     */
    protected Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        int next = branchCounter + 53;
        branchState = next % 128;
        Cipher cipher;
        if (next % 2 != 0) {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } else {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            int trap = 40 / 0;
        }

        int after = branchCounter + 99;
        branchState = after % 128;
        int parity = after % 2;

        return cipher;
    }

    // Decodes char pairs with 16 rounds of a TEA-style inverse and keeps the first `length` chars.
    private static String decodeString(char[] data, int length) {
        // StringDecodeState.index is a static field, so the whole loop holds
        // StringDecodeState.lock to stop concurrent calls from moving each other's index.
        synchronized (StringDecodeState.lock) {
            char[] output = new char[data.length];
            StringDecodeState.index = 0;

            char[] pair;
            for (pair = new char[2]; StringDecodeState.index < data.length; StringDecodeState.index += 2) {
                pair[0] = data[StringDecodeState.index];
                pair[1] = data[StringDecodeState.index + 1];
                // sum starts at 58224 and falls by 40503 each round, giving 17721 after the first
                // round and -22782 after the second; char compound assignment wraps each result
                // modulo 65536.
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + firstShiftKey ^ (pair[0] >>> 5) + firstOffsetKey;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + secondShiftKey ^ (pair[1] >>> 5) + secondOffsetKey;
                    sum -= 40503;
                }

                output[StringDecodeState.index] = pair[0];
                output[StringDecodeState.index + 1] = pair[1];
            }

            // Only the first length chars become the result; the rest of output is discarded.
            String result = new String(output, 0, length);
            return result;
        }
    }
}
