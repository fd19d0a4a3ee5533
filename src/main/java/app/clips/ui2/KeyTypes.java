package app.clips.ui2;

/** Compares key event types (keys.KeyEvents values). */
public final class KeyTypes {
    private KeyTypes() {
    }

    public static boolean matches(int type, int other) {
        return type == other;
    }
}
