/*
 * Checks and decodes a signed protobuf blob that describes a timeline of PNG surfaces. The
 * constructor checks only the blob size and the signer. parseBlob does the rest and must run
 * before the getters, which otherwise return null, 0 or false. It decodes the blob, checks the
 * timeline signature, optionally checks the validity window, and then either marks the previous
 * timeline for reuse or collects each entry as a TimelineSurface. Every failure is thrown as
 * BlobParsingException.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.alneren.video.quickmarkview.BadParameterException;
import com.alneren.video.quickmarkview.BlobParsingException;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;

import pbf2.Quickmark;

public class QuickmarkBlobParser {
    private final byte[] blobBytes;

    private String timelineHash;

    private int fetchInterval;

    private boolean reusePrevious;

    private final boolean skipValidityCheck;

    private final String surfaceId;

    /**
     * Stays null when the timeline reuses the previous one; only parseBlob fills it.
     */
    private ArrayList<TimelineSurface> surfaces;

    private final BlobSigner signer;

    public QuickmarkBlobParser(byte[] blob, boolean skipValidityCheck, String surfaceId, BlobSigner signer, QuickmarkOutput output) throws BlobParsingException, BadParameterException {
        if (signer == null)
            throw new BadParameterException("null parameter is not allowed");
        // Example: a blob of exactly 2097152 bytes (2 MiB) passes, and one byte more is rejected.
        if (blob.length > 2097152)
            throw new BlobParsingException("blob is too large");
        if (blob.length == 0) {
            throw new BlobParsingException("blob is empty");
        }
        this.blobBytes = blob;
        this.skipValidityCheck = skipValidityCheck;
        this.surfaceId = surfaceId;
        this.signer = signer;
    }

    void verifySignature(Quickmark.Timeline timeline, ByteString signature) throws BlobParsingException {
        if (signature.isEmpty())
            throw new BlobParsingException("blob has no signature");
        // The signer recomputes the signature over the re-serialized timeline, and the result must
        // match the blob's stored signature byte for byte.
        byte[] computed = this.signer.sign(timeline.toByteArray());
        if (computed == null || computed.length == 0)
            throw new BlobParsingException("computed signature is null or empty");
        if (!Arrays.equals(signature.toByteArray(), computed))
            throw new BlobParsingException("blob has bad signature");
    }

    // Intrinsics for the 8-byte PNG file signature.
    private static boolean isPng(byte[] data) {
        // Data shorter than the eight signature bytes is not a PNG, and that includes empty
        // surface data.
        if (data.length < 8)
            return false;
        return (data[0] == -119 && data[1] == 80 && data[2] == 78 && data[3] == 71 && data[4] == 13 && data[5] == 10 && data[6] == 26 && data[7] == 10);
    }

    public void parseBlob() throws BlobParsingException {
        Quickmark.Blob blob;
        try {
            blob = Quickmark.Blob.parseFrom(this.blobBytes);
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder("protobuf parsing error:");
            message.append(exception.getMessage());
            throw new BlobParsingException(message.toString());
        }
        if (!blob.hasTlData())
            throw new BlobParsingException("blob has empty timeline");
        blob.getVersion();
        Quickmark.Timeline timeline = blob.getTlData();
        timeline.getServerVersion();
        // Runs before any timeline field is used, so timestamps and entries are read only from a
        // timeline whose signature matched.
        verifySignature(timeline, blob.getTlSignature());
        if (!this.skipValidityCheck) {
            long now = System.currentTimeMillis() / 1000L;
            long expiresAt = unsignedInt(timeline.getExpirationDate());
            long issuedAt = unsignedInt(timeline.getIssuedAt());
            // Times are in seconds, with 180 seconds of allowed clock skew each way. With issuedAt
            // 1000, a clock at 820 passes and a clock at 819 throws.
            if (now < issuedAt - 180L)
                throw new BlobParsingException("blob is not valid yet");
            if (now > expiresAt + 180L)
                throw new BlobParsingException("blob has expired");
        }
        this.timelineHash = timeline.getTimelineHash();
        this.fetchInterval = timeline.getTimelineFetchInterval();
        if (timeline.getEntryListCount() == 0 && !timeline.getReusePreviousTimeline())
            throw new BlobParsingException("blob has no timeline entry");
        // Reuse requires the caller's surfaceId to equal the new timeline hash. Entries are then
        // ignored and surfaces stays null.
        if (timeline.getReusePreviousTimeline()) {
            if (this.surfaceId == null || this.surfaceId.isEmpty())
                throw new BlobParsingException("undefined previous surface ID");
            if (!this.surfaceId.equals(timeline.getTimelineHash()))
                throw new BlobParsingException("inconsistent surface ID");
            this.reusePrevious = true;
            return;
        }
        // Each entry must hold PNG data. One bad entry fails the whole parse, and the entries
        // added before it stay in surfaces.
        this.surfaces = new ArrayList<>(1);
        for (int i = 0; i < timeline.getEntryListCount(); i++) {
            Quickmark.TimelineEntry timelineEntry = timeline.getEntryList(i);
            byte[] surfaceData = timelineEntry.getSurfaceData().toByteArray();
            if (!isPng(surfaceData))
                throw new BlobParsingException("Timeline surface is not a png");
            TimelineSurface surface = new TimelineSurface(surfaceData, timelineEntry.getDisplayDuration());
            this.surfaces.add(surface);
        }
    }

    public boolean isReusePrevious() {
        return this.reusePrevious;
    }

    public int getFetchInterval() {
        return this.fetchInterval;
    }

    public String getTimelineHash() {
        return this.timelineHash;
    }

    public ArrayList<TimelineSurface> getSurfaces() {
        return this.surfaces;
    }

    private static long unsignedInt(int value) {
        // Reads a 32-bit field as unsigned, so -1 becomes 4294967295 and large timestamps do not
        // turn negative.
        return (value & 0xFFFFFFFFL);
    }
}
