/*
 * Byte sink that is started with EncodeOptions, written in ranges and closed; Factory creates
 * instances.
 */
package o;

import java.io.IOException;

public interface StreamSink {
	void start(EncodeOptions encOpts) throws IOException;
	void write(byte[] buffer, int offset, int count) throws IOException;
	void close() throws IOException;

	interface Factory {
		StreamSink create();
	}
}
