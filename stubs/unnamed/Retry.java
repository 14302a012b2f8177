// Stand-in for a WorkManager result (androidx, not on Maven Central) under the name the decompiler gave it (Retry).
package unnamed;

public class Retry {
}
