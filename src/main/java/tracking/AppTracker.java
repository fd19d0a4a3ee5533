package tracking;

import com.bumptech.glide.load.data.l_2;

/**
 * Holds the app's shared log tree; callers reach it as logger, tree or instance (one object).
 */
public final class AppTracker {
    public static final l_2 INSTANCE = new l_2(0);
    public static final l_2 logger = INSTANCE;
    public static final l_2 tree = INSTANCE;
    public static final l_2 instance = INSTANCE;

    private AppTracker() {
    }
}
