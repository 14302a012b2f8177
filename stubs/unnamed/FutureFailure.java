// Stand-in for a WorkManager result (androidx, not on Maven Central) under the name the decompiler gave it (FutureFailure).
package unnamed;

public class FutureFailure {
}
