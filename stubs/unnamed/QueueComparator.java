// Stand-in for an ads library's order of hashed shingles (highest hash first).
package unnamed;

import java.util.Comparator;

public class QueueComparator implements Comparator<HashEntry> {
    public final int kind;

    public QueueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(HashEntry a, HashEntry b) {
        return Long.compare(b.hash, a.hash);
    }
}
