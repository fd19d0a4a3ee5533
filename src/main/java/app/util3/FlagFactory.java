package app.util3;

/** Target of the double-tap gesture of AppGestureListener kind 3 (taps are only claimed). */
public final class FlagFactory {
}
