/*
 * Shows a one-time set of four welcome slides in a ViewPager, with a row of dots marking the
 * current page and Skip and Next buttons. A first-launch flag in PrefManager decides whether the
 * slides appear. launchNextScreen clears that flag and opens either Start_activity or the PIN
 * confirmation screen, depending on whether a PIN is stored. The page-change listener keeps the
 * dots and button labels in step with the visible slide, and SlidePagerAdapter inflates each slide
 * from the layouts array.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tormefen.idmanager.videodownloader.freevideodownload.Pinlock.ConfirmPinActivitySample;
import tormefen.idmanager.videodownloader.freevideodownload.PrefManager;
import tormefen.idmanager.videodownloader.freevideodownload.R;

public class Intro_Activity extends AppCompatActivity {

    public PrefManager prefManager;
    public ViewPager viewPager;
    public LinearLayout layoutDots;
    public Button skipButton, nextButton;
    public SlidePagerAdapter adapter;
    public TextView[] dots;
    public int[] layouts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        // The flag defaults to true, so a fresh install shows the slides; once launchNextScreen
        // has stored false, later launches move straight on.
        if (!prefManager.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            launchNextScreen();
            finish();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.intro_activity);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        layoutDots = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);
        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.wel_slide1,
                R.layout.wel_slide2,
                R.layout.wel_slide3,
                R.layout.wel_slide4};
        // Needs layouts set first, because the number of dots comes from its length.
        addDots(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        adapter = new SlidePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextScreen();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page if last page then launch next activity or start next intro slide
                // if last page move to next activity
                int current = viewPager.getCurrentItem() + 1;
                // On the last slide, index 3 of 4, current is 4, which is not below the length, so
                // Next leaves the intro.
                if (current < layouts.length) {
                    // move to next intro slide
                    viewPager.setCurrentItem(current);
                } else {
                    launchNextScreen();
                }
            }
        });
    }

    public final void launchNextScreen() {
        // commit writes synchronously, so the flag is stored before the next screen starts.
        prefManager.editor.putBoolean("IsFirstTimeLaunch", false);
        prefManager.editor.commit();

        // Stores the preferences in Start_activity's static field, where that class can read them.
        Start_activity.pinPreferences = getSharedPreferences("PinLockPrefs", MODE_PRIVATE);
        // An absent or empty pin opens Start_activity; any stored pin goes to
        // ConfirmPinActivitySample.
        startActivity(Start_activity.pinPreferences.getString("pin", "").equals("") ? new Intent(this, Start_activity.class)
                : new Intent(this, ConfirmPinActivitySample.class));
        finish();
    }

    /**
     * Rebuilds every dot on each page change. Both colour arrays are indexed by page, so each
     * needs at least as many entries as layouts; on page 2, all dots take colorsInactive[2] and
     * dot 2 then takes colorsActive[2].
     */
    public final void addDots(int currentPage) {

        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            layoutDots.addView(dots[i]);
        }
        // set current slide active color
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    // sliding to next page and show welcome slider
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int position) {

        }

        // Keeps the dots and buttons matched to the selected page. The last slide relabels Next to
        // Start and hides Skip; any other page restores both.
        public void onPageSelected(int position) {
            addDots(position); // Set current dot is active
            // Changing the next button text Next to start
            if (position == layouts.length - 1) {
                // when the last page of last is reached / change text to next - start
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                skipButton.setVisibility(View.VISIBLE);
                nextButton.setText(getString(R.string.next));
            }
        }
    };

    public class SlidePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;

        /**
         * Inflates without attaching and adds the view itself. The view is returned as the page
         * key, which isViewFromObject compares by identity and destroyItem removes.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = LayoutInflater.from(Intro_Activity.this);

            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
