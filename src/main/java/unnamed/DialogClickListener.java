/*
 * Dialog button handler whose action depends on type. Type 0 reports a user-cancel error to a
 * DownloadRequestHandler, and any other type cancels a JsPromptResult. The target is cast to the
 * class its branch expects, so the type and target must be paired.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.type) {
            case 0: {
                ((DownloadRequestHandler)this.target).reportError("User canceled the download.");
                return;
            }
            default: {
                ((JsPromptResult)this.target).cancel();
            }
        }
    }
}
