package o;

import androidx.media3.common.Metadata;

/**
 * Decodes one metadata input buffer into Metadata.
 */
public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
