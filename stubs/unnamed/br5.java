// Stand-in for the MRAID renderer's screen state (decompiler name br5): screen size (f), max
// size (h), current position (j) and default position (l), each a Rect.
package unnamed;

public class br5 {
    public Object f;
    public Object h;
    public Object j;
    public Object l;
}
