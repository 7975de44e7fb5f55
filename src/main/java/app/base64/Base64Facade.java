/*
 * Static entry point for Base64 work that creates one shared converter on first use and forwards
 * every encode and decode call to it.
 */
package app.base64;

public final class Base64Facade {

    /**
     * Null until the first call; volatile so other threads see it once set.
     */
    private static volatile Base64Converter converter;

    static {
        new DatatypeConverterPermission("setDatatypeConverter");
    }

    private static synchronized void initConverter() {
        Base64Facade.converter = new DatatypeBase64Converter();
    }

    public static byte[] decode(final String encoded) {
        if (converter == null) {
            initConverter();
        }
        return converter.decode(encoded);
    }

    public static String encode(final byte[] binary) {
        if (converter == null) {
            initConverter();
        }
        return converter.encode(binary);
    }
}
