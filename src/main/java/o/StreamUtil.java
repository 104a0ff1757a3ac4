/*
 * Static helpers for media3 extractor input: a container-validity check that throws
 * ParserException, a loop that reads as many bytes as are available up to a count, and wrappers
 * that turn end-of-input EOFExceptions into a false return.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class StreamUtil {
    @Pure
    public static void checkContainer(boolean checkValid, String errorMessage) throws ParserException {
        if (!checkValid) {
            // Reports the failure as a malformed-container parse error carrying the given message,
            // with no cause attached.
            throw ParserException.createForMalformedContainer(errorMessage, null);
        }
    }

    public static int readFully(ExtractorInput dataReader, byte[] buffer, int offset, int readLength) throws IOException {
        int totalRead = 0;
        // Loops because a single read may return fewer bytes than asked; for example, asking for
        // 10 and getting 6 then -1 returns 6. The return value can be short, and callers must
        // check it.
        while (totalRead < readLength) {
            int numRead = dataReader.read(buffer, offset + totalRead, readLength - totalRead);
            if (numRead == -1) {
                break;
            }
            totalRead += numRead;
        }
        return totalRead;
    }

    public static boolean tryReadFully(ExtractorInput input, byte[] buffer, int offset, int length) throws IOException {
        try {
            input.readFully(buffer, offset, length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static boolean trySkipFully(ExtractorInput input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * When allowEndOfInput is true, readFully returns false if input ends before any byte is read.
     * An EOFException thrown later, mid-read, is also turned into false here, while with
     * allowEndOfInput false it is rethrown.
     */
    public static boolean tryReadFullyOrEof(ExtractorInput input, byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        try {
            return input.readFully(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }
}
