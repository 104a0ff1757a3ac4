/*
 * Declares a generic conversion from a list of media StreamKeys into a T.
 */
package o;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface StreamKeyFactory<T> {
    T fromStreamKeys(List<StreamKey> list);
}
