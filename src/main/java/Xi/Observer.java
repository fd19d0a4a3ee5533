package Xi;

/** Receives each result a source emits (project interface). */
public interface Observer {
    void onResult(Object result);
}
