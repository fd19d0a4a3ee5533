package app.util;

/** A service part ServiceConfig takes from its holder (no member is read). */
public class ScreenFragment {
}
