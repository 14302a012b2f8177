// Stand-in for kotlinx.serialization's Triple serializer under its decompiler name ke4: the serializers of first (a), second (b) and third (c).
package unnamed;

import kotlinx.serialization.KSerializer;

public class ke4 {
    public final KSerializer<?> a;
    public final KSerializer<?> b;
    public final KSerializer<?> c;

    public ke4(KSerializer<?> a, KSerializer<?> b, KSerializer<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
