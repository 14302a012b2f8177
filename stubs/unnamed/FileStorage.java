// Stand-in for a split-install library's file layout.
package unnamed;

import java.io.File;

public class FileStorage {
    public final File root;

    public FileStorage(File root) {
        this.root = root;
    }

    public File sessionDirectory(int sessionId, long version, String name) {
        return new File(root, "sessions/" + sessionId + "/" + version + "/" + name);
    }

    public File sessionCacheDirectory(int sessionId, long version, String name) {
        return new File(root, "cache/" + sessionId + "/" + version + "/" + name);
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
