// Stand-in for Ktor's content type under its decompiler name qg0: c is protobuf bytes.
package unnamed;

public class qg0 {
    public static final qg0 c = new qg0("application/x-protobuf");

    public final String a;

    public qg0(String value) {
        this.a = value;
    }
}
