/*
 * Does arithmetic on polynomials over one GenericGF, with coefficients held highest degree first.
 * The constructor normalizes each polynomial by stripping leading zeros. addOrSubtract, multiply
 * and multiplyByMonomial build their results through that constructor, so getDegree and isZero can
 * read the first coefficient. Both operands must use the same field instance.
 */
package reedsolomon;

/**
 * A polynomial over a GenericGF, coefficients from the highest degree down; leading zeros are
 * dropped so the degree is the true one (the zero polynomial is the single coefficient 0).
 */
public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strips leading zeros: {0, 0, 5, 1} becomes {5, 1} of degree 1, and {0, 0} becomes {0}.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // Keeps the caller's array without copying it, and getCoefficients returns this same
            // array.
            this.coefficients = coefficients;
        }
    }

    public int[] getCoefficients() {
        return this.coefficients;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        // Holds because normalization leaves a leading 0 only in the single-coefficient zero
        // polynomial.
        return this.coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Counts from the end: for {5, 1}, degree 0 reads index 1 and gives 1.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // GenericGF does not override equals, so this requires the very same field object.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        // Aligns the low-order ends. The larger's top lengthDiff coefficients are copied unchanged
        // and the overlapping ones are XORed, so {1, 2, 3} plus {4, 5} gives {1, 6, 6}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = GenericGF.addOrSubtract(smaller[i - lengthDiff], larger[i]);
        }
        // Goes through the constructor because top terms can cancel: {3, 1} plus {3, 2} gives {0,
        // 3}, which becomes {3}.
        return new GenericGFPoly(this.field, sum);
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return this.field.getZero();
        }
        int[] a = this.coefficients;
        int[] b = other.coefficients;
        // Degrees add, so the length is a.length + b.length - 1, and each pair's product is XORed
        // into slot i + j.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = GenericGF.addOrSubtract(product[i + j], this.field.multiply(a[i], b[j]));
            }
        }
        return new GenericGFPoly(this.field, product);
    }

    /** This polynomial times coefficient * x^degree. */
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.getZero();
        }
        int size = this.coefficients.length;
        // The degree extra slots at the end stay 0, which shifts every term up by degree while
        // each coefficient is scaled.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GenericGFPoly(this.field, product);
    }
}
