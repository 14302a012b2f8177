// Stand-in for a library's event receiver under the name the decompiler gave it.
package unnamed;

public interface EventSink {
    void onEvent(EventRecord event);
}
