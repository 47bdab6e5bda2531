/*
 * Binds GeneralGeneratorFragment's views, hint and error strings, and wires the generate button.
 * The click handler validates the single input according to the fragment's fragType, showing
 * errorMessage when the field is empty or errorValidMessage when the format is wrong. Only when
 * every check passes does it build a UTF-8 QR bitmap at the chosen size and pass it to
 * showQrDialog. unbind releases the view bindings once and then defers to the base binding.
 */
package com.briteTec.qrgen.fragments.generator;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.UiHelpers;
import com.google.zxing.EncodeHintType;

import net.glxn.qrgen.core.image.ImageType;

public class GeneralGeneratorFragment_ViewBinding extends BaseGeneratorFragment_ViewBinding {

    /**
     * Cleared by unbind, which also marks the binding as used up.
     */
    public GeneralGeneratorFragment target;

    public View generateButton;

    public GeneralGeneratorFragment_ViewBinding(GeneralGeneratorFragment target, View view) {

        // The base constructor loads the dialog strings using only the context.
        super(target, view.getContext());
        this.target = target;

        View view1;

        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view has another type.
        target.textInputLayout = Utils.findRequiredViewAsType(view, R.id.general_txt_input_text, "field 'textInputLayout'", TextInputLayout.class);
        target.textEditText = Utils.findRequiredViewAsType(view, R.id.general_et_text, "field 'textEditText'", TextInputEditText.class);
        target.sizeRadioGroup = Utils.findRequiredViewAsType(view, R.id.general_rg_size, "field 'sizeRadioGroup'", RadioGroup.class);
        view1 = Utils.findRequiredView(view, R.id.general_btn_generate, "method 'onClick'");
        generateButton = view1;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // quick double tap opens one dialog.
        generateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // p stays true unless a check fails; when fragType matches none of the branches,
                // every check is skipped and generation goes ahead.
                boolean p = true;
                if (target.fragType.equals(BaseGeneratorFragment.QrType.TEXT.value)) {
                    if (UiHelpers.isEmpty(target.textEditText)) {
                        target.textInputLayout.setError(target.errorMessage);
                        p = false;
                    }
                } else if (target.fragType.equals(BaseGeneratorFragment.QrType.PHONE.value)) {
                    // isGlobalPhoneNumber accepts an optional leading plus followed by digits,
                    // dots and dashes, so "+1-555-0100" passes while "555 0100" fails on the
                    // space.
                    if (UiHelpers.isEmpty(target.textEditText)) {
                        target.textInputLayout.setError(target.errorMessage);
                        p = false;
                    } else
                    if (!PhoneNumberUtils.isGlobalPhoneNumber(target.textEditText.getText().toString())) {
                        target.textInputLayout.setError(target.errorValidMessage);
                        p = false;
                    }
                } else if (target.fragType.equals(BaseGeneratorFragment.QrType.WEB_SITE.value)) {
                    // matches() needs the whole text to fit the pattern, so a URL with a trailing
                    // space is rejected.
                    if (UiHelpers.isEmpty(target.textEditText)) {
                        target.textInputLayout.setError(target.errorMessage);
                        p = false;
                    } else if (!Patterns.WEB_URL.matcher(target.textEditText.getText().toString()).matches()) {
                        target.textInputLayout.setError(target.errorValidMessage);
                        p = false;
                    }
                } else if (target.fragType.equals(BaseGeneratorFragment.QrType.EMAIL.value)) {
                    if (UiHelpers.isEmpty(target.textEditText)) {
                        target.textInputLayout.setError(target.errorMessage);
                        p = false;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(target.textEditText.getText().toString()).matches()) {
                        target.textInputLayout.setError(target.errorValidMessage);
                        p = false;
                    }
                }

                if (p) {
                    // The text is encoded as typed, with the chosen size and a UTF-8 character set
                    // hint.
                    j.a.a.a.b qrGenerator = new j.a.a.a.b(target.textEditText.getText().toString());
                    qrGenerator.c = target.sizeWidth;
                    qrGenerator.d = target.sizeHeight;
                    qrGenerator.a_4.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    ImageType imageType = ImageType.PNG;

                    Bitmap qrBitmap = qrGenerator.a();
                    target.showQrDialog(qrBitmap);
                }
            }
        });

        // Strings are loaded after the views; setUpView picks hint and errorMessage from them, so
        // all of them must be set by the end of this constructor.
        Resources res = view.getContext().getResources();
        target.text = res.getString(R.string.hint_text);
        target.phone = res.getString(R.string.hint_phone);
        target.web = res.getString(R.string.hint_website);
        target.mail = res.getString(R.string.hint_email);

        target.enterText = res.getString(R.string.error_enter_text);
        target.enterPhone = res.getString(R.string.error_enter_phone);
        target.enterValidPhone = res.getString(R.string.error_enter_valid_phone);
        target.enterUrl = res.getString(R.string.error_enter_url);
        target.enterValidUrl = res.getString(R.string.error_enter_valid_url);
        target.enterMail = res.getString(R.string.error_enter_mail);
        target.enterValidMail = res.getString(R.string.error_enter_valid_mail);
    }

    @Override
    public void unbind() {

        GeneralGeneratorFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.textEditText = null;
        target.sizeRadioGroup = null;

        // Removing the listener drops the button's reference to the handler, which holds target.
        generateButton.setOnClickListener(null);
        generateButton = null;

        super.unbind();
    }
}
