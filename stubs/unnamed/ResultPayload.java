// Stand-in for an app-integrity library's result.
package unnamed;

public class ResultPayload {
}
