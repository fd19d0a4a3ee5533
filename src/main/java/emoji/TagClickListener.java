package emoji;

import widget.ScreenFragment;

/** One emoji's metadata; flags caches whether the font draws it (1 no, 2 yes). */
public class TagClickListener {
    public int flags;
    private final ScreenFragment metadata;

    public TagClickListener(ScreenFragment metadata) {
        this.metadata = metadata;
    }

    public ScreenFragment getMetadata() {
        return metadata;
    }
}
