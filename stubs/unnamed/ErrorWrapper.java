// Stand-in for a library's error box that the decompiler left under the unnamed package: the throwable it wraps.
package unnamed;

public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }
}
