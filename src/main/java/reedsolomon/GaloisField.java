/*
 * Fills expTable with successive powers of two and reduces by the primitive polynomial whenever a
 * value reaches size. It then inverts that into logTable, so multiply adds logarithms modulo size
 * - 1.
 */
package reedsolomon;

/**
 * The Galois field GF(size) built from a primitive polynomial, with its exp and log tables.
 */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                // For example, with size 256 and primitive 0x11D the value 256 becomes 256 ^ 285 =
                // 29.
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before size - 1 because expTable[size - 1] wraps back to 1 and would overwrite log
        // 1 = 0. There is no log of 0, which is why multiply returns 0 early.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
