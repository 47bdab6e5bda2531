/*
 * Inflates the fixed home layout into the main container; MainScreen shows it on start and when
 * back leaves another screen.
 */
package com.briteTec.qrgen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.briteTec.qrgen.R;

import app.ui.layout.base.BaseMainFragment;

/**
 * The first screen. Its layout text says what the app does and that the menu leads to the
 * generator and the scanner.
 */
public class HomeFragment extends BaseMainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void setUpView() {
        // The layout holds only static text, so there is nothing to set up.
    }
}
