/*
 * File operation built from a file, a directory and a prefix, adding nothing to its base class.
 */
package unnamed;

import java.io.File;

public final class FileBackup extends FileOperation {
    public FileBackup(File file, File dir, String prefix) {
        super(file, dir, prefix);
    }
}
