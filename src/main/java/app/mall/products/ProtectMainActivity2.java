/*
 * Hosts a two-page ViewPager of protect fragments, with the tab headers kept in step from both
 * sides. Tab clicks set currentTab, restyle the tabs and move the pager. Swipes are caught in the
 * adapter's finishUpdate, which copies the pager's item into currentTab, restyles through
 * refreshTabStyles and calls the new page's onActivityResult. currentTab is the shared state, and
 * its values 0 and 1 match the order of fragments.
 */
package app.mall.products;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.protect.ProtectDonateFragment;
import app.protect.ProtectGroupFragment;
import app.protect.ProtectProjectFragment;

import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class ProtectMainActivity2 extends BaseActivity implements View.OnClickListener {
   /**
    * Index of the selected page, 0 or 1. onClick and finishUpdate write it; updateTabStyles and
    * selectPage read it.
    */
   public int currentTab = 0;
   public Context context;
   /**
    * Page 0 of fragments, selected by the rl_tab_all tab.
    */
   public ProtectProjectFragment allFragment;
   public ProtectDonateFragment progressFragment;
   /**
    * Page 1 of fragments, selected by the rl_tab_finish tab.
    */
   public ProtectGroupFragment finishFragment;
   /**
    * Pager pages in order. getCount and getItem read this list, so its order fixes which
    * currentTab value shows which fragment.
    */
   public List<Fragment> fragments = new ArrayList<>();
   public RelativeLayout tabAllLayout;
   public RelativeLayout tabProgressLayout;
   public RelativeLayout tabFinishLayout;
   public TextView tabAllText;
   public TextView tabProgressText;
   public TextView tabFinishText;
   /**
    * Indicators under each tab; updateTabStyles leaves at most one of them VISIBLE.
    */
   public View viewAll;
   public View viewProgress;
   public View viewFinish;
   public ViewPager viewPager;
   public ProtectMainActivity2.ProtectPagerAdapter pagerAdapter;

   // lets the pager adapter restyle the tabs after a swipe
   public static void refreshTabStyles(ProtectMainActivity2 activity) {
      activity.updateTabStyles();
   }

   private void initViews() {
      this.context = this;
      this.tabAllText = (TextView)this.findViewById(R.id.tv_tab_all);
      this.tabProgressText = (TextView)this.findViewById(R.id.tv_tab_progress);
      this.tabFinishText = (TextView)this.findViewById(R.id.tv_tab_finish);
      this.tabAllLayout = (RelativeLayout)this.findViewById(R.id.rl_tab_all);
      this.tabProgressLayout = (RelativeLayout)this.findViewById(R.id.rl_tab_progress);
      this.tabFinishLayout = (RelativeLayout)this.findViewById(R.id.rl_tab_finish);
      this.viewAll = this.findViewById(R.id.view_all);
      this.viewProgress = this.findViewById(R.id.view_progress);
      this.viewFinish = this.findViewById(R.id.view_finish);
      this.tabAllLayout.setOnClickListener(this);
      this.tabProgressLayout.setOnClickListener(this);
      this.tabFinishLayout.setOnClickListener(this);
   }

   /**
    * The fragment list is filled before the adapter is set, since getCount and getItem read it.
    */
   private void initPager() {
      this.allFragment = new ProtectProjectFragment();
      this.finishFragment = new ProtectGroupFragment();
      this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
      this.fragments.add(this.allFragment);
      this.fragments.add(this.finishFragment);
      this.pagerAdapter = new ProtectMainActivity2.ProtectPagerAdapter(this.getSupportFragmentManager());
      // A limit of 3 exceeds the two pages, so neither fragment is detached when off screen.
      this.viewPager.setOffscreenPageLimit(3);
      this.viewPager.setAdapter(this.pagerAdapter);
      // currentTab is still 0 here, so this selects the first page.
      this.selectPage();
   }

   private void selectPage() {
      this.viewPager.setCurrentItem(this.currentTab, true);
   }

   /**
    * Resets all three labels to normal weight (style 0) and hides every indicator, then bolds
    * (style 1) and shows the selected pair. For example, currentTab 1 bolds tabFinishText and
    * shows viewFinish. The progress label and indicator stay reset for both values.
    */
   private void updateTabStyles() {
      this.tabAllText.setTypeface(Typeface.SANS_SERIF, 0);
      this.tabProgressText.setTypeface(Typeface.SANS_SERIF, 0);
      this.tabFinishText.setTypeface(Typeface.SANS_SERIF, 0);
      this.viewAll.setVisibility(View.GONE);
      this.viewProgress.setVisibility(View.GONE);
      this.viewFinish.setVisibility(View.GONE);
      if(this.currentTab == 0) {
         this.tabAllText.setTypeface(Typeface.SANS_SERIF, 1);
         this.viewAll.setVisibility(View.VISIBLE);
      } else if(this.currentTab == 1) {
         this.tabFinishText.setTypeface(Typeface.SANS_SERIF, 1);
         this.viewFinish.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onClick(View view) {
      // Each case acts only when the tab differs, so tapping the selected tab does nothing.
      // currentTab is set before selectPage, so finishUpdate then finds the pager already matching
      // and skips its own restyle and fragment call. Ids matching no case are ignored.
      switch(view.getId()) {
      case R.id.rl_tab_all:
         if(this.currentTab != 0) {
            this.currentTab = 0;
            this.updateTabStyles();
            this.selectPage();
         }
         break;
      case R.id.rl_tab_finish:
         if(this.currentTab != 1) {
            this.currentTab = 1;
            this.updateTabStyles();
            this.selectPage();
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_protect_main);
      this.initViews();
      this.initPager();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   /**
    * FragmentPagerAdapter over the fragments list; as an inner class it reads and writes the outer
    * activity's currentTab and viewPager.
    */
   class ProtectPagerAdapter extends FragmentPagerAdapter {
      public ProtectPagerAdapter(FragmentManager fragmentManager) {
         super(fragmentManager);
      }

      @Override
      public void finishUpdate(ViewGroup container) {
         super.finishUpdate(container);
         // Runs after each pager update. A mismatch here means a swipe moved the page. For
         // example, swiping from page 0 to 1 sets currentTab to 1, bolds the finish tab and calls
         // fragments.get(1).onActivityResult(0, 0, null).
         if(ProtectMainActivity2.this.viewPager.getCurrentItem() != ProtectMainActivity2.this.currentTab) {
            ProtectMainActivity2.this.currentTab = ProtectMainActivity2.this.viewPager.getCurrentItem();
            ProtectMainActivity2.refreshTabStyles(ProtectMainActivity2.this);
            // The fragment receives zero request and result codes and a null Intent, so its
            // handler has to accept null data.
            ProtectMainActivity2.this.fragments.get(ProtectMainActivity2.this.currentTab).onActivityResult(0, 0, null);
         }

      }

      @Override
      public int getCount() {
         return ProtectMainActivity2.this.fragments.size();
      }

      @Override
      public Fragment getItem(int position) {
         return ProtectMainActivity2.this.fragments.get(position);
      }
   }
}
