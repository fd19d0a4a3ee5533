package Ob;

/** Project class: parses "#RRGGBB" colour strings into packed Compose Color longs (see ui.password.ColorParser). */
public final class c_2 {
    private c_2() {
    }

    public static long e(String hex) {
        return ui.password.ColorParser.toColor(hex);
    }
}
