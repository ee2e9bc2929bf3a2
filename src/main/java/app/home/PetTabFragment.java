/*
 * Shows the adoption section with a city picker, a search button and a tab strip over a pager. The
 * selected city lives in static fields, so it is shared across instances. It is loaded from saved
 * settings when the view is built and changed through setCity, which also saves it and reloads the
 * pages. The adapter's finishUpdate copies a swiped position into currentTab and restyles the
 * tabs, while a tap sets currentTab before moving the pager.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.activity.dravodor.PetSearchActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.adopt.ui.AdoptIndexFragment;
import app.adopt.ui.FensavelFragment2;
import app.adopt.ui.PetBuyIndexFragment;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

//待领养页碎
public class PetTabFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public UserInfo userInfo;

    public TextView adoptTabText, sellTabText, cityNameText;
    public RelativeLayout adoptTabWrap, sellTabWrap, cityButton;
    public ImageView searchButton;

    public View adoptIndicator, sellIndicator;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public PetPagerAdapter pagerAdapter;

    public AdoptIndexFragment adoptFragment;
    public PetBuyIndexFragment sellFragment;
    public FensavelFragment2 fensavelFragment;

    /**
     * Defaults used until initCity reads the saved values. Because they are static, they keep the
     * last chosen city for the whole process.
     */
    public static String cityCode = "021";
    public static String cityName = "上海";
    public int currentTab = 0;

    /**
     * Does nothing when the code is unchanged, so picking the same city again causes no reload or
     * save. The view must already be bound, because this writes to cityNameText.
     */
    public void setCity(String city_code, String qcity_name) {
        if (!cityCode.equals(city_code)) {
            cityCode = city_code;
            cityName = qcity_name;
            cityNameText.setText(qcity_name);
            // Only pages that exist are reloaded; a null page is skipped.
            if (adoptFragment != null) adoptFragment.reload();
            if (sellFragment != null) sellFragment.resetAndReload();
            //设置默认城市
            ActivityUtils.getInstance().saveCityCode(city_code);
            ActivityUtils.getInstance().saveCityName(qcity_name);
        }

    }

    /**
     * 初始化相关界面数据
     */
    private void initCity() {
        // init must run before getInstance is used below.
        ActivityUtils.init(getActivity());
        cityCode = ActivityUtils.getInstance().getCityCode();
        // An empty saved code falls back to "021". An empty saved name keeps the current static
        // name, so the label then shows whatever name was last set.
        if (cityCode.equals("")) {
            cityCode = "021";
        }
        String name = ActivityUtils.getInstance().getCityName();
        if (!name.equals("")) {
            cityName = name;
        }
        cityNameText.setText(cityName);
    }


    private void initPager() {
        // After the system recreates this tab its pager shows the restored page, not a new one
        adoptFragment = (AdoptIndexFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        if (adoptFragment == null) {
            adoptFragment = new AdoptIndexFragment();
        }
        fragments.add(adoptFragment);
        pagerAdapter = new PetPagerAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab, true);
    }

    class PetPagerAdapter extends FragmentPagerAdapter {
        public PetPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        /**
         * After a tap currentTab already matches, so only a swipe passes this check. It then
         * restyles the tabs and passes zero codes and null data to the page's onActivityResult.
         */
        @Override
        public void finishUpdate(ViewGroup viewGroup) {

            super.finishUpdate(viewGroup);
            if (viewPager.getCurrentItem() == currentTab) {
                return;
            }
            currentTab = viewPager.getCurrentItem();
            refreshTabs(PetTabFragment.this);
            fragments.get(currentTab).onActivityResult(0, 0, null);

        }
    }

    //刷新标签样式
    public static void refreshTabs(PetTabFragment home) {
        home.applyTabStyles();
    }


    /**
     * Both tabs are reset first; index 0 then bolds the sell tab and index 1 the adopt tab, and
     * any other value leaves both plain.
     */
    private void applyTabStyles() {
        adoptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        sellTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        adoptIndicator.setVisibility(View.GONE);
        sellIndicator.setVisibility(View.GONE);
        if (currentTab == 1) {
            adoptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            adoptIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 0) {
            sellTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            sellIndicator.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city:

                // Started from the host activity with request code 1002, so the result goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(new Intent(context, CityChooseActivity.class).putExtra("is_show_shop", true), 1002);
                break;
            case R.id.btn_search:
                startActivity(new Intent(context, PetSearchActivity.class));
                break;
            case R.id.wrap_tab_adopt:
                // currentTab is set before the pager moves, so finishUpdate sees no change and
                // does not restyle a second time.
                if (currentTab != 1) {
                    currentTab = 1;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_sell:
                if (currentTab != 0) {
                    currentTab = 0;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_adopt, container, false);
        bindViews(v);
        // The order matters: bindViews finds cityNameText and viewPager, initCity writes the city
        // label, and initPager fills the pager.
        initCity();
        initPager();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    private void bindViews(View v) {
        context = getActivity();
        userInfo = YMApplication.getInstance().getUserInfo();
        adoptTabText = (TextView) v.findViewById(R.id.tv_tab_adopt);
        sellTabText = (TextView) v.findViewById(R.id.tv_tab_sell);
        adoptTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_adopt);
        sellTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_sell);

        adoptIndicator = v.findViewById(R.id.view_adopt);
        sellIndicator = v.findViewById(R.id.view_sell);

        cityButton = (RelativeLayout) v.findViewById(R.id.rl_city);
        cityButton.setOnClickListener(this);
        searchButton = (ImageView) v.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        cityNameText = (TextView) v.findViewById(R.id.tv_city_name);

        adoptTabWrap.setOnClickListener(this);
        sellTabWrap.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
