// Stand-in for a library's value consumer under the name the decompiler gave it.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
