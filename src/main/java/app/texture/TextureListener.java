package app.texture;

/** A player that renders into a video holder's surface. */
public final class TextureListener {
    public final androidx.media3.common.Player player;

    public TextureListener(androidx.media3.common.Player player) {
        this.player = player;
    }
}
