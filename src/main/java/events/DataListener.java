package events;

/**
 * Told when loaded data arrives (from its implementer
 * com.torlarel.app.fragment.MultiCallback, whose onResult shows the loaded items).
 */
public interface DataListener {
    void onResult(Object data);
}
