package unnamed;

public final class NalUnitReader extends Headers {
    public final ParsableBytes nalScratch = new ParsableBytes(NalUnits.START_CODE);
    public final ParsableBytes lengthScratch = new ParsableBytes(4);
    public int nalLengthSize;
    public boolean hasPps;
    public boolean hasSps;
    public int frameCount;

    public NalUnitReader(SampleOutput output) {
        super(output);
    }
}
