// Stand-in for an ads library's recorder of timed events.
package unnamed;

public interface EventRecorder {
    void record(long timeMillis, String code);
}
