package x9;

import app.common.TaggedWorker;

/**
 * The Galois field the PDF417 error correction computes in (ZXing's ModulusGF, shrunk name):
 * integers modulo a prime, with exp/log tables for multiplication; c is its zero polynomial.
 */
public final class a_2 {
    /** The PDF417 field: modulus 929, generator 3. */
    public static final a_2 PDF417_GF = new a_2(929, 3);

    private final int[] expTable;
    private final int[] logTable;
    private final int modulus;
    /** The zero polynomial of this field. */
    public final TaggedWorker c;
    /** The one polynomial of this field. */
    public final TaggedWorker d;

    public a_2(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        c = new TaggedWorker(this, new int[]{0});
        d = new TaggedWorker(this, new int[]{1});
    }

    /** a + b. */
    public int a(int x, int y) {
        return (x + y) % modulus;
    }

    /** a - b. */
    public int b(int x, int y) {
        return (modulus + x - y) % modulus;
    }

    /** a * b. */
    public int c(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(logTable[x] + logTable[y]) % (modulus - 1)];
    }

    public int exp(int x) {
        return expTable[x];
    }

    public int log(int x) {
        if (x == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[x];
    }

    public int inverse(int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        return expTable[modulus - logTable[x] - 1];
    }

    public int getSize() {
        return modulus;
    }
}
