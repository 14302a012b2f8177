// Stand-in for a media player library's compiled event lambda (decompiler name Callback): the kind of player event it sends.
package unnamed;

public final class Callback {
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }
}
