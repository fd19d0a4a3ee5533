package P3;

import java.util.regex.Pattern;

import N2.ParsableByteArray;

/**
 * Tokenizes WebVTT STYLE blocks (shrunk name): a the block being read, b a scratch builder; c
 * skips blanks and comments, b reads the next token, a reads an identifier; the patterns c and d
 * match a voice selector and a font size.
 */
public final class a_2 {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray a = new ParsableByteArray();
    public final StringBuilder b = new StringBuilder();

    /** Skips whitespace and comments. */
    public static void c(ParsableByteArray block) {
        boolean skipped = true;
        while (block.a() > 0 && skipped) {
            skipped = skipWhitespace(block) || skipComment(block);
        }
    }

    private static boolean skipWhitespace(ParsableByteArray block) {
        char ch = (char) block.a[block.b];
        if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
            block.G(1);
            return true;
        }
        return false;
    }

    private static boolean skipComment(ParsableByteArray block) {
        int position = block.b;
        int limit = block.c;
        byte[] data = block.a;
        if (position + 2 <= limit && data[position] == '/' && data[position + 1] == '*') {
            position += 2;
            while (position + 1 < limit) {
                if (data[position] == '*' && data[position + 1] == '/') {
                    position += 2;
                    limit = position;
                    break;
                }
                position++;
            }
            block.G(limit - block.b);
            return true;
        }
        return false;
    }

    /** An identifier: letters, digits, '-', '.', '#', '_'. */
    public static String a(ParsableByteArray block, StringBuilder sb) {
        sb.setLength(0);
        int position = block.b;
        int limit = block.c;
        while (position < limit) {
            char ch = (char) block.a[position];
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')
                    || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
                sb.append(ch);
                position++;
            } else {
                break;
            }
        }
        block.G(position - block.b);
        return sb.toString();
    }

    /** The next token: an identifier, or one other character; null at the end. */
    public static String b(ParsableByteArray block, StringBuilder sb) {
        c(block);
        if (block.a() == 0) {
            return null;
        }
        String identifier = a(block, sb);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        return String.valueOf((char) block.t());
    }
}
