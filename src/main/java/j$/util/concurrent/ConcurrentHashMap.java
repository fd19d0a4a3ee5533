package j$.util.concurrent;

/** java.util.concurrent.ConcurrentHashMap as the desugared code reaches it (the desugar library's j$ name). */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap() {
        super();
    }
}
