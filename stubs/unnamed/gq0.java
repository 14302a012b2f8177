// Stand-in for an obfuscated Ktor request builder (decompiler name gq0) that DelegatingFunction case 14 hands to Moloco's HTTP configuration.
package unnamed;

public class gq0 {
}
