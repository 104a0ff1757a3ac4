package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

/**
 * Decodes one metadata input buffer into Metadata.
 */
public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
