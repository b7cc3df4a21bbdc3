/*
 * Returns message strings chosen by a kind code, decrypting each one on first use and caching it.
 * The static initializer decrypts packed ciphertext with one DES key into the nine-slot
 * encodedStrings and allocates an equally sized cachedStrings. message packs kz, kstage and kver
 * into one 64-bit value, XORs it with the class key and a per-kind constant, and hands it to
 * lookupString. lookupString derives a slot index and a second DES key from that value, decrypts
 * the entry and caches it. Unknown kinds raise IllegalArgumentException with a looked-up prefix
 * followed by the kind.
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

public class MessageLookup {
    /**
     * Shared base key: the initializer XORs it with one constant, and message XORs it with the
     * packed caller value.
     */
    private static final long key = KeyDerivation.of(1629696828273143555L, -8305057256200111326L, null).derive(262900030520427L);

    private static final String[] encodedStrings;


    static {

        // Decrypt: strings
        try {
            long k = key ^ 0x49649abb80e6L;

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

            // Nine slots filled in order through i by the two parsing loops below; lookupString
            // later reaches them by its computed idx.
            encodedStrings = new String[1 + 1 + 7];

            // every part after the first is preceded by a character holding its length
            {
                String data = "";
                // Here the first chunk is 32 chars long (the space char), so it is data[0,32).
                // After that, charAt(j) gives each following length and j++ skips the length char
                // before the next read.
                char partLength = ' ';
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
                // Second packed block, parsed the same way; it continues filling from the current
                // i.
                String data = "";
                char partLength = ' ';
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

        // Plaintext cache aligned with encodedStrings by index; null marks a slot that has not
        // been decrypted yet.
        cachedStrings = new String[1 + 1 + 7];
    }


    private static final String[] cachedStrings;


    public static String message(int kind, short kz, int kstage, int kver) {
        // Packs kz into bits 48–63, all 32 bits of kstage into bits 16–47 and the low 16 bits of
        // kver into bits 0–15; for example kz=1, kstage=2, kver=3 gives 0x0001000000020003 before
        // the XOR with key.
        long k = (((long) kz << 48) | ((((long) kstage << 32) >>> 16)) | ((((long) kver << 48) >>> 48))) ^ key;

        try {
            switch (kind) {
                case 0: {
                    return lookupString(32109, k ^ 0x5ed3c1823c961b96L);
                }
                case 1: {
                    return lookupString(26723, k ^ 0x4548a32d59df8e9bL);
                }
                case 2: {
                    return lookupString(14071, k ^ 0x4d0adcff1a1d008L);
                }
                case 3: {
                    return lookupString(15004, k ^ 0x978c12876a3dc66L);
                }
                case 4: {
                    return lookupString(21534, k ^ 0x3f9e4b6b7c332e0L);
                }
                case 5: {
                    return lookupString(24716, k ^ 0x6f92aa01ef118675L);
                }
                case 6: {
                    return lookupString(7698, k ^ 0xb8101f50deef8efL);
                }
                case 7: {
                    return lookupString(7531, k ^ 0x62ac6b19724a7b97L);
                }
            }
        } catch (IllegalArgumentException e) {
            // Kinds below 0 and above 7 have no case and fall through to the throw below; an
            // IllegalArgumentException from a lookup is passed on unchanged through unwrap.
            throw unwrap(e);
        }
        throw new IllegalArgumentException(lookupString(18248, k ^ 0x41bec9e51ae621bbL) + kind);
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
            // Only the low 15 bits of k choose the slot (XORed with hid and this class's
            // constant), while all 64 bits of k form the DES key.
            int idx = hid ^ (int) (k & 0x7fffL) ^ 0x2f66;

            // Decrypts only on a slot's first request; later calls return the cached plaintext.
            if (cachedStrings[idx] == null) {
                Cipher c;
                SecretKeyFactory f;
                IvParameterSpec iv;

                {
                    try {
                        // Keyed by thread id, so a thread reuses its own Cipher, factory and zero
                        // IV on later cache misses instead of creating them again.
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
                // Re-initializing the reused Cipher with this entry's key resets it before
                // doFinal.
                c.init(Cipher.DECRYPT_MODE, key, iv);

                // ISO-8859-1 turns each char of the stored entry back into the same byte value.
                byte[] encoded = encodedStrings[idx].getBytes("ISO-8859-1");
                cachedStrings[idx] = decodeUtf8(c.doFinal(encoded));
            }
            return cachedStrings[idx];
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Maps a thread id (Long) to an Object[] of Cipher, SecretKeyFactory and IvParameterSpec, read
     * back by position above.
     */
    private static final Map cipherByThread = new HashMap(13);
    /**
     * Returns its argument unchanged, so message can write throw unwrap(e).
     */
    private static IllegalArgumentException unwrap(IllegalArgumentException e) { return e; }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave lookupString and the
     * initializer without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
