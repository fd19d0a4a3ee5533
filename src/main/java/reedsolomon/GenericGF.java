/*
 * Builds the exp and log tables once in the constructor, and the other operations read them.
 * Multiplication and inverse become sums of logs, and addition is XOR. GenericGFPoly does its
 * coefficient arithmetic through an instance and takes the shared zero polynomial from it.
 * Elements must lie in 0..size-1, and log and inverse reject 0.
 */
package reedsolomon;

/**
 * A Galois field GF(size) for Reed-Solomon codes, built from a primitive polynomial; exp and log
 * tables make multiplication a table lookup. generatorBase is the power of alpha the generator
 * polynomial's first root has.
 */
public final class GenericGF {
    public static final GenericGF QR_CODE_FIELD_256 = new GenericGF(0x011D, 256, 0);
    public static final GenericGF DATA_MATRIX_FIELD_256 = new GenericGF(0x012D, 256, 1);
    public static final GenericGF AZTEC_DATA_6 = new GenericGF(0x43, 64, 1);
    public static final GenericGF AZTEC_PARAM = new GenericGF(0x13, 16, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // expTable[i] is alpha^i. Each step doubles x, and once x reaches size it XORs in the
        // primitive and masks to the field bits. With size 16 and 0x13, 8 doubles to 16, and
        // 16^0x13 masked gives 3, so expTable[4] = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before size-1 because expTable[size-1] is 1 again and would overwrite logTable[1]
        // = 0; logTable[0] is left unused.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly getZero() {
        return this.zero;
    }

    /** The polynomial coefficient * x^degree. */
    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    /** Addition and subtraction are both XOR in GF(2^n). */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int exp(int a) {
        return this.expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Relies on alpha^(size-1) = 1. In the size-16 field, log 3 = 4, so the inverse is
        // expTable[11] = 14.
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds the logs modulo size-1. In the size-16 field, 8 times 3 adds logs 3 and 4, giving
        // expTable[7] = 11.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public int getSize() {
        return this.size;
    }

    public int getGeneratorBase() {
        return this.generatorBase;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
