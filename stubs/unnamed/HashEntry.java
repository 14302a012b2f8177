// Stand-in for an ads library's hashed shingle.
package unnamed;

public class HashEntry {
    public final long hash;
    public final String value;
    public final int order;

    public HashEntry(long hash, String value, int order) {
        this.hash = hash;
        this.value = value;
        this.order = order;
    }
}
