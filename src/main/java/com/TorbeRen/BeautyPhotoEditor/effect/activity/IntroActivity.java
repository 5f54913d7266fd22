/*
 * Runs a four-page onboarding pager in which each page is a layout inflated on demand from the
 * layouts array. The skip and next buttons both move forward one page, and from the last page they
 * open FrecklesHomeActivity and finish. The page-change listener relabels the skip button "START"
 * on the last page and "NEXT" elsewhere. onCreate must fill layouts before attaching the adapter,
 * because the adapter's count and pages and the listener's last-page check all read that array.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.TorbeRen.BeautyPhotoEditor.effect.R;

import base.PrefManager;

public class IntroActivity extends AppCompatActivity {
    private IntroPagerAdapter adapter;
    private LinearLayout dotsLayout;
    private int[] layouts;
    private TextView nextButton;
    private PrefManager prefManager;
    private TextView skipButton;
    private ViewPager viewPager;

    /**
     * Labels change only when a page is selected, so the first page keeps the label the layout
     * gave it until the user moves.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // With four layouts, only position 3 counts as the last page.
            if (position == IntroActivity.this.layouts.length - 1) {
                IntroActivity.this.skipButton.setText("START");
            } else {
                IntroActivity.this.skipButton.setText("NEXT");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Finishing removes the intro, so back from home does not return to it.
     */
    private void launchHome() {
        startActivity(new Intent(this, FrecklesHomeActivity.class));
        finish();
    }

    /**
     * On the last page (index 3), getNextItem(1) returns 4, which equals layouts.length and makes
     * the buttons launch home instead of paging.
     */
    private int getNextItem(int offset) {
        return viewPager.getCurrentItem() + offset;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intro);
        prefManager = new PrefManager(this);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        // Page order follows this array. Adding a layout also changes the page count and the index
        // treated as last.
        layouts = new int[]{R.layout.welcome_freckles, R.layout.happies_freckles, R.layout.make_up_freckles, R.layout.action_freckles};
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on page 1, nextItem is 2, which is below 4, so the pager moves to page
                // 2.
                int nextItem = getNextItem(1);
                if (nextItem < layouts.length) {
                    viewPager.setCurrentItem(nextItem);
                } else {
                    launchHome();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nextItem = getNextItem(1);
                if (nextItem < layouts.length) {
                    viewPager.setCurrentItem(nextItem);
                } else {
                    launchHome();
                }
            }
        });
        adapter = new IntroPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * An inner class, so it reads the outer activity's layouts array directly.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false and then calling addView keeps the single add that
            // the pager expects here.
            View page = inflater.inflate(layouts[position], viewGroup, false);
            viewGroup.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            // Removes the same view that instantiateItem added and returned as the key.
            viewGroup.removeView((View) obj);
        }
    }
}
