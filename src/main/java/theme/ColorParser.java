package theme;

/** Project class: parses "#RRGGBB" colour strings into packed Compose Color longs (see ui.password.ColorParser). */
public final class ColorParser {
    private ColorParser() {
    }

    public static long parse(String hex) {
        return ui.password.ColorParser.toColor(hex);
    }
}
