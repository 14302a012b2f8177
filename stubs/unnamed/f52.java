// Stand-in for an MRAID bridge event type (decompiler name f52).
package unnamed;

public class f52 {
}
