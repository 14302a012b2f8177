// Stand-in for Google Mobile Ads' Dagger provider of the app context under the name the decompiler gave it.
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public interface ContextProvider extends Provider {
    Context getContext();
}
