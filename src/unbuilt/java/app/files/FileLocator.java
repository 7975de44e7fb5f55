/*
 * Exposes the inherited SearchStrings path description as FileLocator's own static method.
 */
package app.files;

import java.io.File;

public final class FileLocator extends SearchStrings {

    public static String describePath(final File file) {
        return SearchStrings.describePath(file);
    }
}
