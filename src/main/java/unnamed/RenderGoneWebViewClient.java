/*
 * Hands a lost WebView render process to the inherited host, along with the renderer's exit
 * priority and crash flag.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public final class RenderGoneWebViewClient extends AdWebViewClient {
   public RenderGoneWebViewClient(WebViewOwner owner, ClientConfig config, boolean flag, ClientListener listener) {
      super(owner, config, flag, listener);
   }

   @Override
   public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // The host's boolean goes back to WebView, where false makes the system end the app process.
      return host.handleRenderProcessGone(detail.rendererPriorityAtExit(), detail.didCrash());
   }
}
