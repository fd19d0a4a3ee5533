package player;

/** Told when the controlled media changes. */
public interface SpecialViewHolder {
    void onMediaChanged(Object media);
}
