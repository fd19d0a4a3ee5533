// Stand-in for AndroidX Media3's Timeline (androidx.media3:media3-common), which Maven Central does
// not serve here: the structure of the playlist, reduced to its number of windows (items).
package androidx.media3.common;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }
    };

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
