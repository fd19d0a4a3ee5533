package emoji;

/** Told of each emoji sequence found; returns whether to go on. */
public interface SegmentCallback {
    boolean handle(CharSequence text, int start, int end, TagClickListener metadata);

    Object getResult();
}
