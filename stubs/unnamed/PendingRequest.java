// Stand-in for an HTTP request library's queued request under the name the decompiler gave it.
package unnamed;

public class PendingRequest {
}
