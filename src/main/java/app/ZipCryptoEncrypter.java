/*
 * Encrypts zip entry data with the traditional ZipCrypto stream cipher and produces the 12-byte
 * encrypted header that precedes the data. The constructor keys the engine from the password and
 * builds the header. This leaves the key state ready for encryptData on the entry bytes, which
 * must be passed in order because each byte advances the keys.
 */
package app;

import java.security.SecureRandom;
import java.util.Random;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.crypto.Encrypter;
import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;

public class ZipCryptoEncrypter implements Encrypter {
    private final ZipCryptoEngine cipher;
    private byte[] header;

    public ZipCryptoEncrypter(char[] password, long crc, boolean useUtf8CharsetForPasswords) throws ZipException {
        this.cipher = new ZipCryptoEngine();
        init(password, crc, useUtf8CharsetForPasswords);
    }

    private void init(char[] password, long crc, boolean useUtf8CharsetForPasswords) throws ZipException {
        if (password == null || password.length <= 0) {
            throw new ZipException("input password is null or empty, cannot initialize standard encrypter");
        }
        this.cipher.initKeys(password, useUtf8CharsetForPasswords);
        this.header = generateHeader();
        // generateHeader advanced the keys while scrambling its random bytes, so the keys are
        // reset from the password before the real header is encrypted.
        this.cipher.initKeys(password, useUtf8CharsetForPasswords);
        // The last two header bytes carry the top two bytes of the CRC, which a reader compares to
        // check the password.
        this.header[11] = (byte) (crc >>> 24);
        this.header[10] = (byte) (crc >>> 16);
        encryptData(this.header);
    }

    public int encryptData(byte[] buff) throws ZipException {
        return encryptData(buff, 0, buff.length);
    }

    @Override
    public int encryptData(byte[] buff, int start, int len) throws ZipException {
        // A negative length throws; a length of zero returns 0 without touching the keys.
        if (len >= 0) {
            for (int i = start; i < start + len; i++) {
                byte encryptedValue = encryptByte(buff[i]);
                buff[i] = encryptedValue;
            }
            return len;
        }
        throw new ZipException("invalid length specified to decrpyt data");
    }

    protected byte encryptByte(byte val) {
        // Each output byte is the plain byte XORed with a keystream byte, and the keys are then
        // updated with the plain byte.
        byte temp = (byte) ((this.cipher.decryptByte() & 255) ^ val);
        this.cipher.updateKeys(val);
        return temp;
    }

    protected byte[] generateHeader() {
        byte[] headerBytes = new byte[12];
        Random rand = new SecureRandom();
        for (int j = 0; j < 12; j++) {
            headerBytes[j] = encryptByte((byte) rand.nextInt(256));
        }
        return headerBytes;
    }

    public byte[] getHeader() {
        return this.header;
    }
}
