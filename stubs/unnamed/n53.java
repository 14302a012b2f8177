// Stand-in for kotlinx.serialization's polymorphic serializer under its decompiler name n53: its base class (a) and annotations (b).
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public class n53 {
    public final KClass<?> a;
    public final List<? extends java.lang.annotation.Annotation> b;

    public n53(KClass<?> a, List<? extends java.lang.annotation.Annotation> b) {
        this.a = a;
        this.b = b;
    }
}
