package events;

/**
 * Told when loaded data arrives (helper 1b, from its implementer
 * com.torlarel.app.fragment.MultiCallback, whose onResult shows the loaded items).
 */
public interface DataListener {
    void onResult(Object data);
}
