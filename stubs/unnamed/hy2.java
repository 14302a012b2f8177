// Stand-in for Ktor's outgoing content type under its decompiler name hy2.
package unnamed;

public abstract class hy2 {
}
