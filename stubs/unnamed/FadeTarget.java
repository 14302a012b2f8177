// Stand-in for a view library's fading widget (decompiler name FadeTarget): the three views it fades and its progress.
package unnamed;

import android.view.View;

public class FadeTarget {
    public View firstView;
    public View secondView;
    public View thirdView;
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
