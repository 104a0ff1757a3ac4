package o;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Utility methods for MPEG-2 Transport Stream.
 */
public final class TsUtil {

    /**
     * Default size of the transport stream packets.
     */
    private static final int TS_PACKET_SIZE = 188;
    /**
     * Value that identifies the start of transport stream packet.
     */
    private static final int TS_SYNC_BYTE = 0x47; // binary 01000111

    /**
     * Number of consecutive TS packets that must start with the sync byte.
     */
    private static final int TS_PACKET_COUNT_TO_CHECK = 5;

    /**
     * Returned when no PCR could be read.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Checks whether {@link #TS_PACKET_COUNT_TO_CHECK} consecutive packets, {@link #TS_PACKET_SIZE}
     * bytes apart and within {@code TS_PACKET_COUNT_TO_CHECK - 1} packets of {@code position},
     * start with {@link #TS_SYNC_BYTE}.
     */
    public static boolean isSyncPattern(
            byte[] buffer,
            int start,
            int limit,
            int position
    ) {
        int syncSuccessCount = 0;
        // Nine candidate positions, four packets before through four after. For example, position
        // 1000 checks 248, 436 and so on up to 1752.
        for (int i = -(TS_PACKET_COUNT_TO_CHECK - 1); i <= TS_PACKET_COUNT_TO_CHECK - 1; i++) {
            int peekPosition = position + i * TS_PACKET_SIZE;
            if (peekPosition < start || peekPosition >= limit || buffer[peekPosition] != TS_SYNC_BYTE) {
                // Any miss or out-of-range position resets the count, so the five hits must be
                // consecutive.
                syncSuccessCount = 0;
            } else {
                syncSuccessCount++;
                if (syncSuccessCount == TS_PACKET_COUNT_TO_CHECK) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the offset of the first byte of {@code data} not smaller than {@code offset} that
     * equals {@link #TS_SYNC_BYTE}.
     *
     * @param data Bytes to search.
     * @param offset            Start offset.
     * @param limit             End offset.
     * @return Offset of sync bytes, or {@code limit} if no sync byte is found.
     */
    public static int findSyncByte(byte[] data, int offset, int limit) {
        int syncPosition;
        // Empty loop body. The condition alone advances to the first sync byte or to limit.
        for (syncPosition = offset; syncPosition < limit && data[syncPosition] != TS_SYNC_BYTE; syncPosition++) {
        }
        return syncPosition;
    }

    /**
     * Reads the PCR of the packet at {@code offset} in {@link ParsableByteArray}. Returns
     * {@link #TIME_UNSET} unless the packet has no transport error, belongs to {@code pid} and
     * has an adaptation field with the PCR flag set.
     */
    public static long readPcr(ParsableByteArray data, int offset, int pid) {
        data.setPosition(offset);

        // Needs the 4-byte header plus the adaptation-field length byte.
        if (data.bytesLeft() < 5) {
            return TIME_UNSET;
        }
        int tsPacketHeader = data.readInt();

        if ((tsPacketHeader & 0x800000) != 0) { // transport error present
            return TIME_UNSET;
        }

        // The 13-bit PID sits in the bits just below the error flag.
        int pcrPid = (tsPacketHeader & 0x1FFF00) >> 8;
        if (pcrPid != pid) {
            return TIME_UNSET;
        }

        boolean hasAdaptationField = (tsPacketHeader & 0x20) != 0; // 0010 0000

        if (!hasAdaptationField) {
            return TIME_UNSET;
        }

        // Read the adaptation field.

        int adaptationFieldLength = data.readUnsignedByte();
        // Seven is the flags byte plus the six PCR bytes. A shorter field or a truncated buffer
        // cannot hold a PCR.
        if (adaptationFieldLength < 7 || data.bytesLeft() < 7) {
            return TIME_UNSET;
        }

        int flags = data.readUnsignedByte(); // 0001 0000, if PCR exists
        boolean hasPcr = (flags & 0x10) == 16;
        if (!hasPcr) {
            return TIME_UNSET;
        }

        // Read the PCR.
        byte[] pcrBytes = new byte[6];
        // Reads the six PCR bytes, of which decodePcr uses only the first five.
        data.readBytes(pcrBytes, 0, pcrBytes.length);
        return decodePcr(pcrBytes);
    }

    /**
     * Decodes the 33-bit PCR base.
     * @param pcrBytes Pcr to parse
     * @return The PCR base value
     */
    private static long decodePcr(byte[] pcrBytes) {
        // 33-bit base: bytes 0 to 3 give bits 32 to 1, and the top bit of byte 4 gives bit 0. For
        // example, FF FF FF FF 80 gives 8589934591. The rest of byte 4 and byte 5 are ignored.
        long pcrBits32To25 = ((long) pcrBytes[0] & 0xFF) << 25;
        long pcrBits24To17 = ((long) pcrBytes[1] & 0xFF) << 17;
        long pcrBits16To9 = ((long) pcrBytes[2] & 0xFF) << 9;
        long pcrBits8To1 = ((long) pcrBytes[3] & 0xFF) << 1;
        long pcrBit0 = ((long) pcrBytes[4] & 0xFF) >> 7;
        return pcrBits32To25
                | pcrBits24To17
                | pcrBits16To9
                | pcrBits8To1
                | pcrBit0;
    }
}
