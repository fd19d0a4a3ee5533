package results;

/**
 * Told the result of a load (from its implementer
 * com.torlarel.app.fragment.MultiCallback: the loaded list of items).
 */
public interface ResultCallback {
    void onResult(Object result);
}
