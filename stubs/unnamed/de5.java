// Stand-in for an ad SDK's event source, left by the decompiler under its one-letter name.
package unnamed;

public class de5 {
}
