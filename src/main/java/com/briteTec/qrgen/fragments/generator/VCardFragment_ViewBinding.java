/*
 * Connects a VCardFragment to its inflated layout: the constructor finds seven text input layouts,
 * seven edit texts and a radio group by id and stores them straight into the fragment's fields,
 * wires the generate button to the fragment's onClick, and loads three error messages from
 * resources. unbind reverses this once, clearing those view fields and the button listener. The
 * binding needs a source view whose layout already holds every id, and unbind may run at most
 * once.
 */
package com.briteTec.qrgen.fragments.generator;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VCardFragment_ViewBinding extends BaseGeneratorFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a second call.
   */
  public VCardFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  public View generateButton;

  public VCardFragment_ViewBinding(final VCardFragment target, View source) {
    // Hands the fragment and the source view's context to the base binding before any field of
    // this class is filled.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, quoting the
    // field description, so a layout change fails here rather than later as a null view.
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_name, "field 'nameInputLayout'", TextInputLayout.class);
    target.mailInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_mail, "field 'mailInputLayout'", TextInputLayout.class);
    target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_address, "field 'addressInputLayout'", TextInputLayout.class);
    target.titleInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_title, "field 'titleInputLayout'", TextInputLayout.class);
    target.companyInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_company, "field 'companyInputLayout'", TextInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_phone, "field 'phoneInputLayout'", TextInputLayout.class);
    target.urlInputLayout = Utils.findRequiredViewAsType(source, R.id.vcard_txt_input_url, "field 'urlInputLayout'", TextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_name, "field 'nameEditText'", TextInputEditText.class);
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_mail, "field 'mailEditText'", TextInputEditText.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_address, "field 'addressEditText'", TextInputEditText.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_title, "field 'titleEditText'", TextInputEditText.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_company, "field 'companyEditText'", TextInputEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_phone, "field 'phoneEditText'", TextInputEditText.class);
    target.urlEditText = Utils.findRequiredViewAsType(source, R.id.vcard_et_url, "field 'urlEditText'", TextInputEditText.class);
    target.sizeRadioGroup = Utils.findRequiredViewAsType(source, R.id.vcard_rg_size, "field 'sizeRadioGroup'", RadioGroup.class);
    // A plain lookup without a cast, since only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.vcard_btn_generate, "method 'onClick'");
    generateButton = view;
    // The debouncing listener drops a repeat click arriving before the previous one is handled, so
    // a burst of taps runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the source view's context, so the error texts follow that context's
    // configuration such as locale.
    target.errorName = res.getString(R.string.error_enter_name);
    target.errorMail = res.getString(R.string.error_enter_valid_mail);
    target.errorPhone = res.getString(R.string.error_enter_valid_phone);
  }

  @Override
  public void unbind() {
    VCardFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field wipes so any later call stops at the check above.
    this.target = null;

    target.nameInputLayout = null;
    target.mailInputLayout = null;
    target.addressInputLayout = null;
    target.titleInputLayout = null;
    target.companyInputLayout = null;
    target.phoneInputLayout = null;
    target.urlInputLayout = null;
    target.nameEditText = null;
    target.mailEditText = null;
    target.addressEditText = null;
    target.titleEditText = null;
    target.companyEditText = null;
    target.phoneEditText = null;
    target.urlEditText = null;
    target.sizeRadioGroup = null;

    // The anonymous listener captured target, so leaving it on the button would keep the fragment
    // reachable through the view.
    generateButton.setOnClickListener(null);
    generateButton = null;
  }
}
