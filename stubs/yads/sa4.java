// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class sa4 {
}
