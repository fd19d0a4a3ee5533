package Y;

/**
 * androidx.collection's ArrayMap under another name (Glide's default transition options by
 * resource class, held by com.bumptech.glide.g_2).
 */
public class Attributes<K, V> extends androidx.collection.ArrayMap<K, V> {
}
