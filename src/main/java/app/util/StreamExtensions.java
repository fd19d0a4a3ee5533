/*
 * Wraps raw sinks and sources in buffered versions, adapts sockets and input streams to adapters
 * with timeouts, and checks indices and ranges. It also recognises one specific AssertionError.
 * Each socket adapter has two layers that share a single SocketTimeout.
 */
package app.util;

import com.google.android.gms.internal.measurement.N2_2;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import streams.BufferedDataSink;
import streams.BufferedDataSource;
import streams.DataSink;
import streams.DataSource;
import streams.OkioLog;
import streams.SinkAdapter;
import streams.SocketTimeout;
import streams.SourceAdapter;
import streams.Timeout;
import strings.StringUtils;
import support.EncoderRegistry;

public abstract class StreamExtensions {
    /**
     * Each call creates a new buffered wrapper, so wrapping the same sink twice gives two separate
     * buffers.
     */
    public static final BufferedDataSink asSink(DataSink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new BufferedDataSink(sink);
    }

    public static final BufferedDataSource asSource(DataSource source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new BufferedDataSource(source);
    }

    /**
     * Accepts indices 0 through size minus 1, so with size 3 an index of 3 throws
     * IndexOutOfBoundsException.
     */
    public static final void checkIndex(int index, int size) {
        if(0 > index || index >= size) {
            throw new IndexOutOfBoundsException(N2_2.w(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Unlike checkIndex, an index equal to size passes: with size 3, index 3 passes and 4 throws.
     */
    public static final void checkPositionIndex(int index, int size) {
        if(0 > index || index > size) {
            throw new IndexOutOfBoundsException(N2_2.w(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order. (-1, 2, 5) throws IndexOutOfBoundsException, (3, 2, 5)
     * throws IllegalArgumentException, and (2, 2, 5) passes as an empty range.
     */
    public static final void checkRange(int fromIndex, int toIndex, int size) {
        if(0 > fromIndex || toIndex > size) {
            StringBuilder message = EncoderRegistry.rangeMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ");
            message.append(size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        if(fromIndex > toIndex) {
            throw new IllegalArgumentException(N2_2.w(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static final boolean isGetsockameFailure(AssertionError assertionError) {
        Logger logger = OkioLog.logger;
        String s = assertionError.getMessage();
        // True only when the error has a cause and a non-null message containing "getsockname
        // failed".
        return assertionError.getCause() != null && (s != null && StringUtils.contains(s, "getsockname failed", false));
    }

    public static final SinkAdapter socketSink(Socket socket) throws IOException {
        Logger logger = OkioLog.logger;
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
        // The inner adapter writes to the socket stream, and the outer one wraps it with the same
        // timeout object.
        SinkAdapter streamSink = new SinkAdapter(outputStream, 1, timeout);
        return new SinkAdapter(timeout, 0, streamSink);
    }

    public static final SourceAdapter streamSource(InputStream stream) {
        Logger logger = OkioLog.logger;
        Intrinsics.checkNotNullParameter(stream, "<this>");
        // A plain stream gets a fresh Timeout, not one tied to a socket.
        return new SourceAdapter(stream, new Timeout());
    }

    public static final SourceAdapter socketSource(Socket socket) throws IOException {
        Logger logger = OkioLog.logger;
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
        SourceAdapter streamSource = new SourceAdapter(inputStream, timeout);
        // Uses the same two-layer pattern as socketSink, with the shared timeout held by the outer
        // adapter.
        return new SourceAdapter(timeout, streamSource);
    }
}
