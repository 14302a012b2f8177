// Stand-in for a media player library's callback under the name the decompiler gave it: a subscriber's events since the last iteration.
package unnamed;

public interface IterationFinishedEvent {
    void onIterationFinished(Object subscriber, Object flags);
}
