/*
 * Serializes a value into the file after checking that the scope is still open, then syncs the
 * descriptor so the bytes reach storage before returning.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

internal class FileWriter<T>(
    file: File,
    serializer: Serializer<T>,
) : FileTask<T>(file, serializer), Writable<T> {

    override suspend fun writeValue(value: T) {
        check(!closed.get()) { "This scope has already been closed." }
        FileOutputStream(path).use { stream ->
            serializer.writeTo(value, OutputSink(stream))
            stream.fd.sync()
        }
    }
}
