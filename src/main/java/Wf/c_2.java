package Wf;

/**
 * A merged SDK holder (shrunk name; helper 11): the constructor takes (a, kind, b) as
 * providers.ServiceProvider does (kind 18: the cache manager over a network client and a session
 * store); app.chat.sync.LambdaDispatcher kind 0 reads b, the lazy screen observer. Other callers
 * add their members here.
 */
public final class c_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public c_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }
}
