// Stand-in for AndroidX Media3's C constants (androidx.media3:media3-common), which Maven Central
// does not serve here: the constants the app uses.
package androidx.media3.common;

public final class C {
    /** "No time": seeking to it goes to the item's default position. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
