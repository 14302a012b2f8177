// Stand-in for an ad SDK's error (a code and a description) under the name the decompiler gave it.
package unnamed;

public class BaseError {
    public final int code;
    public final String description;

    public BaseError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
