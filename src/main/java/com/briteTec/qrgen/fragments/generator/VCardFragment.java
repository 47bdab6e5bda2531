/*
 * Contact-card generator screen. setUpView attaches a watcher to each of the seven text fields
 * that clears that field's error on edit, and tracks the chosen size from the radio group. The
 * generate click checks name, email and phone in that order, builds a VCard from all seven fields,
 * and encodes its string form into a UTF-8 QR bitmap at the chosen size for showQrDialog.
 * Subscriptions and view bindings are released together in onDestroyView.
 */
package com.briteTec.qrgen.fragments.generator;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment;

import app.ui.UiHelpers;
import com.google.zxing.EncodeHintType;

import app.rx.view.RadioGroupCheckedObservable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.glxn.qrgen.core.image.ImageType;
import net.glxn.qrgen.core.vcard.VCard;

/**
 * Also implements View.OnClickListener; onClick is the generate handler, tagged with the generate
 * button's id.
 */
public class VCardFragment extends BaseGeneratorFragment implements View.OnClickListener{

    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created before it
     * is destroyed.
     */
    public Unbinder unbinder;
    /**
     * Cleared, not disposed, when the view is destroyed, so it can collect the next view's
     * subscriptions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stay at 500 until the radio group reports its checked id; unlike the general screen there is
     * no argument-based setup.
     */
    public int sizeWidth = QrSize.SIZE_500.width;
    public int sizeHeight = QrSize.SIZE_500.height;

    @BindView(R.id.vcard_txt_input_name)
    public TextInputLayout nameInputLayout;

    @BindView(R.id.vcard_txt_input_mail)
    public TextInputLayout mailInputLayout;

    @BindView(R.id.vcard_txt_input_address)
    public TextInputLayout addressInputLayout;

    @BindView(R.id.vcard_txt_input_title)
    public TextInputLayout titleInputLayout;

    @BindView(R.id.vcard_txt_input_company)
    public TextInputLayout companyInputLayout;

    @BindView(R.id.vcard_txt_input_phone)
    public TextInputLayout phoneInputLayout;

    @BindView(R.id.vcard_txt_input_url)
    public TextInputLayout urlInputLayout;

    @BindView(R.id.vcard_et_name)
    public TextInputEditText nameEditText;

    @BindView(R.id.vcard_et_mail)
    public TextInputEditText mailEditText;

    @BindView(R.id.vcard_et_address)
    public TextInputEditText addressEditText;

    @BindView(R.id.vcard_et_title)
    public TextInputEditText titleEditText;

    @BindView(R.id.vcard_et_company)
    public TextInputEditText companyEditText;

    @BindView(R.id.vcard_et_phone)
    public TextInputEditText phoneEditText;

    @BindView(R.id.vcard_et_url)
    public TextInputEditText urlEditText;

    @BindView(R.id.vcard_rg_size)
    public RadioGroup sizeRadioGroup;

    /**
     * Only three error strings: address, title, company and url are never validated, so their
     * layouts never get an error from onClick.
     */
    @BindString(R.string.error_enter_name)
    public String errorName;

    @BindString(R.string.error_enter_mail)
    public String errorMail;

    @BindString(R.string.error_enter_phone)
    public String errorPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflates the form and binds the views and strings that setUpView and onClick both
        // require.
        View rootView = inflater.inflate(R.layout.fragment_vcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setUpView() {
        // Seven near-identical watchers; each listens to one edit text and turns off the error
        // only on its own layout, so editing one field leaves the other fields' errors visible.
        Disposable nameWatcherDisposable = UiHelpers.textChanges(nameEditText)
                .subscribe(sequence -> {
                    if (nameInputLayout.isErrorEnabled()) {
                        nameInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable mailWatcherDisposable = UiHelpers.textChanges(mailEditText)
                .subscribe(sequence -> {
                    if (mailInputLayout.isErrorEnabled()) {
                        mailInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable addressWatcherDisposable = UiHelpers.textChanges(addressEditText)
                .subscribe(sequence -> {
                    if (addressInputLayout.isErrorEnabled()) {
                        addressInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable titleWatcherDisposable = UiHelpers.textChanges(titleEditText)
                .subscribe(sequence -> {
                    if (titleInputLayout.isErrorEnabled()) {
                        titleInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable companyWatcherDisposable = UiHelpers.textChanges(companyEditText)
                .subscribe(sequence -> {
                    if (companyInputLayout.isErrorEnabled()) {
                        companyInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable phoneWatcherDisposable = UiHelpers.textChanges(phoneEditText)
                .subscribe(sequence -> {
                    if (phoneInputLayout.isErrorEnabled()) {
                        phoneInputLayout.setErrorEnabled(false);
                    }
                });

        Disposable urlWatcherDisposable = UiHelpers.textChanges(urlEditText)
                .subscribe(sequence -> {
                    if (urlInputLayout.isErrorEnabled()) {
                        urlInputLayout.setErrorEnabled(false);
                    }
                });

        // Collected before the size subscription exists; the later add brings the total in
        // disposables to eight.
        disposables.addAll(nameWatcherDisposable, mailWatcherDisposable, addressWatcherDisposable,
                titleWatcherDisposable, companyWatcherDisposable, phoneWatcherDisposable,
                urlWatcherDisposable);

        // Throws with a fixed message when the group was not bound.
        if (sizeRadioGroup == null) {
            throw new NullPointerException("view == null");
        }
        // Maps each checked id to a QrSize; any other id keeps the current size.
        Disposable sizeDisposable = new RadioGroupCheckedObservable(sizeRadioGroup).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.vcard_rb_size_1000:
                    sizeWidth = QrSize.SIZE_1000.width;
                    sizeHeight = QrSize.SIZE_1000.height;
                    break;
                case R.id.vcard_rb_size_1500:
                    sizeWidth = QrSize.SIZE_1500.width;
                    sizeHeight = QrSize.SIZE_1500.height;
                    break;
                case R.id.vcard_rb_size_2000:
                    sizeWidth = QrSize.SIZE_2000.width;
                    sizeHeight = QrSize.SIZE_2000.height;
                    break;
                case R.id.vcard_rb_size_500:
                    sizeWidth = QrSize.SIZE_500.width;
                    sizeHeight = QrSize.SIZE_500.height;
                    break;
            }
        });

        disposables.add(sizeDisposable);
    }

    /**
     * The else-if chain stops at the first failure, so one click shows at most one error; with an
     * empty name, email and phone are not checked at all.
     */
    @OnClick(R.id.vcard_btn_generate)
    @Override
    public void onClick(View v) {

        boolean p = true;
        if (UiHelpers.isEmpty(nameEditText)) {
            nameInputLayout.setError(errorName);
            p = false;
        } else
        if (!Patterns.EMAIL_ADDRESS.matcher(mailEditText.getText().toString()).matches()) {
             // Reached only with a non-empty name; an empty email also fails the pattern, so
             // errorMail covers both a missing and a malformed address.
             mailInputLayout.setError(errorMail);
             p = false;
        } else
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneEditText.getText().toString())) {
             // Same isGlobalPhoneNumber rule as the phone screen: an optional plus, then digits,
             // dots and dashes only.
             phoneInputLayout.setError(errorPhone);
             p = false;
        }

        if (p) {
            // Only the name goes to the constructor; the optional fields are passed to their
            // setters even when empty.
            VCard vCardString = new VCard(nameEditText.getText().toString());
            vCardString.setEmail(mailEditText.getText().toString());
            vCardString.setAddress(addressEditText.getText().toString());
            vCardString.setTitle(titleEditText.getText().toString());
            vCardString.setCompany(companyEditText.getText().toString());
            vCardString.setPhoneNumber(phoneEditText.getText().toString());
            vCardString.setWebsite(urlEditText.getText().toString());

            // The card's string form is the text that gets encoded, with a UTF-8 character set
            // hint for any non-ASCII characters in the fields.
            j.a.a.a.b qrGenerator = new j.a.a.a.b(vCardString.toString());
            qrGenerator.c = sizeWidth;
            qrGenerator.d = sizeHeight;
            qrGenerator.a_4.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            ImageType imageType = ImageType.PNG;

            Bitmap qrBitmap = qrGenerator.a();
            showQrDialog(qrBitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before the watchers are disposed; clear() keeps the container
        // reusable for the next view.
        unbinder.unbind();
        disposables.clear();
    }
}
