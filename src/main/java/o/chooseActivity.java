package o;

import com.fentavio.storyly.exoplayer2.common.offline.StreamKey;

import java.util.List;

/**
 * Builds a T from a list of stream keys.
 */
public interface chooseActivity<T> {
    T fromStreamKeys(List<StreamKey> list);
}
