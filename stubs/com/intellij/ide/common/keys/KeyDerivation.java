/*
 * Stand-in for the key derivation of the maker's string-hiding machinery, which can't be had. It
 * only mixes its arguments into a long so that the classes using it compile and load; it derives
 * no real key.
 */
package com.intellij.ide.common.keys;

public final class KeyDerivation {
    private final long seed;

    private KeyDerivation(long seed) {
        this.seed = seed;
    }

    public static KeyDerivation of(long a, long b, Object salt) {
        return new KeyDerivation(a * 31 + b ^ (salt == null ? 0 : salt.hashCode()));
    }

    public long derive(long value) {
        long x = seed ^ value;
        x ^= x >>> 33;
        x *= 0xff51afd7ed558ccdL;
        return x ^ x >>> 33;
    }
}
