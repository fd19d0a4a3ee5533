package cue;

/**
 * A subtitle cue being built (Media3's Cue.Builder under this name): its text and its text size
 * with the size's type (Float.MIN_VALUE-like unset markers: -Float.MAX_VALUE, Integer.MIN_VALUE).
 */
public final class DropdownClickListener {
    public CharSequence text;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
}
