// Stand-in for an ad SDK's download request under the name the decompiler gave it: told when the download fails.
package unnamed;

public interface DownloadRequestHandler {
    void reportError(String message);
}
