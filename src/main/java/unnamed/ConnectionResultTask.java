/*
 * A state task that carries out one of two deliveries when execute runs, chosen by kind. Kind 0
 * hands the stored ConnectionResult to the connection of a ConnectionResultHandler. Kind 1 passes
 * a SignInResponse to a stored helper.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaba;

public final class ConnectionResultTask extends ConnectionStateTask {
   public final int kind;
   public final Object payload;
   public final Object source;

   public ConnectionResultTask(ConnectionResultHandler handler, zaba state, ConnectionResult result) {
      super(state);
      this.kind = 0;
      this.payload = result;
      this.source = handler;
   }

   public ConnectionResultTask(SignInHandler handler, zaar client, zaar helper, SignInResponse response) {
      super(client);
      this.kind = 1;
      this.payload = helper;
      this.source = response;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0:
         ((ConnectionResultHandler)this.source).connection.zao((ConnectionResult)this.payload);
         break;
      // Any kind other than 0 takes this branch, so payload must hold the helper and source the
      // response.
      default:
         ((zaar)this.payload).zaj((SignInResponse)this.source);
         break;
      }
   }
}
