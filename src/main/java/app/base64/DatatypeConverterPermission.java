package app.base64;

/**
 * This class is for DatatypeConverter security permission.
 */
public final class DatatypeConverterPermission extends java.security.BasicPermission {

    /**
     * Constructor.
     *
     * @param permissionName
     *         string
     */
    public DatatypeConverterPermission(final String permissionName) {
        // The string passed in becomes the name of this BasicPermission.
        super( permissionName );
    }
}
