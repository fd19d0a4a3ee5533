// Stand-in for AndroidX Media3's PlayerView (androidx.media3:media3-ui), which Maven Central does
// not serve here: a plain frame that holds the player it shows.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    private boolean useController = true;
    private int resizeMode;
    private int showBuffering;

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }

    /** AspectRatioFrameLayout resize mode: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** 0 never, 1 when playing, 2 always. */
    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    /** Shows bitmap as the player's artwork (a still image in the content frame). */
    public static void a(PlayerView view, android.graphics.Bitmap bitmap) {
        view.artwork = bitmap;
    }

    public android.graphics.Bitmap artwork;
}
