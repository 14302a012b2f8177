/*
 * Immutable pair of an uptime in milliseconds and a position stored as a long. toString prints the
 * position through FloatFormatter.formatPosition rather than as the raw long.
 */
package unnamed;

public final class HistoricalChange {
    public final long position;
    public final long uptimeMillis;

    public HistoricalChange(long uptimeMillis, long position) {
        super();
        this.uptimeMillis = uptimeMillis;
        this.position = position;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HistoricalChange(uptimeMillis=");
        builder.append(this.uptimeMillis);
        builder.append(", position=");
        builder.append(FloatFormatter.formatPosition(this.position));
        builder.append(')');
        return builder.toString();
    }
}
