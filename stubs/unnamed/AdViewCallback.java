// Stand-in for the AppLovin SDK's ad view callback.
package unnamed;

public interface AdViewCallback {
}
