/*
 * Shows three onboarding pages in a ViewPager2 that is built in code rather than inflated from a
 * layout, and closes itself through the adapter's callback.
 */
package com.belrorex.iconify2;

import app.emoji.ActionAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

public final class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ViewPager2 pager = new ViewPager2(this);
        setContentView(pager);

        // Pages appear in array order.
        int[] layouts = {
            R.layout.onboarding_page_1,
            R.layout.onboarding_page_2,
            R.layout.onboarding_page_3
        };

        // The callback finishes this activity, which removes it from the back stack.
        pager.setAdapter(new ActionAdapter(layouts, (v) -> {
            finish();
            return null;
        }));
    }
}
