/*
 * Loads the base fragment's seven dialog strings from resources into its public fields. No views
 * are bound, so unbind has nothing to release.
 */
package com.briteTec.qrgen.fragments.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.briteTec.qrgen.R;

public class BaseGeneratorFragment_ViewBinding implements Unbinder {

    @SuppressWarnings("unused")
    @Deprecated
    public BaseGeneratorFragment_ViewBinding(BaseGeneratorFragment target, View source) {
        // Only the view's context is needed, because the bindings are resource strings.
        this(target, source.getContext());
    }

    public BaseGeneratorFragment_ViewBinding(BaseGeneratorFragment target, Context context) {
        Resources res = context.getResources();
        target.dialogTitle = res.getString(R.string.dialog_title);
        target.save = res.getString(R.string.save);
        target.dismiss = res.getString(R.string.dismiss);
        target.share = res.getString(R.string.share);
        target.error = res.getString(R.string.error_msg);
        target.saveMsg = res.getString(R.string.save_msg);
        target.ok = res.getString(R.string.ok);
    }

    @Override
    public void unbind() {
        // no-op
    }
}
