package app.rx.view;

import android.os.Looper;
import android.widget.RadioGroup;

import app.rx.observable.ValueObservable;
import g.c.e_2;
import g.c.h.c_2;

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
    public void subscribeListener(e_2<? super Integer> observer) {
        // Off the main thread no listener is attached. The observer gets an IllegalStateException
        // naming the calling thread, and the RadioGroup is left untouched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Listeners may only be attached on the main thread
            Runnable runnable = g.c.j.b.a.b;
            g.c.j.b.b.a(runnable, "run is null");
            observer.a(new c_2(runnable));
            observer.a(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return;
        }

        RadioGroupCheckedListener radioGroupCheckedListener = new RadioGroupCheckedListener(radioGroup, observer);
        // RadioGroup holds a single listener, so this replaces any earlier one and only the latest
        // subscriber on this group receives changes.
        radioGroup.setOnCheckedChangeListener(radioGroupCheckedListener);
        observer.a(radioGroupCheckedListener);
    }

    public static final class RadioGroupCheckedListener extends g.c.g.a implements RadioGroup.OnCheckedChangeListener {
        public final RadioGroup radioGroup;
        public final e_2<? super Integer> observer;
        /**
         * Starts at -1, the id RadioGroup reports when nothing is checked, so clearing an empty
         * selection is not emitted.
         */
        public int lastCheckedId = -1;

        public RadioGroupCheckedListener(RadioGroup radioGroup, e_2<? super Integer> observer) {
            this.radioGroup = radioGroup;
            this.observer = observer;
        }

        @Override
        public void a() {
            // Clears the group's listener outright, which also drops any listener set after this
            // one.
            radioGroup.setOnCheckedChangeListener(null);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A repeated callback with the same id is dropped, so each distinct selection is
            // emitted once.
            if (!b_3.get() && checkedId != lastCheckedId) {
                lastCheckedId = checkedId;
                observer.a(checkedId);
            }
        }
    }
}
