package parser;

import android.util.JsonReader;

import java.io.IOException;

/**
 * As seen from its implementer (app.wrapper.ConfigTask): parses a value (here a gradient's color
 * stops) from animation JSON; scale is the display scale of sizes in it.
 */
public interface AudioCache {
    Object parseGradient(JsonReader reader, float scale) throws IOException;
}
