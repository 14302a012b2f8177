// Stand-in for an accessibility library's view action.
package unnamed;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
