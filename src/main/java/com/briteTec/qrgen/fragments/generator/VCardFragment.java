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

import f.d.b.b.g0.h_2;
import f.d.c.e_2;

/**
 * Contact-card screen. It collects seven fields, validates name, mail and phone, and encodes the
 * generated vCard string.
 */
public class VCardFragment extends BaseGeneratorFragment implements View.OnClickListener{

    public Unbinder unbinder;
    public final g.c.h.a disposables = new g.c.h.a();

    /**
     * The size stays at 500 px until a different radio button is checked.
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
     * Only name, mail and phone have error strings. Address, title, company and URL are never
     * validated.
     */
    @BindString(R.string.error_enter_name)
    public String errorName;

    @BindString(R.string.error_enter_mail)
    public String errorMail;

    @BindString(R.string.error_enter_phone)
    public String errorPhone;

    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_vcard, container, false);
        unbinder = ButterKnife.a(this, rootView);

        return rootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setUpView() {
        // Each watcher clears the error on its own field's layout when that field is edited.
        // Layouts and edit texts pair by field name.
        g.c.h.b nameWatcherDisposable = h_2.b(nameEditText)
                .a(sequence -> {
                    if (nameInputLayout.f_4.l) {
                        nameInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b mailWatcherDisposable = h_2.b(mailEditText)
                .a(sequence -> {
                    if (mailInputLayout.f_4.l) {
                        mailInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b addressWatcherDisposable = h_2.b(addressEditText)
                .a(sequence -> {
                    if (addressInputLayout.f_4.l) {
                        addressInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b titleWatcherDisposable = h_2.b(titleEditText)
                .a(sequence -> {
                    if (titleInputLayout.f_4.l) {
                        titleInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b companyWatcherDisposable = h_2.b(companyEditText)
                .a(sequence -> {
                    if (companyInputLayout.f_4.l) {
                        companyInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b phoneWatcherDisposable = h_2.b(phoneEditText)
                .a(sequence -> {
                    if (phoneInputLayout.f_4.l) {
                        phoneInputLayout.setErrorEnabled(false);
                    }
                });

        g.c.h.b urlWatcherDisposable = h_2.b(urlEditText)
                .a(sequence -> {
                    if (urlInputLayout.f_4.l) {
                        urlInputLayout.setErrorEnabled(false);
                    }
                });

        // The size subscription is added separately, after the radio group null check.
        disposables.a(nameWatcherDisposable, mailWatcherDisposable, addressWatcherDisposable,
                titleWatcherDisposable, companyWatcherDisposable, phoneWatcherDisposable,
                urlWatcherDisposable);

        // Fails early with a clear message rather than inside the subscription.
        if (sizeRadioGroup == null) {
            throw new NullPointerException("view == null");
        }
        // A checked ID outside these four cases keeps the previously chosen size.
        g.c.h.b sizeDisposable = new f.e.a.b.a(sizeRadioGroup).a(checkedId -> {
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

        disposables.a(sizeDisposable);
    }

    /**
     * Handles the generate button. It builds a QR only when all three checks pass.
     */
    @OnClick(R.id.contact_btn_generate)
    @Override
    public void onClick(View v) {

        boolean p = true;
        // The checks are chained, so only the first failure is shown. For example, an empty name
        // with a bad mail shows only the name error.
        if (h_2.a(nameEditText)) {
            nameInputLayout.setError(errorName);
            p = false;
        } else
        if (!Patterns.EMAIL_ADDRESS.matcher(mailEditText.getText().toString()).matches()) {
             mailInputLayout.setError(errorMail);
             p = false;
        } else
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneEditText.getText().toString())) {
             phoneInputLayout.setError(errorPhone);
             p = false;
        }

        if (p) {
            // The fields that are not checked are passed through as typed, possibly as empty
            // strings.
            j.a.a.b.b.a vCardString = new j.a.a.b.b.a(nameEditText.getText().toString());
            vCardString.e = mailEditText.getText().toString();
            vCardString.f = addressEditText.getText().toString();
            vCardString.c = titleEditText.getText().toString();
            vCardString.b = companyEditText.getText().toString();
            vCardString.d = phoneEditText.getText().toString();
            vCardString.g = urlEditText.getText().toString();

            // Encodes the assembled vCard text at the chosen size, with the character set set to
            // UTF-8.
            j.a.a.a.b qrGenerator = new j.a.a.a.b(vCardString.a());
            qrGenerator.c = sizeWidth;
            qrGenerator.d = sizeHeight;
            qrGenerator.a_4.put(e_2.CHARACTER_SET, "UTF-8");
            j.a.a.b.a.a imageType = j.a.a.b.a.a.PNG;

            Bitmap qrBitmap = qrGenerator.a();
            showQrDialog(qrBitmap);
        }
    }

    @Override
    public void y() {
        super.y();
        // Releases the bound views, then stops all eight subscriptions.
        unbinder.a();
        disposables.a();
    }
}
