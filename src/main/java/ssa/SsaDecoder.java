/*
 * Turns SSA text into numbered cues timed in microseconds. The index fields say where Start, End
 * and Text sit in a Dialogue line. The constructor and parse both update them from Format lines,
 * so each Format line governs the Dialogue lines after it, across calls.
 */
package ssa;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import subtitle.CueTextParser;

/**
 * As used by its caller (anr.TraceFeatureFactory, "text/x-ssa"): parses SubStation Alpha
 * "Dialogue:" lines. The field order comes from the "Format:" line (of the codec initialization
 * data or of the data itself; the standard order otherwise); "\N" breaks a line and {...}
 * override blocks are dropped.
 */
public final class SsaDecoder extends CueTextParser {
    /**
     * The defaults fit the standard ten-field order Layer, Start, End, Style, Name, MarginL,
     * MarginR, MarginV, Effect, Text.
     */
    private int startIndex = 1;
    private int endIndex = 2;
    private int textIndex = 9;
    private int fieldCount = 10;

    public SsaDecoder(List<byte[]> initializationData) {
        if (initializationData != null) {
            for (byte[] header : initializationData) {
                for (String line : new String(header, StandardCharsets.UTF_8).split("\r\n|\n|\r")) {
                    readFormat(line);
                }
            }
        }
    }

    private void readFormat(String line) {
        if (!line.startsWith("Format:")) {
            return;
        }
        // A Format line that names no Start, End or Text keeps the earlier index for it, while
        // fieldCount is always replaced.
        String[] fields = line.substring(7).split(",");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i].trim().toLowerCase();
            if (field.equals("start")) {
                startIndex = i;
            } else if (field.equals("end")) {
                endIndex = i;
            } else if (field.equals("text")) {
                textIndex = i;
            }
        }
        fieldCount = fields.length;
    }

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        for (String line : utf8(data, offset, length).split("\r\n|\n|\r")) {
            readFormat(line);
            if (!line.startsWith("Dialogue:")) {
                continue;
            }
            // The split limit leaves any commas inside the last field, normally Text, and lines
            // with fewer fields are skipped.
            String[] fields = line.substring(9).split(",", fieldCount);
            if (fields.length != fieldCount) {
                continue;
            }
            long start = clockTimeUs(fields[startIndex]);
            long end = clockTimeUs(fields[endIndex]);
            if (start < 0 || end < 0) {
                continue;
            }
            String text = fields[textIndex].replaceAll("\\{[^}]*\\}", "").replace("\\N", "\n").replace("\\n", "\n").replace("\\h", "\u00A0");
            // Cue ids count up from 1 in the order cues are added, so skipped lines leave no gaps.
            cues.add(new P3.WebvttCueInfo(String.valueOf(cues.size() + 1), text.trim(), start, end, ""));
        }
        return cues;
    }
}
