/*
 * Single-slot decoder that turns a queued input buffer into an output holding TimedItems, decoded
 * from a marshalled Bundle. Callers go through dequeueInputBuffer, queueInputBuffer and
 * dequeueOutputBuffer in that order, tracked by state. flush puts state back to 0 and release
 * blocks every later call that checks it. The second constructor stores other objects in the same
 * two fields and leaves state at its default of 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class BufferDecoder implements MediaDecoder {
    public final Object inputBuffer;
    public final Object outputBuffers;
    public boolean released;
    /**
     * 0 means the input is free, 1 means it is held by the caller, and 2 means it is queued and
     * waiting to be decoded.
     */
    public int state;

    public BufferDecoder() {
        this.inputBuffer = new InputBuffer(1);
        this.outputBuffers = new ArrayDeque();
        // Two output buffers start in the pool, and dequeueOutputBuffer returns null while the
        // pool is empty.
        for (int i = 0; i < 2; i++) {
            ((ArrayDeque) this.outputBuffers).addFirst(new OutputBuffer(this, 1));
        }
        this.state = 0;
    }

    public BufferDecoder(com.velvovik.internal.consent.SheetBehavior consent) {
        this.outputBuffers = consent;
        this.inputBuffer = new com.velvovik.adapters.ysonetwork.IntegrationChecker(this);
    }

    @Override
    public final void queueInputBuffer(InputBuffer buffer) {
        Assertions.checkState(!this.released);
        Assertions.checkState(this.state == 1);
        // Only the buffer this decoder handed out may be queued.
        Assertions.checkArgument(((InputBuffer) this.inputBuffer) == buffer);
        this.state = 2;
    }

    @Override
    public final Object dequeueInputBuffer() {
        Assertions.checkState(!this.released);
        // Returns null while the single input buffer is already handed out or queued.
        if (this.state != 0) {
            return null;
        }
        this.state = 1;
        return (InputBuffer) this.inputBuffer;
    }

    @Override
    public Object dequeueOutputBuffer() {
        Assertions.checkState(!this.released);
        // Nothing is produced until an input is queued and a pooled output is free.
        if (this.state == 2 && !((ArrayDeque) this.outputBuffers).isEmpty()) {
            OutputBuffer output = (OutputBuffer) ((ArrayDeque) this.outputBuffers).removeFirst();
            InputBuffer input = (InputBuffer) this.inputBuffer;
            // Flag 4 is copied to the output as-is, and decoding is skipped.
            if (input.hasFlag(4)) {
                output.addFlag(4);
            } else {
                // The input data is a marshalled Bundle holding a list of item bundles.
                ByteBuffer byteBuffer = input.data;
                byteBuffer.getClass();
                byte[] array = byteBuffer.array();
                Parcel obtain = Parcel.obtain();
                obtain.unmarshall(array, 0, array.length);
                obtain.setDataPosition(0);
                Bundle readBundle = obtain.readBundle(Bundle.class.getClassLoader());
                obtain.recycle();
                // The list under this key must be present; otherwise getClass() throws
                // NullPointerException.
                ArrayList parcelableArrayList = readBundle.getParcelableArrayList("");
                parcelableArrayList.getClass();
                // The items and the output both carry the input's timestamp.
                TimedItems items = new TimedItems(input.timeUs, BundleLists.fromBundles(BundleCodec.FROM_BUNDLE, parcelableArrayList), 1);
                output.setContent(input.timeUs, items, 0L);
            }
            // Clearing the input and setting state back to 0 lets the next dequeueInputBuffer hand
            // the input out again.
            input.clear();
            this.state = 0;
            return output;
        }
        return null;
    }

    @Override
    public final void flush() {
        Assertions.checkState(!this.released);
        ((InputBuffer) this.inputBuffer).clear();
        this.state = 0;
    }

    @Override
    public final void release() {
        this.released = true;
    }

    /**
     * Position changes are ignored.
     */
    @Override
    public final void setPositionUs(long j) {
    }
}
