/*
 * Round-trips an entry body through ZipCryptoEncrypter and zip4j's StandardDecrypter with the same
 * password and CRC, then checks that an empty password is refused with a ZipException.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import net.lingala.zip4j.crypto.StandardDecrypter;
import net.lingala.zip4j.exception.ZipException;
import org.junit.Test;

public class ZipCryptoEncrypterTest {
    private static final long CRC = 0x1234ABCDL;

    @Test
    public void zip4jDecryptsWhatItEncryptsAndAnEmptyPasswordIsRefused() throws ZipException {
        byte[] plain = "entry body".getBytes(StandardCharsets.UTF_8);
        // encryptData works on the array in place, so the plain bytes are cloned first; getHeader
        // hands the decrypter the header the encrypter produced.
        byte[] data = plain.clone();
        ZipCryptoEncrypter encrypter = new ZipCryptoEncrypter("secret".toCharArray(), CRC, true);
        encrypter.encryptData(data);

        new StandardDecrypter("secret".toCharArray(), CRC, 0, encrypter.getHeader(), true)
                .decryptData(data, 0, data.length);
        assertArrayEquals(plain, data);

        assertThrows(ZipException.class, () -> new ZipCryptoEncrypter(new char[0], CRC, true));
    }
}
