/*
 * Runnable that sends one fixed event name to a VideoEventSink, with an empty argument array, when
 * run.
 */
package unnamed;

public final class SurfaceEventNotifier implements Runnable {
    public final VideoEventSink listener;
    public final int eventKind;

    public SurfaceEventNotifier(VideoEventSink listener, int eventKind) {
        this.eventKind = eventKind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 0 sends "surfaceCreated", 1 "surfaceDestroyed", and any other value, negative ones
        // included, "firstFrameRendered".
        switch (this.eventKind) {
            case 0:
                VideoEventSink createdListener = this.listener;
                // Each branch passes a fresh zero-length array rather than null.
                String[] createdArgs = new String[0];
                createdListener.dispatch("surfaceCreated", createdArgs);
                return;
            case 1:
                VideoEventSink destroyedListener = this.listener;
                String[] destroyedArgs = new String[0];
                destroyedListener.dispatch("surfaceDestroyed", destroyedArgs);
                return;
            default:
                VideoEventSink frameListener = this.listener;
                String[] frameArgs = new String[0];
                frameListener.dispatch("firstFrameRendered", frameArgs);
                return;
        }
    }
}
