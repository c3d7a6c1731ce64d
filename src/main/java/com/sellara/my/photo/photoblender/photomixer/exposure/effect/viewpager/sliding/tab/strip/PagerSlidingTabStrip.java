/*
 * A horizontally scrolling strip that builds one text tab per adapter page, turns taps on a tab
 * into page changes, and turns page changes into tab selection. setViewPager registers a page
 * listener, rebuilds the tabs from the adapter and then selects the pager's current item.
 * selectTab records currentPosition, dims the other tabs, scrolls the chosen tab toward the centre
 * and invalidates, so that onDraw paints the underline under it. setTypeface restyles the existing
 * tabs and is also kept for tabs built later, so it can be called before or after setViewPager.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.sliding.tab.strip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, one per page title: a tap on a tab shows its page, and the tab of
 * the page shown is marked with a line under it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, holding the tabs in page order, so a child's index equals its
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page whose tab gets the underline; onDraw reads it, and only selectTab writes it.
     */
    private int currentPosition = 0;
    /**
     * Kept along with the style below so that tabs built by a later setViewPager get the typeface
     * set earlier.
     */
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's full width even when the tabs together are
        // narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and without this the underline would never be
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.WHITE);
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager's page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        // Swipes and tab taps both end in onPageSelected, so the selection follows either one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tabsContainer.removeAllViews();
        // The pager must already have an adapter; with zero pages no tabs are built and onDraw
        // draws nothing.
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(Color.WHITE);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp converted to pixels: at a display density of 2.0 this is 24 px of padding on
            // each side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            // Final copy of the loop index for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the starting page, because the listener only hears of later changes.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Typeface and style of every tab's title, now and for tabs made later.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        // The cast holds because setViewPager only ever adds TextViews to the container.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTypeface(typeface, style);
        }
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
            // The chosen tab is fully opaque and every other tab is drawn at 60% opacity.
            tabsContainer.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        // getChildAt gives null for a position with no tab, for example before any tabs exist.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scroll target that centres the tab: with a tab at left 500, width 100 and a strip
            // width of 400, this is 500 - 200 + 50 = 350, clamped to 0 for tabs near the start.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2), 0);
        }
        // Requests a redraw so onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // The line under the tab of the page shown.
        float lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // Spans exactly the selected tab's left and right edges and sits flush with the bottom of
        // the strip.
        canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
