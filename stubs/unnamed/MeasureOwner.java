// Stand-in for Compose UI's measure scope owner (decompiler name MeasureOwner): the font metrics it measures with.
package unnamed;

public class MeasureOwner {
    public ScaleScope metrics;
}
