// Stand-in for an ad SDK's ad web view that the decompiler left under the unnamed package: what it does when its renderer is gone.
package unnamed;

public interface WebViewOwner {
    boolean handleRenderProcessGone(int rendererPriorityAtExit, boolean didCrash);
}
