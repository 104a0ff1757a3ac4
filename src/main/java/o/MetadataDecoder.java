/*
 * Contract that turns a media3 metadata input buffer into decoded Metadata.
 */
package o;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
