/*
 * Hosts the QR generator as five pager pages and hands the activity's shared tab layout to that
 * pager. onCreateView finds the pager, setUpView then fills it through GeneratorPagerAdapter and
 * ties the tabs to it, and onDestroyView hides the tabs again so the same tab layout stays hidden
 * on other screens. When ads are on, a layout listener keeps the pager's bottom clear of the
 * banner, and GeneratorTest checks that the resulting bottom margin equals the banner's height.
 */
package com.briteTec.qrgen.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.base.BaseGeneratorFragment.QrType;
import com.briteTec.qrgen.fragments.generator.GeneralGeneratorFragment;
import com.briteTec.qrgen.fragments.generator.VCardFragment;

import app.ui.adapter.ContextBoundAdapter;
import app.ui.layout.PagerLayoutListener;
import app.ui.layout.base.BaseMainFragment;
import app.ui.state.SharedState;

/**
 * The generator tabs: text, phone, website, email and contact card, shown in MainScreen's tab
 * layout while this fragment's view exists.
 */
public class GeneratorFragment extends BaseMainFragment {

    public ViewPager pager;

    /**
     * Reaches the base class's ad view tree observer through a static call, for code that holds
     * only this fragment.
     */
    public static ViewTreeObserver getTreeObserver(GeneratorFragment fragment) {
        return fragment.getAdViewTreeObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_generator, container, false);
        pager = rootView.findViewById(R.id.generator_pager);

        return rootView;
    }

    @Override
    public void setUpView() {
        // The child fragment manager owns the pages, since they live inside this fragment rather
        // than directly in the activity's container.
        pager.setAdapter(new GeneratorPagerAdapter(getChildFragmentManager(), activity));
        // The tabs take their count and titles from the adapter's getCount and getPageTitle.
        getTabLayout().setupWithViewPager(pager);
        getTabLayout().setVisibility(View.VISIBLE);

        // While ads show, the pager keeps clear of the banner.
        if (!SharedState.getInstance().enabled) {
            pager.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getTabLayout().setVisibility(View.GONE);
    }

    public static class GeneratorPagerAdapter extends ContextBoundAdapter {

        public GeneratorPagerAdapter(FragmentManager fm, Context context) {
            super(fm, context);
        }

        @Override
        public int getCount() {
            // Must agree with the switch cases in getItem and getPageTitle: positions 0 to 3 are
            // the general pages and 4 falls to default, the contact card. GeneratorTest's page
            // helper relies on this order.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return GeneralGeneratorFragment.newInstance(QrType.TEXT);
                case 1:
                    return GeneralGeneratorFragment.newInstance(QrType.PHONE);
                case 2:
                    return GeneralGeneratorFragment.newInstance(QrType.WEB_SITE);
                case 3:
                    return GeneralGeneratorFragment.newInstance(QrType.EMAIL);
                default:
                    return new VCardFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.tab_text);
                case 1:
                    return context.getString(R.string.tab_phone);
                case 2:
                    return context.getString(R.string.tab_website);
                case 3:
                    return context.getString(R.string.tab_email);
                default:
                    return context.getString(R.string.tab_vcard);
            }
        }
    }
}
