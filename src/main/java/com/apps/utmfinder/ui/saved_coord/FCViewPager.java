/*
 * Lets swipe paging be switched off while the pager keeps working otherwise. When the flag is
 * false, both touch hooks return false before reaching ViewPager, so a drag neither takes touches
 * from the children nor moves a page.
 */
package com.apps.utmfinder.ui.saved_coord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging by swipe can be turned off. The tab strip still changes pages.
 */
public class FCViewPager extends ViewPager {
    /**
     * Starts true, so the pager acts as a plain ViewPager until setEnableSwipe(false) is called.
     */
    private boolean enableSwipe = true;

    public FCViewPager(Context context) {
        super(context);
    }

    public FCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: with swipe off, super is never called, so ViewPager never starts
        // tracking a drag.
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }
}
