// Stand-in for DataStore's serializer (androidx, not on Maven Central) under the decompiler name Serializer: writes a value to a sink.
package unnamed;

public interface Serializer<T> {
    void writeTo(T value, OutputSink sink) throws java.io.IOException;
}
