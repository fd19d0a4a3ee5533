package common;

import emoji.SegmentCallback;
import emoji.TagClickListener;

/**
 * Marks an emoji sequence as an exclusion from the default emoji style: when the scanned text is
 * exactly one emoji sequence, that sequence's metadata gets the exclusion flag (4) and the scan
 * stops. With exact unset any match counts, even one inside the text.
 */
public final class SegmentCollector implements SegmentCallback {
    public final String text;
    public final boolean exact;
    private boolean marked;

    public SegmentCollector(String text, boolean exact) {
        this.text = text;
        this.exact = exact;
    }

    @Override
    public boolean handle(CharSequence text, int start, int end, TagClickListener metadata) {
        if (!exact || (start == 0 && end == text.length())) {
            metadata.flags |= 4;
            marked = true;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return marked;
    }
}
