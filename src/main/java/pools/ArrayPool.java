package pools;

/** Reusable byte arrays for image header parsing. */
public class ArrayPool {
    public ArrayPool() {
    }

    public byte[] get(int size) {
        return new byte[size];
    }

    public void put(byte[] array) {
    }
}
