/*
 * Parses an HEVC decoder configuration record into codec initialization data and picture
 * properties. parse makes two passes over the NAL unit arrays. The first pass only sums lengths so
 * the output buffer can be sized. The second pass copies each NAL unit behind a 4-byte start code
 * and decodes the first SPS it finds. The resulting HevcConfig is immutable.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    /**
     * When present, it holds one byte array with every NAL unit in Annex B form: a start code and
     * then the unit bytes.
     */
    public final List initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int width;
    public final int height;
    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final int cropBottom;
    public final String codecs;

    /**
     * The parameter order differs from the field order: pixelWidthHeightRatio comes between
     * cropTop and cropBottom, so callers must pass arguments in exactly this sequence.
     */
    public HevcConfig(
            List initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            int cropLeft,
            int cropRight,
            int cropTop,
            float pixelWidthHeightRatio,
            int cropBottom,
            String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropRight = cropRight;
        this.cropTop = cropTop;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.cropBottom = cropBottom;
        this.codecs = codecs;
    }


    public static HevcConfig parse(ByteReader data) throws ParserException {
        byte[] spsData;

        try {
            // Skips the fixed 21-byte header of the record, which holds profile, tier and level
            // fields that are not read here.
            data.skipBytes(21);
            // The low two bits hold the length size minus one, so a value of 3 means 4-byte NAL
            // length prefixes.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int csdLength = 0;
            // The position is saved so the second pass can reread the same arrays after the sizing
            // pass.
            int position = data.position;

            for (int i = 0; i < numberOfArrays; i++) {
                // The first pass skips the array header byte, which the second pass decodes for
                // the NAL type.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit also needs 4 bytes for its start code; two units of 24 and 10
                    // bytes give 28 + 14 = 42.
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }
            data.setPosition(position);
            spsData = new byte[csdLength];
            int width = -1;
            int height = -1;
            int cropLeft = -1;
            int cropRight = -1;
            int cropTop = -1;
            int cropBottom = -1;
            // These defaults stay in place when no SPS unit is present: -1 for the sizes and
            // crops, 1.0 for the aspect ratio, and null for codecs.
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            int csdOffset = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits give the NAL unit type; type 33 is the HEVC sequence parameter
                // set.
                int nalUnitType = data.readUnsignedByte() & 63;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, spsData, csdOffset, 4);
                    csdOffset += 4;
                    System.arraycopy(data.data, data.position, spsData, csdOffset, nalUnitLength);
                    // Only the first unit of an SPS array is decoded, and a later SPS array would
                    // overwrite these values.
                    if (nalUnitType == 33 && j == 0) {
                        // The SPS is parsed from the copied buffer, starting just after its start
                        // code.
                        SpsData cr = NalUnits.parseSps(csdOffset, csdOffset + nalUnitLength, spsData);
                        width = cr.width;
                        height = cr.height;
                        cropLeft = cr.cropLeft;
                        cropRight = cr.cropRight;
                        cropTop = cr.cropTop;
                        pixelWidthHeightRatio = cr.pixelWidthHeightRatio;
                        cropBottom = cr.cropBottom;
                        codecs = CodecStrings.buildHevcCodecString(cr.profileSpace, cr.tierFlag, cr.profileIdc,
                                cr.profileCompatibilityFlags, cr.constraintBytes, cr.levelIdc);
                    }
                    csdOffset += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // No NAL units gives an empty list rather than a list holding a zero-length array.
            List initializationData = csdLength == 0 ? Collections.EMPTY_LIST : Collections.singletonList(spsData);
            return new HevcConfig(
                    initializationData,
                    lengthSizeMinusOne + 1,
                    width,
                    height,
                    cropLeft,
                    cropRight,
                    cropTop,
                    pixelWidthHeightRatio,
                    cropBottom,
                    codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Truncated or inconsistent lengths surface as out-of-bounds reads and are reported as
            // a ParserException.
            throw ParserException.create(e, "Error parsing HEVC config");
        }
    }
}
