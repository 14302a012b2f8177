/*
 * Runnable that reads holder.target when run, not when built, casts it to FlagReceiver and passes
 * it the two booleans fixed at construction.
 */
package unnamed;

public final class DeferredSetter implements Runnable {
    public final boolean flag1;
    public final boolean flag2;
    public final TargetHolder holder;

    public DeferredSetter(TargetHolder holder, boolean flag1, boolean flag2) {
        this.holder = holder;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final void run() {
        ((FlagReceiver) this.holder.target).setFlags(this.flag1, this.flag2);
    }
}
