// Stand-in for a media library's tag payload reader base under the name the decompiler gave it: keeps the output it writes to.
package unnamed;

public abstract class PayloadReader {
    public final Object output;

    protected PayloadReader(Object output) {
        this.output = output;
    }
}
