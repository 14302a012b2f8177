// Stand-in for Ktor's HTTP method under its decompiler name op1: GET (b) and POST (c).
package unnamed;

public class op1 {
    public static final op1 b = new op1("GET");
    public static final op1 c = new op1("POST");

    public final String a;

    public op1(String name) {
        this.a = name;
    }
}
