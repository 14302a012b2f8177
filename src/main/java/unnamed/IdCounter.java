/*
 * One process-wide AtomicLong, starting at zero, shared through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdCounter {
    public static final AtomicLong counter = new AtomicLong();
}
