/*
 * Builds Date values at the start of a given day in a time zone whose id is decrypted once, when
 * the class loads. The static initializer turns a derived 64-bit key into an 8-byte DES key,
 * decrypts the zone id with DES/CBC/PKCS5Padding and a zero IV, and interns the result. dateOf
 * then builds a Calendar in that zone and passes it to dateInCalendar. Any failure during
 * initialization is rethrown unchecked, so the class fails to load instead of leaving timeZoneId
 * unset.
 */
package com.intellij.messages;

import com.intellij.ide.common.keys.KeyDerivation;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateConstants {
    /**
     * Class-wide 64-bit base key; the initializer XORs it with one constant before splitting the
     * result into DES key bytes.
     */
    private static final long key = KeyDerivation.of(7458307502158052863L, 4315923070069895664L, null).derive(89886811994859L);
    private static final String timeZoneId;

    static {
        try {
            // Decrypt: time zone id

            long k = key ^ 0x39c63ecf716aL;

            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
            byte[] pwd = new byte[8];
            // Splits k into bytes in big-endian order: shifting left by n*8 and then unsigned
            // right by 56 isolates byte n, so pwd[0] is the top byte of k and pwd[7] the lowest.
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

            // ISO-8859-1 maps each char 0–255 to one byte unchanged, so the ciphertext survives
            // being held in a String; the plaintext bytes are then turned into chars by
            // decodeUtf8.
            timeZoneId = decodeUtf8(c.doFinal("".getBytes("ISO-8859-1"))).intern();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Creates a date for the given day in the decoded time zone.
     *
     * @param year  literal year
     * @param month month from 0 - 11 as in Calendar
     * @param day   day in month
     * @return the date at the start of that day
     */
    public static Date dateOf(int year, int month, int day, short kz, int kstage, int kver) {
        long k = (((long) kz << 48) | ((((long) kstage << 32) >>> 16)) | ((((long) kver << 48) >>> 48))) ^ key;

        // Each call gets its own Calendar, so the clear and set in dateInCalendar cannot disturb
        // another caller's calendar.
        return dateInCalendar(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
    }

    public static Date dateInCalendar(int year, int month, int day, Calendar calendar) {
        // clear() resets every field, including hour, minute, second and millisecond, so the
        // result is midnight at the start of the day rather than the current time of day; month is
        // 0-based, so set(2020, 1, 29) gives 29 February.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Decodes by lead byte: below 192 a single byte is taken as is, 192–223 starts a two-byte
     * sequence (5+6 bits), and 224 and above a three-byte one (4+6+6 bits); for example 0xC3 0xA9
     * gives (0x03<<6)|0x29 = 0xE9. A three-byte lead in either of the last two positions is
     * dropped, and j counts the chars written, so the result can be shorter than raw.
     */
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

    /**
     * The cast to the type parameter T lets a checked Throwable escape without a throws clause;
     * the declared RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
