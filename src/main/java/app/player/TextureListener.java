package app.player;

/** The video output's listener of its player. */
public final class TextureListener {
    public final PlayerHolder player;

    public TextureListener(PlayerHolder player) {
        this.player = player;
    }
}
