// Stand-in for an ads library's ad source.
package unnamed;

public class AdSourceInfo {
    public String identifier;
}
