// Stand-in for an ad SDK's ad WebViewClient that the decompiler left under the unnamed package: the web view owner it reports to.
package unnamed;

import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
    public final WebViewOwner host;
    public final ClientConfig config;
    public final boolean flag;
    public final ClientListener listener;

    public AdWebViewClient(WebViewOwner host, ClientConfig config, boolean flag, ClientListener listener) {
        this.host = host;
        this.config = config;
        this.flag = flag;
        this.listener = listener;
    }
}
