/*
 * Callback contract that receives a DataRecord together with an accompanying response object.
 */
package o;

public interface RecordConsumer {

    void consume(final DataRecord record, final Object response);
}
