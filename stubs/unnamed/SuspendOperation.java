// Stand-in for a library's suspending function that the decompiler left under the unnamed package: the call its continuation resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendOperation {
    Object execute(Object argument, Continuation continuation);
}
