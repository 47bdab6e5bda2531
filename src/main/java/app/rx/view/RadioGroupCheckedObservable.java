/*
 * Emits the checked radio button id of a RadioGroup. On subscribe it installs a listener, which
 * must happen on the main thread. ValueObservable then emits the current id, and later changes
 * come from the listener. The listener is also the disposable handed to the observer, and
 * disposing it clears the group's listener.
 */
package app.rx.view;

import android.os.Looper;
import android.widget.RadioGroup;

import app.rx.observable.ValueObservable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class RadioGroupCheckedObservable extends ValueObservable<Integer> {

    public final RadioGroup radioGroup;

    public RadioGroupCheckedObservable(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public Integer getValue() {
        return radioGroup.getCheckedRadioButtonId();
    }

    @Override
    public void subscribeListener(Observer<? super Integer> observer) {
        // Off the main thread, the observer gets a no-op disposable and then an error, and no
        // listener is set. onSubscribe has to come before onError in the Rx protocol.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Listeners may only be attached on the main thread
            Runnable runnable = Functions.EMPTY_RUNNABLE;
            ObjectHelper.requireNonNull(runnable, "run is null");
            observer.onSubscribe(Disposables.fromRunnable(runnable));
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return;
        }

        RadioGroupCheckedListener radioGroupCheckedListener = new RadioGroupCheckedListener(radioGroup, observer);
        // setOnCheckedChangeListener replaces any previous listener, so only the most recent
        // subscriber receives changes.
        radioGroup.setOnCheckedChangeListener(radioGroupCheckedListener);
        observer.onSubscribe(radioGroupCheckedListener);
    }

    public static final class RadioGroupCheckedListener extends MainThreadDisposable implements RadioGroup.OnCheckedChangeListener {
        public final RadioGroup radioGroup;
        public final Observer<? super Integer> observer;
        /**
         * -1 is what RadioGroup reports when nothing is checked. Starting here means the first
         * clearing of the group is not emitted.
         */
        public int lastCheckedId = -1;

        public RadioGroupCheckedListener(RadioGroup radioGroup, Observer<? super Integer> observer) {
            this.radioGroup = radioGroup;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Called on the main thread by MainThreadDisposable, so removing the listener touches
            // the view safely.
            radioGroup.setOnCheckedChangeListener(null);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Repeated ids are dropped; for example, 5, 5, 7 emits 5 then 7. lastCheckedId only
            // tracks what this listener emitted, not the initial value.
            if (!isDisposed() && checkedId != lastCheckedId) {
                lastCheckedId = checkedId;
                observer.onNext(checkedId);
            }
        }
    }
}
