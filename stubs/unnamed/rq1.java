// Stand-in for Ktor's request timeout error under its decompiler name rq1.
package unnamed;

import java.io.IOException;

public class rq1 extends IOException {
    public rq1(Throwable cause) {
        super(cause);
    }
}
