/*
 * Declares the two-way conversion between Base64 text and raw bytes.
 */
package app.base64;

public interface Base64Converter {
    byte[] decode(String base64Binary);

    String encode(final byte[] binary);

}
