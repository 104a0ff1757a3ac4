package o;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.NalUnitTargetBuffer;
import androidx.media3.extractor.ts.TsPayloadReader;
import java.util.Objects;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/**
 * Parses a continuous MPEG-2 byte stream and extracts individual frames.
 */
public final class Mpeg2Reader implements ElementaryStreamReader {

  // Marks a time that is not known.
  private static final long TIME_UNSET = -9223372036854775807L;

  private final ExtraReader extraReader;
  private final UserDataBuffer buffer;
  private final boolean[] prefixFlags;
  private final NalUnitTargetBuffer userData;
  private final ParsableByteArray userDataBytes;

  private TrackOutput output;
  private String formatId;

  /**
   * This stays 0 when the frame rate code is out of range. Extrapolated picture times then repeat
   * the previous time.
   */
  private long frameDurationUs;

  /**
   * This counts bytes given since the last seek. lastStartOffset uses the same count.
   */
  private long bytesConsumed;
  private boolean formatSet;

  private boolean gopSeen;
  private boolean inPicture;
  private boolean timelineStarted;
  private long pictureTimeUs;
  private long seekTimeUs;
  private long lastStartOffset;

  /** Constructs a new reader for MPEG-2 video elementary streams. */
  public Mpeg2Reader() {
    this(null);
  }

  /**
   * @param extraReader An auxiliary reader to which the user data found in the MPEG-2 stream should
   *     be passed. Null if user data should not be read.
   */
  /* package */ Mpeg2Reader(ExtraReader extraReader) {
    this.extraReader = extraReader;
    prefixFlags = new boolean[4];
    buffer = new UserDataBuffer(128);
    if (extraReader != null) {
      userData = new NalUnitTargetBuffer(0xB2, 128);
      userDataBytes = new ParsableByteArray();
    } else {
      // Avoid allocating user data structures if we're not reading it.
      userData = null;
      userDataBytes = null;
    }
    pictureTimeUs = TIME_UNSET;
    seekTimeUs = TIME_UNSET;
  }

  @Override
  public void seek() {
    // The format and frame duration are kept across a seek. Only the partial scan and timing state
    // is cleared.
    NalUnitUtil.clearPrefixFlags(prefixFlags);
    buffer.reset();
    if (userData != null) {
      userData.reset();
    }
    bytesConsumed = 0;
    timelineStarted = false;
    pictureTimeUs = TIME_UNSET;
    seekTimeUs = TIME_UNSET;
  }

  @Override
  public void createTracks(ExtractorOutput extractorContext, TsPayloadReader.TrackIdGenerator idGenerator) {
    // A new id must be generated before the format id and track id are read.
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    // 2 is the video track type.
    output = extractorContext.track(idGenerator.getTrackId(), 2);
    if (extraReader != null) {
      extraReader.createTracks(extractorContext, idGenerator);
    }
  }

  @Override
  public void packetStarted(long timeUs, int flags) {
    seekTimeUs = timeUs;
  }

  @Override
  public void consume(ParsableByteArray bytes) {
    Assertions.checkStateNotNull(output);
    int offset = bytes.getPosition();
    int limit = bytes.limit();
    byte[] data = bytes.getData();
    NalUnitTargetBuffer userData = this.userData;

    // Increment the bytes consumed by the size of data inside the limit
    bytesConsumed += bytes.bytesLeft();
    // All bytes go to the output before scanning. Sample boundaries are later given relative to
    // the end of this written data.
    output.sampleData(bytes, bytes.bytesLeft());

    while (true) {
      int startCodeOffset = NalUnitUtil.findNalUnit(data, offset, limit, prefixFlags);

      if (startCodeOffset == limit) {
        // We've scanned to the end of the data without finding the next start code.
        if (!formatSet) {
          // Until the format is known, every byte is offered to the header buffer. The buffer
          // ignores bytes until a sequence header code has been seen.
          buffer.append(data, offset, limit);
        }
        if (userData != null) {
          userData.appendToNalUnit(data, offset, limit);
        }
        return;
      }

      // The byte after the three-byte 00 00 01 prefix holds the start code value.
      int startCodeValue = bytes.getData()[startCodeOffset + 3] & 0xFF;

      int lengthToStartCode = startCodeOffset - offset;

      if (!formatSet) {
        if (lengthToStartCode > 0) {
          buffer.append(data, offset, startCodeOffset);
        }
        // A negative distance means the prefix began in the previous call's data, so that many
        // prefix bytes are already in the buffer and must be taken back out.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (buffer.onCode(startCodeValue, bytesAlreadyPassed)) {
          // Parse the sequence header.
          Pair<Format, Long> result = parseSequenceHeader(buffer, Objects.requireNonNull(formatId));
          output.format(result.first);
          frameDurationUs = result.second;
          formatSet = true;
        }
      }

      if (userData != null) {
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        // After appending the bytes up to the given start code, if the scanner holds complete user
        // data, it is passed on to the ExtraReader.
        if (lengthToStartCode > 0) {
          userData.appendToNalUnit(data, offset, startCodeOffset);
        }
        if (userData.endNalUnit(bytesAlreadyPassed)) {
          int unescapedLength = NalUnitUtil.unescapeStream(userData.nalData, userData.nalLength);
          SampleWriters.forOwner(userDataBytes).write(userData.nalData, unescapedLength);
          SampleWriters.forOwner(extraReader).commit(pictureTimeUs, userDataBytes);
        }
        if (startCodeValue == 0xB2 && bytes.getData()[startCodeOffset + 2] == 0x01) {
          // If the start code is a user data header, make the user data buffer read it.
          userData.startNalUnit(startCodeValue);
        }
      }

      if (startCodeValue == 0x00 || startCodeValue == 0xB3) {
        // This is the number of bytes already written to the output that lie at or after this
        // start code.
        int bytesWrittenPastPosition = limit - startCodeOffset;
        if (inPicture && formatSet) {
          // Output the metadata of the picture that ends at this start code.
          if (pictureTimeUs != TIME_UNSET) {
            // Flag 1 is set only when a group of pictures header was seen since this sample began.
            int sampleFlags = gopSeen ? 1 : 0;
            // For example, with 1000 bytes consumed, a picture that began at 400 and 50 bytes past
            // this code, 600 - 50 = 550 bytes belong to the picture that ends here.
            int bytesSinceStartCode = (int) (bytesConsumed - lastStartOffset);
            int initialSampleOffset = bytesSinceStartCode - bytesWrittenPastPosition;
            output.sampleMetadata(pictureTimeUs, sampleFlags, initialSampleOffset,
                bytesWrittenPastPosition, null);
          }
        }
        // A sequence header right after a picture starts a new sample. A picture code right after
        // a sequence header does not, so the two share one sample. The first code after a seek
        // always starts one.
        if (!timelineStarted || inPicture) {
          // A new sample starts at this start code.
          lastStartOffset = bytesConsumed - bytesWrittenPastPosition;

          long timeUs = seekTimeUs;
          if (timeUs == TIME_UNSET) {
            // When the packet carried no time, the time is extrapolated by one frame duration. It
            // stays unset until some packet supplies a time.
            timeUs = (pictureTimeUs != TIME_UNSET) ? (pictureTimeUs + frameDurationUs)
                : TIME_UNSET;
          }
          pictureTimeUs = timeUs;
          gopSeen = false;
          seekTimeUs = TIME_UNSET;
          timelineStarted = true;
        }

        inPicture = startCodeValue == 0x00;
      } else if (startCodeValue == 0xB8) {
        // Group of pictures header.
        gopSeen = true;
      }

      // Scanning resumes past the prefix, so the same start code is not found again.
      offset = startCodeOffset + 3;
    }
  }

  @Override
  public void packetFinished(boolean isEndOfInput) {}

  /**
   * Parses an MPEG-2 sequence header.
   */
  private static Pair<Format, Long> parseSequenceHeader(UserDataBuffer buffer, String formatId) {
    byte[] sequenceHeader = Arrays.copyOf(buffer.data, buffer.length);
    int byte4 = sequenceHeader[4] & 0xFF;
    int byte5 = sequenceHeader[5] & 0xFF;
    int byte6 = sequenceHeader[6] & 0xFF;
    // Width and height are 12 bits each. For example, bytes 2D 01 E0 give width 0x2D0 = 720 and
    // height 0x1E0 = 480.
    int width = (byte4 << 4) | (byte5 >> 4);
    int height = ((byte5 & 0x0F) << 8) | byte6;
    float pixelWidthHeightRatio;
    switch ((sequenceHeader[7] & 0xF0) >> 4) {
      case 2:
        // For example, 720x480 with code 2 gives 480*4 / (720*3) ≈ 0.889.
        pixelWidthHeightRatio = height * 4f / (width * 3);
        break;
      case 3:
        pixelWidthHeightRatio = height * 16f / (width * 9);
        break;
      case 4:
        pixelWidthHeightRatio = height * 121f / (width * 100);
        break;
      default:
        pixelWidthHeightRatio = 1;
        break;
    }
    Format format =
        new Format.Builder()
            .setId(formatId)
            .setSampleMimeType("video/mpeg2")
            .setWidth(width)
            .setHeight(height)
            .setPixelWidthHeightRatio(pixelWidthHeightRatio)
            .setInitializationData(Collections.singletonList(sequenceHeader))
            .build();
    // The frame rate code is 1-based. Code 0 or a code past the table leaves the duration at 0.
    int frameRateIndex = (sequenceHeader[7] & 0x0F) - 1;
    long frameDurationUs = 0;
    if (frameRateIndex >= 0 && frameRateIndex < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateIndex];
      int frameRateExtensionN = (sequenceHeader[buffer.extensionStart + 9] & 0x60) >> 5;
      int frameRateExtensionD = (sequenceHeader[buffer.extensionStart + 9] & 0x1F);
      if (frameRateExtensionN != frameRateExtensionD) {
        // The rate is scaled by (n+1)/(d+1). Equal values leave it unchanged.
        frameRate *= (frameRateExtensionN + 1.0) / (frameRateExtensionD + 1.0);
      }
      // For example, code 4 gives 30000/1001 ≈ 29.97 fps, which is 33366 us.
      frameDurationUs = (long) (1E6 / frameRate);
    }
    return Pair.create(format, frameDurationUs);
  }

  // Frame rates indexed by the frame rate code of the sequence header.
  private static final double[] FRAME_RATES =
      new double[] {
        24000d / 1001, 24, 25, 30000d / 1001, 30, 50, 60000d / 1001, 60,
      };

  /** Collects the bytes of the sequence header and its extension, appended from the stream. */
  static final class UserDataBuffer {

    private static final byte[] PREFIX = new byte[] {0x00, 0x00, 0x01};

    private boolean started;

    public byte[] data;
    public int length;
    public int extensionStart;

    public UserDataBuffer(int initialCapacity) {
      data = new byte[initialCapacity];
    }

    /** Resets the buffer to its initial state. */
    public void reset() {
      started = false;
      length = 0;
      extensionStart = 0;
    }

    /**
     * Called when a new code is found at the end of the current buffer.
     *
     * @param startCodeValue The value of the start code.
     * @param bytesAlreadyPassed How many bytes of the code have already been passed to the buffer
     *     prior to this call.
     * @return Whether the buffer now contains the whole sequence header, and thus can be parsed.
     */
    public boolean onCode(int startCodeValue, int bytesAlreadyPassed) {
      if (started) {
        // This drops the prefix bytes of this code that were appended as data. It leaves the
        // buffer ending just before the code.
        length -= bytesAlreadyPassed;
        // Only the first extension code is recorded. Any other code ends the header.
        if (extensionStart == 0 && startCodeValue == 0xB5) {
          extensionStart = length;
        } else {
          started = false;
          return true;
        }
      } else if (startCodeValue == 0xB3) {
        started = true;
      }
      // The prefix is appended so the stored header keeps its full start code. The value byte
      // follows with the next append.
      append(PREFIX, 0, PREFIX.length);
      return false;
    }

    /**
     * Appends data from the given source.
     *
     * @param source The array to append data from.
     * @param offset The offset to start copying data from.
     * @param limit The limit of copied data (exclusive).
     */
    public void append(byte[] source, int offset, int limit) {
      if (!started) {
        return;
      }
      int readLength = limit - offset;
      if (data.length < length + readLength) {
        // Expand data.
        data = Arrays.copyOf(data, 2 * (length + readLength));
      }
      System.arraycopy(source, offset, data, length, readLength);
      length += readLength;
    }
  }
}
