package C;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.instabug.library.networkv2.RequestResponse;

/**
 * Helpers (shrunk name): x logs a response code and starts the next message, H logs an error
 * message, d parses a whole subtitle at once.
 */
public final class w_2 {
    private w_2() {
    }

    /** Logs prefix + the response code at verbose level; returns a builder starting with next. */
    public static StringBuilder x(RequestResponse response, StringBuilder prefix, String tag, String next) {
        Log.v(tag, prefix.append(response.getResponseCode()).toString());
        return new StringBuilder(next);
    }

    /** Logs prefix + the error's message at error level. */
    public static void H(String tag, StringBuilder prefix, Throwable error) {
        Log.e(tag, prefix.append(error.getMessage()).toString(), error);
    }

    /** Parses data[0, length) with the parser and returns all its cues. */
    public static H3.d_2 d(H3.j parser, byte[] data, int length) {
        final List<Object> cues = new ArrayList<>();
        parser.b0(data, 0, length, new H3.i_2(Long.MIN_VALUE, true), cues::add);
        return new H3.d_2(cues);
    }
}
