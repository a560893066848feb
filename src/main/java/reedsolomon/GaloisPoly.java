/*
 * Stores coefficients from the highest degree down with leading zeros removed, so the zero
 * polynomial is the single coefficient 0 and the degree is the length minus one. Addition XORs
 * coefficients aligned at the low end. multiplyByMonomial scales each coefficient through the
 * field and shifts by appending zeros.
 */
package reedsolomon;

import java.util.Arrays;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down, leading zeros dropped.
 */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Keeps at least one element, so an all-zero input becomes {0} rather than an empty array.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /**
     * Indexes from the end: for {3, 0, 5}, meaning 3x^2 + 5, degree 0 gives 5 and degree 2 gives
     * 3.
     */
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] small = coefficients;
        int[] large = other.coefficients;
        if (small.length > large.length) {
            small = other.coefficients;
            large = coefficients;
        }
        int[] sum = new int[large.length];
        // The longer array's extra high-order terms are copied as they are, and the rest line up
        // by degree: {1,2,3} plus {4,5} gives {1, 2^4, 3^5} = {1, 6, 6}.
        int diff = large.length - small.length;
        System.arraycopy(large, 0, sum, 0, diff);
        for (int i = diff; i < large.length; i++) {
            sum[i] = small[i - diff] ^ large[i];
        }
        return new GaloisPoly(field, sum);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The trailing degree slots stay 0, which multiplies the polynomial by x^degree.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }
}
