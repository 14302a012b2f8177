package unnamed;

public interface TimedTaskHandler {
    void dispatch(long timeMillis, ResumeContinuation continuation);

    CancelHandle createSession(long timeMillis, DelayedTask task, TaskContext ioScope);
}
