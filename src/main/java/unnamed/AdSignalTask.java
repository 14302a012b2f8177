/*
 * Reflective signal task that, when run, calls the method held by the base class and copies its
 * results into the shared SignalData builder. The constructor used fixes the mode. The View and
 * Activity constructor sets mode 0, which records two view values and optional text. The Context
 * constructor sets mode 1, which records two context values. Result writes are made while holding
 * the builder's monitor, and each setter call follows an ensureMutable call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class AdSignalTask extends ReflectiveSignalTask {
    public final int mode;
    /**
     * In mode 0 this holds the Activity from the first constructor. In mode 1 it starts null and
     * then caches the List returned by the reflected method, so later runs skip the reflective
     * call.
     */
    public Object cachedValue;
    public final Object target;

    public AdSignalTask(SignalEnvironment environment, SignalRecord record, int i, View view, Activity activity) {
        super(environment, "", "", record, i, 62);
        this.mode = 0;
        this.target = view;
        this.cachedValue = activity;
    }

    public AdSignalTask(SignalEnvironment environment, SignalRecord record, int i, Context context) {
        super(environment, "", "", record, i, 31);
        this.mode = 1;
        this.cachedValue = null;
        this.target = context;
    }

    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        switch (this.mode) {
            case 0:
                // A null view ends the run without touching the builder.
                if (((View) this.target) != null) {
                    Method method = this.method;
                    Activity activity = (Activity) this.cachedValue;
                    // The flag decides both whether the reflected call is asked for text and
                    // whether objArr[2] is read. The getClass() call throws NullPointerException
                    // if the flag yields null.
                    Boolean bool = (Boolean) zzba.zzc().a(Flags.VIEW_TEXT_ENABLED);
                    bool.getClass();
                    // The static method must return an Object array with Longs at indexes 0 and 1
                    // and, when text is asked for, a String at index 2. Any other shape fails with
                    // ClassCastException or ArrayIndexOutOfBoundsException.
                    Object[] objArr = (Object[]) method.invoke(null, (View) this.target, activity, bool.booleanValue());
                    MessageBuilderBase messageBuilderBase = this.builder;
                    synchronized (messageBuilderBase) {
                        messageBuilderBase.ensureMutable();
                        ((SignalData) messageBuilderBase.instance).setViewPrimary(((Long) objArr[0]).longValue());
                        messageBuilderBase.ensureMutable();
                        ((SignalData) messageBuilderBase.instance).setViewSecondary(((Long) objArr[1]).longValue());
                        if (bool.booleanValue()) {
                            messageBuilderBase.ensureMutable();
                            ((SignalData) messageBuilderBase.instance).setViewText((String) objArr[2]);
                        }
                    }
                    return;
                }
                return;
            default:
                // Both context fields are first reset to -1, so they keep that value whenever no
                // usable list is found.
                MessageBuilderBase messageBuilderBase2 = this.builder;
                messageBuilderBase2.ensureMutable();
                ((SignalData) messageBuilderBase2.instance).setContextPrimary(-1L);
                messageBuilderBase2.ensureMutable();
                ((SignalData) messageBuilderBase2.instance).setContextSecondary(-1L);
                Context context = (Context) this.target;
                // Falls back to the context held by the environment when none was given.
                if (context == null) {
                    context = this.source.context;
                }
                // The method is only invoked while the cache is null. A null result leaves the
                // cache null, so the call is tried again on the next run.
                if (((List) this.cachedValue) == null) {
                    this.cachedValue = (List) this.method.invoke(null, context);
                }
                List list = (List) this.cachedValue;
                // Only a list of exactly two Longs is copied. For example, [5, 9] sets primary to
                // 5 and secondary to 9, while an empty or three-element list leaves both at -1.
                if (list != null && list.size() == 2) {
                    synchronized (messageBuilderBase2) {
                        messageBuilderBase2.ensureMutable();
                        ((SignalData) messageBuilderBase2.instance).setContextPrimary(((Long) ((List) this.cachedValue).get(0)).longValue());
                        messageBuilderBase2.ensureMutable();
                        ((SignalData) messageBuilderBase2.instance).setContextSecondary(((Long) ((List) this.cachedValue).get(1)).longValue());
                    }
                    return;
                }
                return;
        }
    }
}
