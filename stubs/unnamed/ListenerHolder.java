// Stand-in for a media player library's listener entry under the name the decompiler gave it: the subscriber, its event flags and its state.
package unnamed;

public class ListenerHolder {
    public final Object subscriber;
    public final FlagsBuilder flagsBuilder = new FlagsBuilder();
    public boolean released;
    public boolean needsIterationFinishedEvent;

    public ListenerHolder(Object subscriber) {
        this.subscriber = subscriber;
    }

    public static class FlagsBuilder {
        public final java.util.Set<Integer> flags = new java.util.HashSet<>();

        public Object build() {
            return new java.util.HashSet<>(flags);
        }
    }
}
