package com.cylatra.lib.allforone.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages change by fading in place instead of sliding.
 */
public class FadePagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
