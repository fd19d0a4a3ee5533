package shared;

/** The emoji processing configuration (whether all emoji are replaced, the span factory ...). */
public class EmojiConfig {
    public final boolean replaceAll;

    public EmojiConfig(boolean replaceAll) {
        this.replaceAll = replaceAll;
    }
}
