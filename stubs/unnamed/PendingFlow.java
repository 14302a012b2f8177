// Stand-in for a coroutine library's flow value that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public class PendingFlow {
}
