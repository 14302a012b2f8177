// Stand-in for Compose runtime's mutableStateOf (decompiler name StateFactory): a state whose value is replaced only when the policy says it changed.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateFactory {
    public static MutableState newState(Object initial, StatePolicies policy) {
        return new MutableState() {
            private Object value = initial;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void setValue(Object value) {
                if (!policy.equivalent(this.value, value)) this.value = value;
            }
        };
    }
}
