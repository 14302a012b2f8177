// Stand-in for a library's holder of one result.
package unnamed;

public class ResultHolder {
    public Object value;
}
