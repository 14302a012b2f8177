// Stand-in for an obfuscated Ktor engine class (decompiler name fq1): the call job (e) that DelegatingFunction case 22 completes.
package unnamed;

import kotlinx.coroutines.CompletableJob;

public class fq1 {
    public final CompletableJob e;

    public fq1(CompletableJob e) {
        this.e = e;
    }
}
