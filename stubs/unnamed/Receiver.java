// Stand-in for the receiver type of a Compose compiled lambda (decompiler name Receiver).
package unnamed;

public interface Receiver {
}
