// Stand-in for an HTTP request library's request error under the name the decompiler gave it.
package unnamed;

public class RequestFailure extends Exception {
}
