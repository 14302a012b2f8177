// Stand-in for a media library's listener event (the audio track released).
package unnamed;

public class Runnable2 implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object payload;

    public Runnable2(int kind, Object listener, Object payload) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
