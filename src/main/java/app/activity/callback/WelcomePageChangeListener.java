/*
 * Updates the welcome pager's dot indicators so that only the selected page's circle uses the main
 * icon and all the others are grey.
 */
package app.activity.callback;

import android.support.v4.view.ViewPager;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.WelcomeActivity;

public class WelcomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final WelcomeActivity activity;

    public WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

        for (int i = 0; i < activity.circleViews.size(); i++) {
            if (i != position) {
                activity.circleViews.get(i).setImageResource(R.drawable.icon_circle_grey);
            }
        }

        // Position must be below circleViews.size(), or get throws IndexOutOfBoundsException.
        activity.circleViews.get(position).setImageResource(R.drawable.icon_circle_main);
    }
}
