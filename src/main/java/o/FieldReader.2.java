/*
 * Reads one response field from a reader of type R, returning it as a caller-chosen type T.
 */
package o;

import com.apollographql.apollo.api.ResponseField;

public interface FieldReader<R> {
    <T> T read(final R reader, final ResponseField field);
}
