// Stand-in for Compose runtime's mutableStateOf (decompiler name StateFactory).
package unnamed;

public final class StateFactory {
    public static StateHolder newState(Object value, StatePolicies policy) {
        return new StateHolder(value, policy);
    }
}
