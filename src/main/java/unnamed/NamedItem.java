/*
 * Base for named items that carry a cacheable flag, an optional parent group and a start time, and
 * report a duration; toString returns the name.
 */
package unnamed;

public abstract class NamedItem {
    public final boolean cacheable;
    public final String name;
    public ItemGroup parent;
    public long startTime;

    public NamedItem(String name, boolean cacheable) {
        // A null name throws NullPointerException at construction.
        name.getClass();
        this.name = name;
        this.cacheable = cacheable;
        // Starts at -1 until a start time is assigned.
        this.startTime = -1L;
    }

    public abstract long getDuration();

    @Override
    public final String toString() {
        return this.name;
    }
}
