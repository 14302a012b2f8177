// Stand-in for a media library's immutable int list.
package unnamed;

public class IntArrayHolder {
    public static final IntArrayHolder EMPTY = new IntArrayHolder(new int[0], 0);

    public final int[] data;
    public final int length;

    public IntArrayHolder(int[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public int get(int index) {
        return data[index];
    }
}
