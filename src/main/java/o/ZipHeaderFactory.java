/*
 * Builds zip4j central-directory headers for a new entry from ZipParameters and derives matching
 * local file headers from them. createFileHeader checks the name and encryption settings, then
 * fills in the versions, compression, AES extra data, disk number, timestamp, directory
 * attributes, size and CRC. It also encodes the two general-purpose flag bytes. toLocalFileHeader
 * then copies the shared fields into a LocalFileHeader. The class holds no fields, so one instance
 * can serve any number of entries.
 */
package o;

import java.nio.charset.Charset;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.model.AESExtraDataRecord;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import net.lingala.zip4j.util.BitUtils;
import net.lingala.zip4j.util.FileUtils;
import net.lingala.zip4j.util.InternalZipConstants;
import net.lingala.zip4j.util.RawIO;
import net.lingala.zip4j.util.Zip4jUtil;
import net.lingala.zip4j.util.ZipVersionUtils;

public class ZipHeaderFactory {
    public FileHeader createFileHeader(ZipParameters zipParameters, boolean isSplitZipFile, int diskNumberStart, Charset charset, RawIO rawByteHelper) throws ZipException {
        FileHeader currentHeader = new FileHeader();
        currentHeader.setSignature(HeaderSignature.CENTRAL_DIRECTORY);
        currentHeader.setVersionMadeBy(ZipVersionUtils.determineVersionMadeBy(zipParameters, rawByteHelper));
        currentHeader.setVersionNeededToExtract(ZipVersionUtils.determineVersionNeededToExtract(zipParameters).getCode());
        // AES entries put the placeholder AES_INTERNAL_ONLY in the header's compression method and
        // keep the real method inside the AES extra record.
        if (zipParameters.isEncryptFiles() && zipParameters.getEncryptionMethod() == EncryptionMethod.AES) {
            currentHeader.setCompressionMethod(CompressionMethod.AES_INTERNAL_ONLY);
            currentHeader.setAesExtraDataRecord(createAesExtraData(zipParameters));
            // Grows the extra field length by 11 for the AES record just attached.
            currentHeader.setExtraFieldLength(currentHeader.getExtraFieldLength() + 11);
        } else {
            currentHeader.setCompressionMethod(zipParameters.getCompressionMethod());
        }

        // This check runs after the AES branch, so encryptFiles with a null or NONE method still
        // throws here; the earlier branch acted only when the method was AES.
        if (zipParameters.isEncryptFiles()) {
            if (zipParameters.getEncryptionMethod() == null || zipParameters.getEncryptionMethod() == EncryptionMethod.NONE) {
                throw new ZipException("Encryption method has to be set when encryptFiles flag is set in zip parameters");
            }

            currentHeader.setEncrypted(true);
            currentHeader.setEncryptionMethod(zipParameters.getEncryptionMethod());
        }

        // A null or empty name throws ZipException before any name-dependent field is set.
        String fileNameInZip = validateFileName(zipParameters.getFileNameInZip());
        currentHeader.setFileName(fileNameInZip);
        // The length is the byte count in the given charset, not the character count: "éé" in
        // UTF-8 is 2 characters but 4 bytes.
        currentHeader.setFileNameLength(getEncodedLength(fileNameInZip, charset));
        // Archives that are not split always start on disk 0, whatever diskNumberStart holds.
        int diskNumber = isSplitZipFile ? diskNumberStart : 0;
        currentHeader.setDiskNumberStart(diskNumber);
        currentHeader.setLastModifiedTime(Zip4jUtil.epochToExtendedDosTime(zipParameters.getLastModifiedFileTime()));
        // Whether the entry is a directory comes from its name alone, and that result also picks
        // the default external attributes.
        boolean isDirectory = FileUtils.isZipEntryDirectory(fileNameInZip);
        currentHeader.setDirectory(isDirectory);
        currentHeader.setExternalFileAttributes(FileUtils.getDefaultFileAttributes(isDirectory));
        // The size is recorded as 0 only when a data descriptor follows and entrySize is -1;
        // otherwise entrySize is stored as given, including -1 when there is no descriptor.
        boolean sizeUnknown = zipParameters.isWriteExtendedLocalFileHeader() && zipParameters.getEntrySize() == -1;
        long uncompressedSize = sizeUnknown ? 0L : zipParameters.getEntrySize();
        currentHeader.setUncompressedSize(uncompressedSize);
        // Only ZIP_STANDARD encryption copies the caller's CRC into the header; other entries keep
        // the FileHeader default.
        if (zipParameters.isEncryptFiles() && zipParameters.getEncryptionMethod() == EncryptionMethod.ZIP_STANDARD) {
            currentHeader.setCrc(zipParameters.getEntryCRC());
        }

        // Passes the header's encrypted flag, which only the encryptFiles branch above sets.
        byte[] generalPurposeFlags = buildGeneralPurposeFlags(currentHeader.isEncrypted(), zipParameters, charset);
        currentHeader.setGeneralPurposeFlag(generalPurposeFlags);
        // Comes from the same parameter as bit 3 of the first flag byte, so the descriptor flag
        // and that bit always agree.
        currentHeader.setDataDescriptorExists(zipParameters.isWriteExtendedLocalFileHeader());
        currentHeader.setFileComment(zipParameters.getFileComment());
        return currentHeader;
    }

    /**
     * Copies the fields a local header shares with the central one; version made by, disk number,
     * external attributes, the directory flag and the comment are not carried over.
     */
    public LocalFileHeader toLocalFileHeader(FileHeader fileHeader) {
        LocalFileHeader localFileHeader = new LocalFileHeader();
        localFileHeader.setSignature(HeaderSignature.LOCAL_FILE_HEADER);
        localFileHeader.setVersionNeededToExtract(fileHeader.getVersionNeededToExtract());
        localFileHeader.setCompressionMethod(fileHeader.getCompressionMethod());
        localFileHeader.setLastModifiedTime(fileHeader.getLastModifiedTime());
        localFileHeader.setUncompressedSize(fileHeader.getUncompressedSize());
        localFileHeader.setFileNameLength(fileHeader.getFileNameLength());
        localFileHeader.setFileName(fileHeader.getFileName());
        localFileHeader.setEncrypted(fileHeader.isEncrypted());
        localFileHeader.setEncryptionMethod(fileHeader.getEncryptionMethod());
        // The AES record object is shared by both headers, while the flag array below is not.
        localFileHeader.setAesExtraDataRecord(fileHeader.getAesExtraDataRecord());
        localFileHeader.setCrc(fileHeader.getCrc());
        localFileHeader.setCompressedSize(fileHeader.getCompressedSize());
        // The flag bytes are cloned so that later changes to one header's flags do not reach the
        // other.
        localFileHeader.setGeneralPurposeFlag(fileHeader.getGeneralPurposeFlag().clone());
        localFileHeader.setDataDescriptorExists(fileHeader.isDataDescriptorExists());
        localFileHeader.setExtraFieldLength(fileHeader.getExtraFieldLength());
        return localFileHeader;
    }

    // Two flag bytes; bit 3 of the second byte marks UTF-8 file names
    private static byte[] buildGeneralPurposeFlags(boolean isEncrypted, ZipParameters zipParameters, Charset charset) {
        // The first byte carries the encryption, compression level and data descriptor bits.
        byte bitArray1 = compressionFlags(isEncrypted, zipParameters);
        byte bitArray0 = 0;
        // A null charset is treated as UTF-8 and sets the bit too.
        if (charset == null || InternalZipConstants.CHARSET_UTF_8.equals(charset)) {
            bitArray0 = BitUtils.setBit(bitArray0, 3);
        }

        // The low flag byte comes first, then the high one.
        return new byte[]{bitArray1, bitArray0};
    }

    /**
     * Builds the low flag byte: bit 0 for encryption, bits 1 and 2 for the level, and bit 3 for a
     * data descriptor.
     */
    private static byte compressionFlags(boolean isEncrypted, ZipParameters zipParameters) {
        byte bitArray = 0;
        if (isEncrypted) {
            bitArray = BitUtils.setBit(bitArray, 0);
        }

        // Bits 1 and 2 carry the deflate compression level
        if (CompressionMethod.DEFLATE.equals(zipParameters.getCompressionMethod())) {
            // NORMAL clears both bits, MAXIMUM sets bit 1, FAST sets bit 2, and FASTEST or ULTRA
            // set both. FAST alone gives 0b100 = 4, and any other level leaves both bits at 0.
            if (CompressionLevel.NORMAL.equals(zipParameters.getCompressionLevel())) {
                bitArray = BitUtils.unsetBit(BitUtils.unsetBit(bitArray, 1), 2);
            } else if (CompressionLevel.MAXIMUM.equals(zipParameters.getCompressionLevel())) {
                bitArray = BitUtils.unsetBit(BitUtils.setBit(bitArray, 1), 2);
            } else if (CompressionLevel.FAST.equals(zipParameters.getCompressionLevel())) {
                bitArray = BitUtils.setBit(BitUtils.unsetBit(bitArray, 1), 2);
            } else if (CompressionLevel.FASTEST.equals(zipParameters.getCompressionLevel()) || CompressionLevel.ULTRA.equals(zipParameters.getCompressionLevel())) {
                bitArray = BitUtils.setBit(BitUtils.setBit(bitArray, 1), 2);
            }
        }

        // Bit 3 marks that a data descriptor follows the entry data, the same condition
        // createFileHeader uses for setDataDescriptorExists.
        if (zipParameters.isWriteExtendedLocalFileHeader()) {
            bitArray = BitUtils.setBit(bitArray, 3);
        }

        return bitArray;
    }

    /**
     * Returns the name unchanged; only a null or empty name is rejected.
     */
    private static String validateFileName(String fileNameInZip) throws ZipException {
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(fileNameInZip)) {
            throw new ZipException("fileNameInZip is null or empty");
        } else {
            return fileNameInZip;
        }
    }

    /**
     * The key strength must be 128, 192 or 256, or a ZipException is thrown; a null AES version
     * leaves the record's own default.
     */
    private static AESExtraDataRecord createAesExtraData(ZipParameters zipParameters) throws ZipException {
        AESExtraDataRecord aesExtraDataRecord = new AESExtraDataRecord();
        if (zipParameters.getAesVersion() != null) {
            aesExtraDataRecord.setAesVersion(zipParameters.getAesVersion());
        }

        if (zipParameters.getAesKeyStrength() == AesKeyStrength.KEY_STRENGTH_128) {
            aesExtraDataRecord.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_128);
        } else if (zipParameters.getAesKeyStrength() == AesKeyStrength.KEY_STRENGTH_192) {
            aesExtraDataRecord.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_192);
        } else {
            if (zipParameters.getAesKeyStrength() != AesKeyStrength.KEY_STRENGTH_256) {
                throw new ZipException("invalid AES key strength");
            }

            aesExtraDataRecord.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        }

        // Stores the caller's real compression method, which the header itself replaces with
        // AES_INTERNAL_ONLY.
        aesExtraDataRecord.setCompressionMethod(zipParameters.getCompressionMethod());
        return aesExtraDataRecord;
    }

    /**
     * Encodes the string through HeaderUtil with the given charset and returns the resulting byte
     * count.
     */
    private static int getEncodedLength(String input, Charset charset) {
        return HeaderUtil.getBytesFromString(input,charset).length;
    }
}
