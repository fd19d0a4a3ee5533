// Stand-in for Coil 3's network request method (coil3.network; not on this class path): an HTTP
// method name (null when none is given).
package m1;

public final class a_2 {
    public final String value;

    public a_2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && java.util.Objects.equals(value, ((a_2) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
