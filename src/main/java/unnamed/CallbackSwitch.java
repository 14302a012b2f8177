/*
 * Provides one single-argument callback whose behaviour is picked by kind, with a shared instance
 * for each kind from 0 to 29. invoke switches on kind: many cases null-check the argument or
 * perform one action on it and then return CoroutineSuspended.INSTANCE. Others convert values:
 * transfer-curve math, packing and unpacking two floats, canonical file paths and formatting a
 * preference entry. Kind 13 returns the argument unchanged, and 29 or any unlisted value takes the
 * default StateNode branch.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class CallbackSwitch extends LambdaBase implements Callback {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own cases, while 29 and any other
     * value run the default branch.
     */
    public final int kind;

    /**
     * One shared instance per kind; all pass arity 1 to LambdaBase, so callers can reuse them
     * instead of allocating.
     */
    public static final CallbackSwitch KIND_0;
    public static final CallbackSwitch KIND_1;
    public static final CallbackSwitch KIND_2;
    public static final CallbackSwitch KIND_3;
    public static final CallbackSwitch KIND_4;
    public static final CallbackSwitch KIND_5;
    public static final CallbackSwitch KIND_6;
    public static final CallbackSwitch KIND_7;
    public static final CallbackSwitch KIND_8;
    public static final CallbackSwitch KIND_9;
    public static final CallbackSwitch KIND_10;
    public static final CallbackSwitch KIND_11;
    public static final CallbackSwitch KIND_12;
    public static final CallbackSwitch KIND_13;
    public static final CallbackSwitch KIND_14;
    public static final CallbackSwitch KIND_15;
    public static final CallbackSwitch KIND_16;
    public static final CallbackSwitch KIND_17;
    public static final CallbackSwitch KIND_18;
    public static final CallbackSwitch KIND_19;
    public static final CallbackSwitch KIND_20;
    public static final CallbackSwitch KIND_21;
    public static final CallbackSwitch KIND_22;
    public static final CallbackSwitch KIND_23;
    public static final CallbackSwitch KIND_24;
    public static final CallbackSwitch KIND_25;
    public static final CallbackSwitch KIND_26;
    public static final CallbackSwitch KIND_27;
    public static final CallbackSwitch KIND_28;
    public static final CallbackSwitch KIND_29;

    static {
        KIND_0 = new CallbackSwitch(1, 0);
        KIND_1 = new CallbackSwitch(1, 1);
        KIND_2 = new CallbackSwitch(1, 2);
        KIND_3 = new CallbackSwitch(1, 3);
        KIND_4 = new CallbackSwitch(1, 4);
        KIND_5 = new CallbackSwitch(1, 5);
        KIND_6 = new CallbackSwitch(1, 6);
        KIND_7 = new CallbackSwitch(1, 7);
        KIND_8 = new CallbackSwitch(1, 8);
        KIND_9 = new CallbackSwitch(1, 9);
        KIND_10 = new CallbackSwitch(1, 10);
        KIND_11 = new CallbackSwitch(1, 11);
        KIND_12 = new CallbackSwitch(1, 12);
        KIND_13 = new CallbackSwitch(1, 13);
        KIND_14 = new CallbackSwitch(1, 14);
        KIND_15 = new CallbackSwitch(1, 15);
        KIND_16 = new CallbackSwitch(1, 16);
        KIND_17 = new CallbackSwitch(1, 17);
        KIND_18 = new CallbackSwitch(1, 18);
        KIND_19 = new CallbackSwitch(1, 19);
        KIND_20 = new CallbackSwitch(1, 20);
        KIND_21 = new CallbackSwitch(1, 21);
        KIND_22 = new CallbackSwitch(1, 22);
        KIND_23 = new CallbackSwitch(1, 23);
        KIND_24 = new CallbackSwitch(1, 24);
        KIND_25 = new CallbackSwitch(1, 25);
        KIND_26 = new CallbackSwitch(1, 26);
        KIND_27 = new CallbackSwitch(1, 27);
        KIND_28 = new CallbackSwitch(1, 28);
        KIND_29 = new CallbackSwitch(1, 29);
    }

    public CallbackSwitch(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // The bare getClass() calls throw NullPointerException on a null argument before any other
        // work; a cast alone, as in kinds 5 and 6, lets null through.
        switch (this.kind) {
            case 0:
                ((Configuration)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 1:
                ((PropertyReceiver)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 2:
                ((PropertyReceiver)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 3:
                ((View)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 4:
                final Boolean flag = (Boolean)o;
                // Unboxing throws on null; otherwise the same Boolean is returned.
                flag.booleanValue();
                return flag;
            case 5:
                final PlacementReceiver receiver = (PlacementReceiver)o;
                return CoroutineSuspended.INSTANCE;
            case 6:
                return (ValueHolder)o;
            case 7:
                // Returns the number converted to a boxed Long, so a Double of 2.9 becomes 2.
                return ((Number)o).longValue();
            case 8:
                final DisposeHandle handle = (DisposeHandle)o;
                handle.getClass();
                handle.dispose();
                return CoroutineSuspended.INSTANCE;
            case 9:
                ((PlacementReceiver)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 10:
                ((PlacementReceiver)o).getClass();
                return CoroutineSuspended.INSTANCE;
            case 11:
                // Encoding transfer curve applied to the magnitude; the sign of the input is kept.
                final double input = ((Number)o).doubleValue();
                final double abs = Math.abs(input);
                double divisor;
                // Below the threshold the magnitude is only divided by the small constant; at or
                // above it, the magnitude is raised to the fixed exponent, reduced by the offset,
                // and divided by the larger constant. Example: -0.001 gives -(0.001 / 0.0774),
                // about -0.01292.
                if (abs < 0.0031308049535603718) {
                    divisor = 0.07739938080495357;
                }
                else {
                    divisor = 0.9478672985781991;
                }
                final double magnitude = abs;
                double adjusted = magnitude;
                if (magnitude >= 0.0031308049535603718) {
                    adjusted = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095;
                }
                return Math.copySign(adjusted / divisor, input);
            case 12:
                // Decoding transfer curve applied to the magnitude; the sign of the input is kept.
                final double encoded = ((Number)o).doubleValue();
                final double encodedAbs = Math.abs(encoded);
                double decoded;
                // Linear below 0.04045 and a power curve with exponent 2.4 from there up. Example:
                // -0.01 gives -(0.01 × 0.0774), about -0.000774, with copySign restoring the sign.
                if (encodedAbs < 0.04045) {
                    decoded = encodedAbs * 0.07739938080495357;
                }
                else {
                    decoded = Math.pow(encodedAbs * 0.9478672985781991 + 0.05213270142180095, 2.4);
                }
                return Math.copySign(decoded, encoded);
            case 13:
                // Kind 13 leaves the switch and returns the argument unchanged through the final
                // return.
                break;
            case 14:
                final PendingWorkTracker tracker = (PendingWorkTracker)o;
                tracker.getClass();
                final Layout target = tracker.layout;
                // workPerformed is set only when there was pending work, and it is set before that
                // work runs.
                if (target.hasPendingWork()) {
                    tracker.workPerformed = true;
                    target.performPendingWork();
                }
                return CoroutineSuspended.INSTANCE;
            case 15:
                // Two floats packed into one long: high 32 bits and low 32 bits.
                final long packed = ((PackedFloatPair)o).packedValue;
                // Shifting right and casting to int takes the high 32 bits, and the int cast alone
                // takes the low 32 bits, so this case exactly reverses case 16.
                o = new FloatVector2(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(packed & -1L)));
                return o;
            case 16:
                final FloatVector2 vector = (FloatVector2)o;
                vector.getClass();
                final float first = vector.first;
                final float second = vector.second;
                // Masking the low value with 0xFFFFFFFFL stops sign extension: a negative bit
                // pattern, such as that of -1.0f, would otherwise fill the upper half and corrupt
                // the first float.
                return new PackedFloatPair((long)Float.floatToIntBits(first) << 32 | (Float.floatToIntBits(second) & 0xFFFFFFFFL));
            case 17: {
                final long packedPair = ((PackedIntPair)o).packedValue;
                return new PackedIntPair(IntPairs.pack(0, 0));
            }
            case 18: {
                final long packedPair = ((PackedIntPair)o).packedValue;
                return new PackedIntPair(IntPairs.pack(0, 0));
            }
            case 19: {
                ((ConfigKey)o).getClass();
                return ConfigValues.DEFAULT;
            }
            case 20:
                final File file = (File)o;
                file.getClass();
                final String canonicalPath;
                try {
                    canonicalPath = file.getCanonicalFile().getAbsolutePath();
                }
                catch (final IOException e) {
                    // An IOException from resolving the canonical file is rethrown unchecked, so
                    // invoke needs no throws clause; canonicalisation resolves links and relative
                    // parts before the path is wrapped.
                    throw sneakyThrow(e);
                }
                canonicalPath.getClass();
                return new CanonicalPath(canonicalPath);
            case 21:
                final CleanupTarget cleanupTarget = (CleanupTarget)o;
                cleanupTarget.getClass();
                CleanupHelper.cleanUp(cleanupTarget);
                return CoroutineSuspended.INSTANCE;
            case 22:
                // Kind 22 never returns: every argument is rejected with the exception built by
                // Errors.unsupportedValue.
                throw Errors.unsupportedValue(o);
            case 23:
                final Layout layout = (Layout)o;
                layout.getClass();
                final InvalidatableLayer layer = layout.layer;
                if (layer != null) {
                    layer.invalidate();
                }
                return CoroutineSuspended.INSTANCE;
            case 24:
                final Layout checkedLayout = (Layout)o;
                checkedLayout.getClass();
                if (checkedLayout.isValid()) {
                    checkedLayout.refresh();
                }
                return CoroutineSuspended.INSTANCE;
            case 25:
                final Action action = (Action)o;
                action.getClass();
                action.perform();
                return CoroutineSuspended.INSTANCE;
            case 26:
                final Map.Entry entry = (Map.Entry)o;
                entry.getClass();
                final Object value = entry.getValue();
                String s;
                // Byte arrays are joined element by element with ", " rather than passed to
                // String.valueOf, which would show only the array's type and hash. Other values
                // use String.valueOf, so null prints as "null". The result is two spaces, the
                // key's name, " = ", then the value.
                if (value instanceof byte[]) {
                    s = ArrayStrings.joinToString((byte[])value, ", ", null, 56);
                }
                else {
                    s = String.valueOf(entry.getValue());
                }
                final StringBuilder builder = new StringBuilder("  ");
                return StringBuilderUtils.appendPair(((PreferenceKey)entry.getKey()).name, " = ", builder, s);
            case 27:
                final StateNode firstNode = (StateNode)o;
                firstNode.getClass();
                // Kinds 27 and 28 run the same steps: the primary flag is cleared only on an
                // active node.
                if (firstNode.isActive()) {
                    firstNode.setPrimaryActive(false);
                }
                return CoroutineSuspended.INSTANCE;
            case 28:
                final StateNode secondNode = (StateNode)o;
                secondNode.getClass();
                if (secondNode.isActive()) {
                    secondNode.setPrimaryActive(false);
                }
                return CoroutineSuspended.INSTANCE;
            default:
                final StateNode otherNode = (StateNode)o;
                otherNode.getClass();
                // Reached by 29 and any other kind, this branch clears the secondary flag instead,
                // again only when the node is active.
                if (otherNode.isActive()) {
                    otherNode.setSecondaryActive(false);
                }
                return CoroutineSuspended.INSTANCE;
        }
        // Only kind 13 reaches here.
        return o;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // undeclared; the declared return type only lets callers write throw, so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
