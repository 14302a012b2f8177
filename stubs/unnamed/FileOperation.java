// Stand-in for a file library's operation base (decompiler name FileOperation): the file, its folder and the name prefix it works with.
package unnamed;

import java.io.File;

public class FileOperation {
    public final File file;
    public final File dir;
    public final String prefix;

    public FileOperation(File file, File dir, String prefix) {
        this.file = file;
        this.dir = dir;
        this.prefix = prefix;
    }
}
