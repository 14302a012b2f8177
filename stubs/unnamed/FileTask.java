// Stand-in for DataStore's file scope (decompiler name FileTask): the file, its serializer and whether the scope is closed.
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FileTask<T> {
    public final File path;
    public final Serializer<T> serializer;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public FileTask(File path, Serializer<T> serializer) {
        this.path = path;
        this.serializer = serializer;
    }

    public void close() {
        closed.set(true);
    }
}
