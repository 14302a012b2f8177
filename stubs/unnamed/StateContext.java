// Stand-in for kotlinx.coroutines' internal list of job handlers (not public API) under the name the decompiler gave it.
package unnamed;

public class StateContext {
}
