// Stand-in for an app-integrity library's report; it is kept, not sent.
package unnamed;

public class ReportRequest {
    public final ResultPayload payload;
    public final byte[] digest;
    public int code;
    public boolean submitted;

    public ReportRequest(ResultPayload payload, byte[] digest) {
        this.payload = payload;
        this.digest = digest;
    }

    public void submit() {
        submitted = true;
    }
}
