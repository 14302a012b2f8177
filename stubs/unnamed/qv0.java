// Stand-in for an obfuscated library class (decompiler name qv0) whose b() DelegatingFunction case 21 calls when a job ends.
package unnamed;

public class qv0 {
    public boolean released;

    public void b() {
        released = true;
    }
}
