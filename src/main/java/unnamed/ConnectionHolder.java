/*
 * Holds one callbacks object in a final field for handing on.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zacu;

public final class ConnectionHolder {
   public final zacu callbacks;

   public ConnectionHolder(zacu callbacks) {
      this.callbacks = callbacks;
   }
}
