// Stand-in for a WorkManager result (androidx, not on Maven Central) under the name the decompiler gave it (Failure).
package unnamed;

public class Failure {
}
