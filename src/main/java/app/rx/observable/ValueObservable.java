package app.rx.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Observable that registers a listener on subscription and then emits the current value.
 *
 * @param <T> The type of the value this Observable emits.
 */
public abstract class ValueObservable<T> extends Observable<T> {

    /**
     * Final so every subclass keeps the register-then-emit order.
     */
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The listener is attached before the current value is read, so a change between the two
        // calls still reaches the observer.
        subscribeListener(observer);
        observer.onNext(getValue());
    }

    /**
     * @return The current value, emitted to each observer right after it subscribes.
     */
    public abstract T getValue();

    /**
     * Called when {@code observer} subscribes. Implementors register their listener
     * and hand its disposable to {@code observer}.
     */
    public abstract void subscribeListener(Observer<? super T> observer);
}
