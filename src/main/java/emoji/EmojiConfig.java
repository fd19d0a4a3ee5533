package emoji;

import android.content.Context;

/** The emoji support settings of the app (its context for loading the emoji font). */
public class EmojiConfig {
    public final Context context;

    public EmojiConfig(Context context) {
        this.context = context;
    }
}
