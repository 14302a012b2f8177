// Stand-in for protobuf-lite's ExtensionRegistryLite (decompiler name ExtensionRegistry), only named.
package unnamed;

public final class ExtensionRegistry {
}
