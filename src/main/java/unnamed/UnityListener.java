package unnamed;

/** Receives the events of one ad for the game: event, its payload (a message or impression), code. */
public interface UnityListener {
    void handleWork(int event, Object payload, int code);
}
