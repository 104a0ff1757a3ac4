/*
 * zip4j cipher stream that sets up standard ZIP encryption for an entry and writes the encryption
 * header before any entry data. The value given to the encrypter comes from the entry's
 * last-modified time when an extended local header is written, and from the entry CRC otherwise.
 * Every write overload funnels into the three-argument one, which passes the data to the
 * superclass.
 */
package o;

import java.io.IOException;

import net.lingala.zip4j.crypto.Encrypter;
import net.lingala.zip4j.crypto.StandardEncrypter;
import net.lingala.zip4j.io.outputstream.CipherOutputStream;
import net.lingala.zip4j.model.ZipParameters;

class ZipEntryOutputStream extends CipherOutputStream {
    private static long computeFlags(ZipParameters zipParameters) {
        if (zipParameters.isWriteExtendedLocalFileHeader()) {
            // The DOS time's low 16 bits are moved into the upper half, e.g. low bits 0x1234 give
            // 0x12340000.
            return (((long) DosTimeUtils.toDosTime(zipParameters.getLastModifiedFileTime())) & 65535) << 16;
        }
        return (long) zipParameters.getEntryCRC();
    }

    @Override // o.CipherOutputBase
    protected Encrypter createEncrypter(ZipParameters zipParameters, char[] password, boolean useUtf8ForPassword) throws IOException {
        return createEntryStream(zipParameters, password, useUtf8ForPassword);
    }

    public ZipEntryOutputStream(net.lingala.zip4j.io.outputstream.ZipEntryOutputStream output, ZipParameters zipParameters, char[] password, boolean useUtf8ForPassword) throws IOException {
        super(output, zipParameters, password, useUtf8ForPassword);
    }

    protected StandardEncrypter createEntryStream(ZipParameters zipParameters, char[] password, boolean useUtf8ForPassword) throws IOException {
        long computeFlags = computeFlags(zipParameters);
        StandardEncrypter encrypter = new StandardEncrypter(password, computeFlags, useUtf8ForPassword);
        // The header bytes are written at once, so they precede any encrypted entry data.
        writeHeaders(encrypter.getHeaderBytes());
        return encrypter;
    }

    @Override // o.CipherOutputBase
    public void write(int value) throws IOException {
        // Only the low 8 bits of value are written.
        write(new byte[]{(byte) value});
    }

    @Override // o.CipherOutputBase
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override // o.CipherOutputBase
    public void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);
    }
}
