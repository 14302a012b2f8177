/*
 * Keeps a scratch buffer built from NalUnits.START_CODE, a 4-byte scratch buffer, a length size,
 * two flags and a frame count.
 */
package unnamed;

public final class NalUnitReader extends PayloadReader {
    public final ByteArrayHolder nalScratch = new ByteArrayHolder(NalUnits.START_CODE);
    public final ByteArrayHolder lengthScratch = new ByteArrayHolder(4);
    public int nalLengthSize;
    public boolean hasPps;
    public boolean hasSps;
    public int frameCount;

    public NalUnitReader(SampleOutput output) {
        super(output);
    }
}
