package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.CeaUtil;
import java.util.List;

/**
 * Manages extraction of closed captions and passes them to output.
 */
final class UserDataReader {

    private final TrackOutput[] infos;
    private final List<Format> submenus;

    /**
     * @param submenus List of caption {@link Format} formats to extract.
     */
    public UserDataReader(
            List<Format> submenus
    ) {
        this.submenus = submenus;
        // One output per requested format. The entries stay null until populate runs, so populate
        // must come before consume.
        infos = new TrackOutput[submenus.size()];
    }

    /**
     * Creates a track output for each of the caption formats.
     *
     * @param extractorOutput The output that provides the tracks.
     * @param idGenerator     The {@link TsPayloadReader.TrackIdGenerator} that generates track and format ids.
     */
    public void populate(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < infos.length; i++) {
            // A fresh id for each format, so every caption track gets its own track id and format
            // id.
            idGenerator.generateNewId();
            // 3 is the text track type
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format submenu = submenus.get(i);
            String mimeType = submenu.sampleMimeType;

            // Throws for any mime type other than CEA-608 or CEA-708. The track above has already
            // been created when this happens.
            Assertions.checkArgument(
                    "application/cea-608".equals(mimeType)
                            || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);

            // Copies only the listed fields from the requested format. The format id comes from
            // the generator.
            Format format =
                    new Format.Builder()
                            .setId(idGenerator.getFormatId())
                            .setSampleMimeType(mimeType)
                            .setSelectionFlags(submenu.selectionFlags)
                            .setLanguage(submenu.language)
                            .setAccessibilityChannel(submenu.accessibilityChannel)
                            .setInitializationData(submenu.initializationData)
                            .build();
            output.format(format);
            infos[i] = output;
        }
    }

    /**
     * Consumes caption user data from a {@link ParsableByteArray} and passes it to the track
     * outputs.
     *
     * @param presentationTimeUs The corresponding presentation timestamp.
     * @param data               The user data.
     */
    public void consume(long presentationTimeUs, ParsableByteArray data) {
        // Nine bytes are two ints plus one byte. Shorter data is left unread.
        if (data.bytesLeft() < 9) {
            return;
        }
        // only process closed caption user data
        int headerFlags = data.readInt();
        int type = data.readInt();
        int validByte = data.readUnsignedByte();

        // The nine header bytes are consumed even when they do not match. Only matching data
        // reaches the caption parser.
        if (headerFlags == 434 && type == 1195456820 && validByte == 3) {
            CeaUtil.consumeCcData(presentationTimeUs, data, infos);
        }
    }
}
