/*
 * Single-field generator screen reused for plain text, phone, web address and email. newInstance
 * stores the QrType value in the arguments, onCreate restores it into fragType, and setUpView uses
 * it to choose the input type, hint and error messages. Two Rx subscriptions clear the field error
 * as the user types and keep sizeWidth and sizeHeight in step with the size radio group. The
 * generate click handler in the binding class reads these fields, validates the input and passes
 * the encoded bitmap to showQrDialog.
 */
package com.briteTec.qrgen.fragments.generator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment;

import app.ui.UiHelpers;

import app.rx.view.RadioGroupCheckedObservable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GeneralGeneratorFragment extends BaseGeneratorFragment {

    /**
     * Set by onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Final and only ever cleared, so the same container collects the subscriptions of each
     * recreated view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Chosen per type in setUpView; errorValidMessage stays null for TEXT, which only has an
     * emptiness check.
     */
    public String hint;
    public String errorMessage;
    public String errorValidMessage;

    /**
     * Stays at 500 until the radio group reports a checked id.
     */
    public int sizeWidth = QrSize.SIZE_500.width;
    public int sizeHeight = QrSize.SIZE_500.height;

    /**
     * Stays TEXT when the fragment is created without arguments.
     */
    public String fragType = QrType.TEXT.value;

    @BindView(R.id.general_txt_input_text)
    public TextInputLayout textInputLayout;

    @BindView(R.id.general_et_text)
    public TextInputEditText textEditText;

    @BindView(R.id.general_rg_size)
    public RadioGroup sizeRadioGroup;

    @BindString(R.string.hint_text)
    public String text;

    @BindString(R.string.hint_phone)
    public String phone;

    @BindString(R.string.hint_website)
    public String web;

    @BindString(R.string.hint_email)
    public String mail;

    @BindString(R.string.error_enter_text)
    public String enterText;

    @BindString(R.string.error_enter_phone)
    public String enterPhone;

    @BindString(R.string.error_enter_valid_phone)
    public String enterValidPhone;

    @BindString(R.string.error_enter_url)
    public String enterUrl;

    @BindString(R.string.error_enter_valid_url)
    public String enterValidUrl;

    @BindString(R.string.error_enter_mail)
    public String enterMail;

    @BindString(R.string.error_enter_valid_mail)
    public String enterValidMail;

    /**
     * The only path shown that sets the type: newInstance(QrType.EMAIL) stores "email" under
     * "fragType".
     */
    @NonNull
    public static GeneralGeneratorFragment newInstance(@NonNull QrType type) {

        GeneralGeneratorFragment fragment = new GeneralGeneratorFragment();

        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate(Bundle).
        bundle.putString("fragType", type.value);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Arguments are kept across recreation, so fragType is restored from them here rather than
        // from savedInstanceState.
        if (getArguments() != null)
            fragType = getArguments().getString("fragType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_generator_general, container, false);
        // Binds views and strings; setUpView and the click handler both depend on this having run.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setUpView() {

        // Compared by string value; a value matching no branch leaves the input type and messages
        // untouched and hint null.
        if (fragType.equals(QrType.TEXT.value)) {
            // Text keeps the default input type and allows up to five lines.
            textEditText.setMaxLines(5);
            hint = text;
            errorMessage = enterText;
        } else if (fragType.equals(QrType.PHONE.value)) {
            textEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            textEditText.setMaxLines(1);
            hint = phone;
            errorMessage = enterPhone;
            errorValidMessage = enterValidPhone;
        } else if (fragType.equals(QrType.WEB_SITE.value)) {
            textEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            textEditText.setMaxLines(1);
            hint = web;
            errorMessage = enterUrl;
            errorValidMessage = enterValidUrl;
        } else if (fragType.equals(QrType.EMAIL.value)) {
            textEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            textEditText.setMaxLines(1);
            hint = mail;
            errorMessage = enterMail;
            errorValidMessage = enterValidMail;
        }

        textInputLayout.setHint(hint);

        // Any edit removes a shown error, so the message from the last failed click disappears as
        // soon as the user changes the input.
        Disposable textWatcherDisposable = UiHelpers.textChanges(textEditText)
                .subscribe(sequence -> {
                    if (textInputLayout.isErrorEnabled()) {
                        textInputLayout.setErrorEnabled(false);
                    }
                });

        // Throws with a fixed message when the group was not bound.
        if (sizeRadioGroup == null) {
            throw new NullPointerException("view == null");
        }
        // Each checked id maps to one QrSize; an id outside the four cases leaves the current size
        // unchanged.
        Disposable sizeDisposable = new RadioGroupCheckedObservable(sizeRadioGroup).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.general_rb_size_1000:
                    sizeWidth = QrSize.SIZE_1000.width;
                    sizeHeight = QrSize.SIZE_1000.height;
                    break;
                case R.id.general_rb_size_1500:
                    sizeWidth = QrSize.SIZE_1500.width;
                    sizeHeight = QrSize.SIZE_1500.height;
                    break;
                case R.id.general_rb_size_2000:
                    sizeWidth = QrSize.SIZE_2000.width;
                    sizeHeight = QrSize.SIZE_2000.height;
                    break;
                case R.id.general_rb_size_500:
                    sizeWidth = QrSize.SIZE_500.width;
                    sizeHeight = QrSize.SIZE_500.height;
                    break;
            }
        });

        // Both subscriptions are collected so that onDestroyView() can dispose them along with the view.
        disposables.addAll(textWatcherDisposable, sizeDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings first, then disposes the subscriptions; clear() lets the next
        // setUpView fill the same CompositeDisposable again.
        unbinder.unbind();
        disposables.clear();
    }
}
