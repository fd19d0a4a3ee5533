package video;

import playback.PlayerBinding;

/** Presents a playlist in a player view. */
public class Presenter {
    public final PlayerBinding binding;

    public Presenter(PlayerBinding binding) {
        this.binding = binding;
    }
}
