// Stand-in for an obfuscated kind-dispatching Function0 (decompiler name w2); DelegatingFunction case 18 uses kind 25, which makes an empty attribute map.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class w2 implements Function0<Object> {
    public final int kind;

    public w2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new zd0();
    }
}
