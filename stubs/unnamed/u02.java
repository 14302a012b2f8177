// Stand-in for an ad SDK's service callback under its obfuscated name: it keeps the last message.
package unnamed;

public class u02 {
    public c74 last;

    public void f(c74 message) {
        last = message;
    }
}
