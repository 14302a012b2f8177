// Stand-in for a library's suspending loader that the decompiler left under the unnamed package: the call its continuation resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object load(long first, long second, Continuation continuation);
}
