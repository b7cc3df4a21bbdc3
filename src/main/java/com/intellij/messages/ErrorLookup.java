/*
 * Returns error message strings chosen by a kind code, decrypting each one on first use and
 * caching it. The static initializer decrypts packed ciphertext with one DES key into the ten-slot
 * encodedStrings and allocates an equally sized cachedStrings. errorMessage combines the caller's
 * kString with the class key and a per-kind constant. lookupString derives both a table index and
 * a second DES key from that value, decrypts the entry and caches it. A kind without a case raises
 * IllegalArgumentException, whose message is itself a looked-up string followed by the kind.
 */
package com.intellij.messages;

import com.intellij.ide.common.keys.KeyDerivation;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ErrorLookup {
    /**
     * Shared base key: the initializer XORs it with one constant, and errorMessage XORs it with
     * the caller's kString.
     */
    private static final long key = KeyDerivation.of(-4250849459743897383L, 3909285930751445783L, null).derive(181019350265141L);

    private static final String[] encodedStrings;


    static {

        // Decrypt: strings
        try {
            long k = key ^ 0x3e8c196757faL;

            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
            byte[] pwd = new byte[8];
            pwd[0] = (byte) (k >>> 56);
            pwd[1] = (byte) (k << 1 * 8 >>> 56);
            pwd[2] = (byte) (k << 2 * 8 >>> 56);
            pwd[3] = (byte) (k << 3 * 8 >>> 56);
            pwd[4] = (byte) (k << 4 * 8 >>> 56);
            pwd[5] = (byte) (k << 5 * 8 >>> 56);
            pwd[6] = (byte) (k << 6 * 8 >>> 56);
            pwd[7] = (byte) (k << 7 * 8 >>> 56);
            DESKeySpec spec = new DESKeySpec(pwd);
            SecretKey key = f.generateSecret(spec);
            c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));

            int i = 0;

            // Ten slots filled in order through i by the two parsing loops below; lookupString
            // later reaches them by its computed idx.
            encodedStrings = new String[1 + 2 + 7];

            // every part after the first is preceded by a character holding its length
            {
                String data = "";
                // Trace: j starts at -1, so j++ makes the first chunk data[0,16); j then moves to
                // 16, charAt(16) gives the next length L, and the next pass reads data[17,17+L),
                // skipping the length char. The loop stops once j reaches or passes the end of
                // data.
                char partLength = '\u0010';
                int j = -1;
                while (true) {
                    j++;
                    encodedStrings[i++] = decodeUtf8(
                            c.doFinal(data.substring(j, j + partLength).getBytes("ISO-8859-1"))).intern();
                    if ((j += partLength) >= data.length()) {
                        break;
                    }
                    partLength = data.charAt(j);
                }
            }

            {
                // Second packed block, parsed the same way; i carries on from where the first
                // block stopped, so its entries follow the first block's entries.
                String data = "";
                char partLength = '\u0010';
                int j = -1;
                while (true) {
                    j++;
                    encodedStrings[i++] = decodeUtf8(
                            c.doFinal(data.substring(j, j + partLength).getBytes("ISO-8859-1"))).intern();
                    if ((j += partLength) >= data.length()) {
                        break;
                    }
                    partLength = data.charAt(j);
                }
            }

        } catch (Throwable t) {
            throw rethrow(t);
        }

        // Same length as encodedStrings, so each idx names one ciphertext and its plaintext; slots
        // stay null until their first lookup.
        cachedStrings = new String[1 + 2 + 7];
    }


    private static final String[] cachedStrings;


    /**
     * Each case XORs the combined key with its own constant and passes a fixed hid, and
     * lookupString takes both the slot and the DES key from the result. A kString that does not
     * match gives a different slot, may make decryption fail, or can give an idx outside the
     * array.
     */
    public static String errorMessage(int kind, long kString) {
        long k = kString ^ key;

        try {
            switch (kind) {
                case 1: {
                    return lookupString(21810, k ^ 0x2f6dc5c3cc57b42aL);
                }
                case 4: {
                    return lookupString(18368, k ^ 0x704e4244706fa6d9L);
                }
                case 5: {
                    return lookupString(32351, k ^ 0x5e885b1a50e9f45L);
                }
                case 6: {
                    return lookupString(31704, k ^ 0x9279f235d389ac3L);
                }
                case 7: {
                    return lookupString(25135, k ^ 0x32afb612c80e8333L);
                }
                case 8: {
                    return lookupString(15299, k ^ 0x40b2eaecdaf5adeL);
                }
                case 9: {
                    return lookupString(9743, k ^ 0x17f2fd8e2fc9c711L);
                }
                case 10: {
                    return lookupString(12701, k ^ 0x673e2573b393d082L);
                }
                case 11: {
                    return lookupString(2284, k ^ 0x70353e5d797e9fcL);
                }
            }
        } catch (IllegalArgumentException e) {
            // Kinds 0, 2, 3, negatives and anything above 11 have no case and fall through to the
            // throw below; an IllegalArgumentException raised inside a lookup is passed on
            // unchanged through unwrap.
            throw unwrap(e);
        }
        throw new IllegalArgumentException(lookupString(24457, k ^ 0x121819aea424be98L) + kind);
    }


    private static String decodeUtf8(final byte[] raw) {
        int j = 0;
        char out[] = new char[raw.length];
        for (int i = 0; i < out.length; i++) {
            int a = raw[i] & 0xff;
            if (a < 192) {
                out[j++] = (char) a;
            } else if (a < 224) {
                out[j++] = (char) (((a & 0x1f) << 6) | (raw[++i] & 0x3f));
            } else {
                if (i < (out.length - 2)) {
                    out[j++] = (char) (((a & 0xf) << 12) | ((raw[++i] & 0x3f) << 6) | (raw[++i] & 0x3f));
                }
            }
        }
        return new String(out, 0, j);
    }


    private static String lookupString(int hid, long k) {
        try {
            // Only the low 15 bits of k choose the slot (XORed with hid and a class constant),
            // while all 64 bits of k become the DES key below.
            int idx = hid ^ (int) (k & 0x7fffL) ^ 0x31f4;

            // Decrypts only on the first request for a slot; later calls return the cached
            // plaintext without touching a Cipher.
            if (cachedStrings[idx] == null) {
                Cipher c;
                SecretKeyFactory f;
                IvParameterSpec iv;

                {
                    try {
                        // A Cipher, key factory and zero IV are kept per thread id in
                        // cipherByThread, so each thread reuses its own objects instead of
                        // creating new ones on every cache miss.
                        long tid = Thread.currentThread().getId();
                        Object[] cached = (Object[]) cipherByThread.get(tid);
                        if (cached == null) {
                            c = Cipher.getInstance("DES/CBC/PKCS5Padding");
                            f = SecretKeyFactory.getInstance("DES");
                            iv = new IvParameterSpec(new byte[8]);

                            cipherByThread.put(tid, new Object[] { c, f, iv });
                        } else {
                            c = (Cipher) cached[0];
                            f = (SecretKeyFactory) cached[1];
                            iv = (IvParameterSpec) cached[2];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("", e);
                    }
                }

                byte[] pwd = new byte[8];
                pwd[0] = (byte) (k >>> 56);
                pwd[1] = (byte) (k << 1 * 8 >>> 56);
                pwd[2] = (byte) (k << 2 * 8 >>> 56);
                pwd[3] = (byte) (k << 3 * 8 >>> 56);
                pwd[4] = (byte) (k << 4 * 8 >>> 56);
                pwd[5] = (byte) (k << 5 * 8 >>> 56);
                pwd[6] = (byte) (k << 6 * 8 >>> 56);
                pwd[7] = (byte) (k << 7 * 8 >>> 56);
                DESKeySpec spec = new DESKeySpec(pwd);
                SecretKey key = f.generateSecret(spec);
                // Re-initializing the reused Cipher with this entry's key resets it, so nothing
                // from an earlier decryption carries over to this one.
                c.init(Cipher.DECRYPT_MODE, key, iv);

                // Chars of the stored entry become ciphertext bytes one for one through
                // ISO-8859-1.
                byte[] encoded = encodedStrings[idx].getBytes("ISO-8859-1");
                cachedStrings[idx] = decodeUtf8(c.doFinal(encoded));
            }
            return cachedStrings[idx];
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Maps a thread id (Long) to an Object[] holding a Cipher, a SecretKeyFactory and an
     * IvParameterSpec, in that order.
     */
    private static final Map cipherByThread = new HashMap(13);
    /**
     * Returns its argument as is, so errorMessage can write throw unwrap(e).
     */
    private static IllegalArgumentException unwrap(IllegalArgumentException e) { return e; }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
