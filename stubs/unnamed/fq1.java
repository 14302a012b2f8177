// Stand-in for the Ktor request builder under its decompiler name fq1: the call job (e) that
// DelegatingFunction case 22 completes, and the request's url (a), headers (c), body (d), method,
// body type and timeout.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public class fq1 {
    public final CompletableJob e;
    public final StringBuilder a = new StringBuilder();
    public final RequestBuilder c = new RequestBuilder();
    public Object d;
    public op1 method = op1.b;
    public og4 bodyType;
    public long timeoutMillis;

    public fq1(CompletableJob e) {
        this.e = e;
    }

    public fq1() {
        this(JobKt.Job(null));
    }

    public void d(op1 method) {
        this.method = method;
    }

    public void b(og4 bodyType) {
        this.bodyType = bodyType;
    }
}
