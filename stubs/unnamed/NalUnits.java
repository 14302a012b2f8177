// Stand-in for a media library's NAL unit helpers (decompiler name NalUnits): the 4-byte start code.
package unnamed;

public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};
}
