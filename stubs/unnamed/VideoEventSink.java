// Stand-in for an ad SDK's video event listener that the decompiler left under the unnamed package.
package unnamed;

public interface VideoEventSink {
    void dispatch(String event, String[] arguments);
}
