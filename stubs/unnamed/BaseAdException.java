// Stand-in for a media library's parser exception that the decompiler left under the unnamed package: its message, cause and data type.
package unnamed;

public class BaseAdException extends Exception {
    public final int dataType;
    public final boolean contentIsMalformed;

    public BaseAdException(int dataType, String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.dataType = dataType;
        this.contentIsMalformed = contentIsMalformed;
    }
}
