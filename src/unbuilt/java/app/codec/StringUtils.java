package app.codec;

import java.nio.charset.Charset;

/**
 * String helpers for the codec classes.
 */
public class StringUtils {

    /**
     * Constructs a new {@code String} by decoding the specified array of bytes using the given charset.
     * 
     * @param bytes
     *            The bytes to be decoded into characters, may be {@code null}
     * @param charset
     *            The {@link Charset} to encode the {@code String}
     * @return A new {@code String} decoded from the specified array of bytes using the given charset, or {@code null} if the input byte array was {@code null}.
     * @throws NullPointerException
     *             Thrown if charset is {@code null}
     */
    private static String newString(final byte[] bytes, final Charset charset) {
        return bytes == null ? null : new String( bytes, charset );
    }

    /**
     * Constructs a new {@code String} by decoding the specified array of bytes using the codec's charset.
     * 
     * @param bytes
     *            The bytes to be decoded into characters, may be {@code null}
     * @return A new {@code String} decoded from the specified array of bytes, or {@code null} if the input byte array was {@code null}.
     */
    public static String newStringUtf8(final byte[] bytes) {
        // Uses the Charset held in pj.a_2.a. Null bytes give null instead of an exception.
        return newString( bytes, pj.a_2.a );
    }

}
