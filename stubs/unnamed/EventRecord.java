// Stand-in for a library's event record under the name the decompiler gave it: the event's value.
package unnamed;

public class EventRecord {
    public Object value;
}
