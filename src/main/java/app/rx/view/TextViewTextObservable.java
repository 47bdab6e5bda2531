/*
 * Emits a TextView's text: the current text right after subscribing, then the text again on every
 * change. It uses a TextWatcher that doubles as the observer's disposable, and disposing removes
 * the watcher.
 */
package app.rx.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.rx.observable.ValueObservable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextViewTextObservable extends ValueObservable<CharSequence> {

    public final TextView textView;

    public TextViewTextObservable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence getValue() {
        return textView.getText();
    }

    @Override
    public void subscribeListener(Observer<? super CharSequence> observer) {
        TextViewTextListener textViewTextListener = new TextViewTextListener(textView, observer);
        // The observer receives its disposable before the watcher is attached, so it can dispose
        // before any change arrives.
        observer.onSubscribe(textViewTextListener);
        textView.addTextChangedListener(textViewTextListener);
    }

    public static final class TextViewTextListener extends MainThreadDisposable implements TextWatcher {
        public final TextView textView;
        public final Observer<? super CharSequence> observer;

        public TextViewTextListener(TextView textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Removing this exact watcher leaves any other watchers on the TextView in place.
            textView.removeTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                // Every edit emits, with no filtering of repeated text, unlike the radio group
                // listener.
                observer.onNext(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
