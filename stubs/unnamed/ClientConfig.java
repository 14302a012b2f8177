// Stand-in for an ad SDK's web view client settings that the decompiler left under the unnamed package (nothing of it is called).
package unnamed;

public class ClientConfig {
}
