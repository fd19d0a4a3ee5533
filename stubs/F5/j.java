// Stand-in for an entry of Coil 3's memory LRU map (coil3.util; not on this class path): the value
// a and its size b.
package F5;

public final class j {
    public final int b;
    public final Object a;

    public j(int b, Object a) {
        this.b = b;
        this.a = a;
    }
}
