/*
 * ViewPager adapter over a fixed list of prebuilt views. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, which is why
 * isViewFromObject is a plain identity check. destroyItem removes the view again.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the welcome screen: each page is a view inflated beforehand.
 */
public class WelcomePagerAdapter extends PagerAdapter {

    public List<View> pageViews;

    public WelcomePagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }
}
