/*
 * Pairs a continuation with a deferred job. When asked for a cancellation cause, it reads that
 * job's current state and falls back to the parent's cancellation exception.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase {

    public final DeferredJob deferred;

    public AwaitContinuation(Continuation2 continuation, DeferredJob deferred) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final Throwable cancellationCause(DeferredJob parent) {
        Object state = DeferredJob.STATE.get(this.deferred);
        if (state instanceof CompletingState) {
            Throwable rootCause = ((CompletingState) state).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        // A completing state with no root cause yet falls through to here. A failed state then
        // gives its own cause, and any other state gives the parent's exception.
        return state instanceof FailedState ? ((FailedState) state).cause : parent.cancellationException();
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}
