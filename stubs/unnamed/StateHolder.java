// Stand-in for Compose runtime's snapshot state (decompiler name StateHolder): holds a value, replaced only when the policy says it changed.
package unnamed;

public final class StateHolder {
    public final StatePolicies policy;
    private Object value;

    public StateHolder(Object value, StatePolicies policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) this.value = value;
    }
}
