// Stand-in for ExoPlayer's frame-rendered handler (decompiler name FrameRenderedHandler): its handler and the renderer it reports to.
package unnamed;

import android.os.Handler;

public class FrameRenderedHandler {
    public Handler handler;
    public Object renderer;
}
