// Stand-in for the Vungle SDK's internal platform callback (its user-agent answer).
package unnamed;

public interface PlatformCallback {
    void onResult(String value);
}
