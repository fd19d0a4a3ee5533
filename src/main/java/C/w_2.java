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
    public static H3.ParsedCues d(H3.j parser, byte[] data, int length) {
        final List<Object> cues = new ArrayList<>();
        parser.b0(data, 0, length, new H3.SubtitleParseOptions(Long.MIN_VALUE, true), cues::add);
        return new H3.ParsedCues(cues);
    }

    /** Joins three parts into one string (a + b + c). */
    public static String I(String a, String b, String c) {
        return a + b + c;
    }

    /** Adds rect to path (Compose's Path.addRect, for LambdaDispatcher kind 16). */
    public static void l(Q0.Path path, P0.d_2 rect) {
        ((Q0.AndroidPath) path).a.addRect(rect.a, rect.b, rect.c, rect.d, android.graphics.Path.Direction.CCW);
    }

    /** Adds a rounded rect to path (Compose's Path.addRoundRect, for LambdaDispatcher kind 16). */
    public static void m(Q0.AndroidPath path, P0.RoundRect rect) {
        long[] corners = {rect.e, rect.f, rect.g, rect.h};
        float[] radii = new float[8];
        for (int k = 0; k < 4; k++) {
            radii[2 * k] = Float.intBitsToFloat((int) (corners[k] >> 32));
            radii[2 * k + 1] = Float.intBitsToFloat((int) corners[k]);
        }
        path.a.addRoundRect(rect.a, rect.b, rect.c, rect.d, radii, android.graphics.Path.Direction.CCW);
    }
}
