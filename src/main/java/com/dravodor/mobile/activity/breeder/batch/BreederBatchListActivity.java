/*
 * Shows two pages of PetBatchListFragment in a ViewPager under a pair of tab headers, built with
 * arguments 0 and 1, and keeps the headers and the visible page in step through the shared
 * currentTab field. A tap on a header sets currentTab, restyles the headers and scrolls the pager.
 * A swipe is caught in the adapter's finishUpdate, which copies the pager position into currentTab
 * and restyles. onResume reloads both pages once whenever AppState.batchNeedsRefresh is raised,
 * and the create button opens BreederBatchEditActivity.
 */
package com.dravodor.mobile.activity.breeder.batch;

import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.breeder.list.PetBatchListFragment;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物生意列表首页
 */
public class BreederBatchListActivity extends BaseActivity implements
        View.OnClickListener {
	
	public Context context;
	
    /**
     * Tab标签
     */
	public TextView tabProductView, tabPostView;
	public RelativeLayout wrapTabProduct, wrapTabPost;
	public View viewProduct, viewPost;

    public ViewPager viewPager;
    public PetBatchListFragment productFragment, postFragment;
    /**
     * Filled once in initViewPager in page order, product at index 0 and post at 1; the adapter
     * takes its pages and count from here, so this order must match the tab indices.
     */
    public List<Fragment> fragments = new ArrayList<>();		//待显示的Fragment列表
    public TabPagerAdapter pagerAdapter;
    /**
     * Index of the page the headers show as active, 0 or 1; onClick writes it before moving the
     * pager, so finishUpdate then sees no change and returns early.
     */
    public int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breeder_batch_list);
        
        initViews();
        
        initViewPager();

	}

	@Override
	public void onResume() {

		super.onResume();
		
		//需要刷新
		if (AppState.batchNeedsRefresh) {
			// The flag is cleared before reloading so that one raised flag causes exactly one
			// reload, however often the activity resumes afterwards.
			AppState.batchNeedsRefresh = false;
			
			//这里需要重新加载列表
			if (productFragment != null) {
				// Both fragments are always created together in initViewPager, so checking one of
				// them is enough.
				productFragment.reload();
				postFragment.reload();
			}
		}
		
	}

	/**
	 * 初始化视图元素
	 */
	private void initViews() {
		
		context = this;
		
		//tab标签
		tabProductView = (TextView) findViewById(R.id.tv_tab_product);
		tabPostView = (TextView) findViewById(R.id.tv_tab_post);
		wrapTabProduct = (RelativeLayout) findViewById(R.id.wrap_tab_product);
		wrapTabPost = (RelativeLayout) findViewById(R.id.wrap_tab_post);
		
		viewProduct = findViewById(R.id.view_product);
		viewPost = findViewById(R.id.view_post);
		
		wrapTabProduct.setOnClickListener(this);
		wrapTabPost.setOnClickListener(this);
		
		findViewById(R.id.btn_create).setOnClickListener(this);
		
	}
	
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        
        // After a recreate the FragmentManager has already restored the old pages, so they are
        // looked up first and new ones are built only when none is found; this keeps one fragment
        // per position.
        productFragment = findPagerFragment(0);
        if (productFragment == null) {
            productFragment = new PetBatchListFragment(0);
        }
        postFragment = findPagerFragment(1);
        if (postFragment == null) {
            postFragment = new PetBatchListFragment(1);
        }
        
        fragments.add(productFragment);
        fragments.add(postFragment);
        
        pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        // A limit of 2 covers both pages, so neither is torn down while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        //设置缺省激活页
        viewPager.setCurrentItem(currentTab, true);
		
	}

	/**
	 * 查找FragmentPagerAdapter已恢复的Fragment
	 */
	private PetBatchListFragment findPagerFragment(int position) {
		// Rebuilds the tag FragmentPagerAdapter gives the fragments it adds, pager id plus
		// position, for example "android:switcher:<pager id>:1" for the post page; viewPager must
		// already be assigned.
		return (PetBatchListFragment) getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + viewPager.getId() + ":" + position);
	}
	
    @Override
    public void onClick(View v) {
    	
        switch (v.getId()) {
	        case R.id.wrap_tab_product:
	        	
	        	//切换Tab
	        	if (currentTab != 0) {
		        	currentTab = 0;
		        	updateTabStyle();
		        	viewPager.setCurrentItem(currentTab, true);
	        	}

	        	break;
	        	
	        case R.id.wrap_tab_post:
	        	
	        	//切换Tab
	        	if (currentTab != 1) {
		        	currentTab = 1;
		        	updateTabStyle();
		        	viewPager.setCurrentItem(currentTab, true);
	        	}

	        	break;

	        case R.id.btn_create:
				Intent intent = new Intent(context,
						BreederBatchEditActivity.class);
				startActivity(intent);
	        	break;

            default:
                break;
        }

    }

	/**
	 * 重新排布Tab标签
	 */
	private void updateTabStyle(){
		
        //将全部tab都显示未激活状态
        tabProductView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tabPostView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        viewProduct.setVisibility(View.GONE);
        viewPost.setVisibility(View.GONE);
        
        //将当前激活的大标签置高亮
        if (currentTab == 0) {
        	tabProductView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        	viewProduct.setVisibility(View.VISIBLE);
        	
        } else if (currentTab == 1){
        	tabPostView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        	viewPost.setVisibility(View.VISIBLE);
        	
        }
        
	}
	
	/**
     * 设置ViewPager的adapter
     */ 
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int location) {
            return fragments.get(location);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);

            //当前激活位置和原始位置相同，说明没有变化，不用重新加载
            if (viewPager.getCurrentItem() == currentTab){
                return;
            }

            //当前激活Tab改为目标值
            currentTab = viewPager.getCurrentItem();
            reloadTabs(BreederBatchListActivity.this);
            // The newly shown fragment gets onActivityResult with request and result code 0 and
            // null data; what it does with that depends on PetBatchListFragment.
            fragments.get(currentTab).onActivityResult(0, 0, null);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * 更新Tab标签样式
     */
    public static void reloadTabs(BreederBatchListActivity activity) {
    	// Restyles the given activity's headers from its currentTab; finishUpdate calls it with
    	// the enclosing instance.
    	activity.updateTabStyle();
    }
    
}
