/*
 * Measures the size of a request body without keeping its bytes. Each write only adds its length
 * to a running total and to a RequestProgress for the current request. setCurrentRequest chooses
 * which GraphRequest later writes are charged to.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.RequestOutputStream;
import com.facebook.RequestProgress;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class ProgressNoopOutputStream extends OutputStream implements RequestOutputStream {
    private RequestProgress currentGroup;
    private GraphRequest currentRequest;
    private final Handler handler;
    private final Map<GraphRequest, RequestProgress> groups = new HashMap<>();
    private int totalBytes;

    public final int getTotalBytes() {
        return this.totalBytes;
    }

    public ProgressNoopOutputStream(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setCurrentRequest(GraphRequest graphRequest) {
        this.currentRequest = graphRequest;
        // Reuses the RequestProgress of a request seen before; for a new request, the group is
        // created on its first write.
        this.currentGroup = graphRequest != null ? this.groups.get(graphRequest) : null;
    }

    public final Map<GraphRequest, RequestProgress> getGroups() {
        return this.groups;
    }

    public final void addBytes(long bytes) {
        GraphRequest graphRequest = this.currentRequest;
        // Bytes written while no request is set are not counted anywhere, not even in totalBytes.
        if (graphRequest == null) {
            return;
        }
        if (this.currentGroup == null) {
            RequestProgress widgetGroup = new RequestProgress(this.handler, graphRequest);
            this.currentGroup = widgetGroup;
            this.groups.put(graphRequest, widgetGroup);
        }
        RequestProgress widgetGroup2 = this.currentGroup;
        if (widgetGroup2 != null) {
            widgetGroup2.addToMax(bytes);
        }
        // The total spans every request written through this stream.
        this.totalBytes += (int) bytes;
    }

    @Override
    public void write(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        addBytes(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Only length is used; offset and the buffer contents are never read.
        addBytes(length);
    }

    @Override
    public void write(int b) {
        addBytes(1L);
    }
}
