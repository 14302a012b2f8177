// Stand-in for an HTTP library's encoder provider that the decompiler left under the unnamed package: its registry, whose entries a visitor is run over.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class Provider {
    private final EncoderRegistry registry = new EncoderRegistry();

    public EncoderRegistry registry() {
        return registry;
    }

    public static class EncoderRegistry {
        public final List<Object> entries = new ArrayList<>();

        public void visit(Function1<Object, Object> visitor) {
            for (Object entry : entries) visitor.invoke(entry);
        }
    }
}
