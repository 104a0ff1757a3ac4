package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.jpeg.StartOffsetExtractorOutput;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;
import androidx.media3.extractor.jpeg.MotionPhotoDescription;
import androidx.media3.extractor.jpeg.XmpMotionPhotoDescriptionParser;
import androidx.media3.extractor.jpeg.StartOffsetExtractorInput;

public final class MotionPhotoExtractor implements Extractor {
    private ExtractorOutput extractorOutput;
    private StartOffsetExtractorInput bufferedInput;
    /**
     * Payload bytes left in the current segment once its two-byte length field is removed. Set in
     * state 1 and consumed in state 2.
     */
    private int payloadLength;
    /**
     * One six-byte buffer reused by every marker, length and signature read. Each use resets it
     * first.
     */
    private final ParsableByteArray scratch = new ParsableByteArray(6);
    private int state;
    /**
     * Last marker read, kept so that state 2 knows whether the payload needs parsing.
     */
    private int marker;
    private Mp4Extractor mp4Reader;
    private MotionPhotoMetadata motionPhotoMetadata;
    /**
     * Stays -1 until XMP metadata yields a video offset. When marker 65498 is reached, this value
     * decides between moving to the video and giving up.
     */
    private long videoStartPosition = -1;
    /**
     * Tracks which input bufferedInput wraps, so a different input object gets a fresh wrapper.
     */
    private ExtractorInput lastInput;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Only peeks, so read still starts at the beginning. The file must open with marker 65496.
        if (readMarker(input) != 65496) {
            return false;
        }
        marker = readMarker(input);
        // One segment with marker 65504 may come before the required 65505 segment; its length is
        // peeked and it is skipped.
        if (marker == 65504) {
            skipSegment(input);
            marker = readMarker(input);
        }
        if (marker != 65505) {
            return false;
        }
        // Skips the two-byte length of the 65505 segment. Its first six bytes must then be a fixed
        // four-byte value followed by two zero bytes.
        input.advancePeekPosition(2);
        scratch.reset(6);
        input.peekFully(scratch.getData(), 0, 6);
        return scratch.readUnsignedInt() == 1165519206 && scratch.readUnsignedShort() == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        switch (state) {
            case 0:
                readSegmentHeader(input);
                return 0;
            case 1:
                readSegmentLength(input);
                return 0;
            case 2:
                readSegmentPayload(input);
                return 0;
            case 4:
                // The video start is an absolute file offset. If the input is elsewhere, the
                // holder gets that offset and 1 is returned so the caller seeks there and calls
                // read again in this state.
                long inputPosition = input.getPosition();
                long startPosition = this.videoStartPosition;
                if (inputPosition != startPosition) {
                    positionHolder.position = startPosition;
                    return 1;
                }
                readVideoStart(input);
                return 0;
            case 5:
                // The wrapper makes the MP4 reader see offsets relative to the video start. It is
                // rebuilt whenever the caller passes a different input object.
                if (bufferedInput == null || input != lastInput) {
                    lastInput = input;
                    bufferedInput = new StartOffsetExtractorInput(input, videoStartPosition);
                }
                int result = Assertions.checkNotNull(mp4Reader).read(bufferedInput, positionHolder);
                // Seek requests from the MP4 reader are relative to the video, so the offset is
                // added back. For example, a request for 100 with the video at 5000 becomes 5100.
                if (result == 1) {
                    positionHolder.position += videoStartPosition;
                }
                return result;
            case 6:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to 0 restarts from the first marker and drops the MP4 reader. Other positions
        // are forwarded only while state 5 delegates.
        if (position == 0) {
            state = 0;
            mp4Reader = null;
        } else if (state == 5) {
            Assertions.checkNotNull(mp4Reader).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        Mp4Extractor reader = this.mp4Reader;
        if (reader != null) {
            reader.release();
        }
    }

    private int readMarker(ExtractorInput input) throws IOException {
        // Peeks rather than reads, so sniff can chain calls; each call moves the peek position
        // forward by two.
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        return scratch.readUnsignedShort();
    }

    private void skipSegment(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        // The stored length counts its own two bytes, so two are subtracted. A stored length of 16
        // skips 14 bytes.
        input.advancePeekPosition(scratch.readUnsignedShort() - 2);
    }

    private void readSegmentHeader(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        marker = scratch.readUnsignedShort();
        // Marker 65498 ends the segment scan. With a known video offset the state moves to 4;
        // otherwise only the image is reported.
        if (marker == 65498) {
            if (videoStartPosition != -1) {
                state = 4;
            } else {
                finishWithoutMotionPhoto();
            }
        } else if ((marker < 65488 || marker > 65497) && marker != 65281) {
            state = 1;
        }
    }

    private void readSegmentLength(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        // For example, a stored length of 30 leaves 28 payload bytes to read or skip.
        payloadLength = scratch.readUnsignedShort() - 2;
        state = 2;
    }

    private void readSegmentPayload(ExtractorInput input) throws IOException {
        // Only 65505 payloads are read into memory. Once motion photo metadata is found, later
        // 65505 segments are read but not parsed.
        if (marker == 65505) {
            ParsableByteArray segmentContents = new ParsableByteArray(payloadLength);
            input.readFully(segmentContents.getData(), 0, payloadLength);
            if (motionPhotoMetadata == null && "http://ns.adobe.com/xap/1.0/".equals(segmentContents.readNullTerminatedString())) {
                String xmpString = segmentContents.readNullTerminatedString();
                if (xmpString != null) {
                    MotionPhotoMetadata metadata = parseMotionPhotoMetadata(xmpString, input.getLength());
                    motionPhotoMetadata = metadata;
                    if (metadata != null) {
                        videoStartPosition = metadata.videoStartPosition;
                    }
                }
            }
        } else {
            input.skipFully(payloadLength);
        }
        state = 0;
    }

    private void readVideoStart(ExtractorInput input) throws IOException {
        // Peeks one byte with end of input allowed. If the file ends at the video offset, there is
        // no video and only the image is reported.
        if (!input.peekFully(scratch.getData(), 0, 1, true)) {
            finishWithoutMotionPhoto();
            return;
        }
        // Undoes that one-byte peek so the MP4 sniff starts exactly at the video start.
        input.resetPeekPosition();
        if (mp4Reader == null) {
            mp4Reader = new Mp4Extractor();
        }
        bufferedInput = new StartOffsetExtractorInput(input, videoStartPosition);
        if (mp4Reader.sniff(bufferedInput)) {
            // The output wrapper is given the video offset, so the MP4 reader's tracks and seek
            // map reach the real output adjusted to file positions.
            mp4Reader.init(new StartOffsetExtractorOutput(videoStartPosition, Assertions.checkNotNull(extractorOutput)));
            startMotionPhotoExtraction();
            return;
        }
        finishWithoutMotionPhoto();
    }

    private void startMotionPhotoExtraction() {
        // Requires parsed metadata, which state 4 guarantees, since videoStartPosition is set only
        // from non-null metadata.
        outputMetadata(Assertions.checkNotNull(motionPhotoMetadata));
        state = 5;
    }

    private void finishWithoutMotionPhoto() {
        // With no entries, the image track carries empty metadata. After the track list is closed,
        // state 6 makes every later read return -1.
        outputMetadata();
        Assertions.checkNotNull(extractorOutput).endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        state = 6;
    }

    private void outputMetadata(Metadata.Entry... entries) {
        // Both paths declare the same track id and type, differing only in the metadata entries
        // attached.
        Assertions.checkNotNull(extractorOutput).track(1024, 4).format(new Format.Builder().setContainerMimeType("image/jpeg").setMetadata(new Metadata(entries)).build());
    }

    private static MotionPhotoMetadata parseMotionPhotoMetadata(String xmpString, long inputLength) throws IOException {
        // An input that reports length -1 yields no metadata. getMotionPhotoMetadata is given the
        // total length to work from.
        if (inputLength == -1) {
            return null;
        }
        MotionPhotoDescription info = XmpMotionPhotoDescriptionParser.parse(xmpString);
        if (info == null) {
            return null;
        }
        return info.getMotionPhotoMetadata(inputLength);
    }
}
