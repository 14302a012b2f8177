/*
 * Error that adds a second int code, a detail string and a long time value to the base code and
 * message.
 */
package unnamed;

public final class DetailedError extends BaseError {
    public final int errorCode;
    public final long timestampMs;
    public final String detail;

    public DetailedError(int i, String message, int i2, String detail, long j) {
        super(i, message);
        this.errorCode = i2;
        this.timestampMs = j;
        this.detail = detail;
    }
}
