// Stand-in for an obfuscated library class (decompiler name vq2) that DelegatingFunction case 26 completes when a job ends: called members only.
package unnamed;

public class vq2 {
    public Object value;

    public void f(Object value) {
        this.value = value;
    }
}
