// Stand-in for a library object that takes two flags under the name the decompiler gave it.
package unnamed;

public interface FlagReceiver {
    void setFlags(boolean first, boolean second);
}
