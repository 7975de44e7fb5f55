/*
 * Accepts file names made of the prefix, a hyphen, anything, then ".apk"; with prefix "base",
 * "base-de.apk" passes while "base.apk" and "base-de.zip" fail.
 */
package app.assetpack.executors;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkNameFilter implements FilenameFilter {
    public final String prefix;

    public ApkNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }
}
