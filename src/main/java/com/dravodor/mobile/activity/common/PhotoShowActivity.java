/*
 * A full-screen pager for a list of photos handed over through ActivityUtils rather than the
 * intent. It starts at the intent's position and titles each page "n/total". Each page loads the
 * original-size image with Glide. PageChangeListener keeps position in step with the visible page,
 * so the title and the download button act on the photo being shown. A download saves that photo
 * under AppConfig.downloadDirectory with a millisecond-timestamp file name.
 */
package com.dravodor.mobile.activity.common;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeFile;

import com.liulishuo.filedownloader.FileDownloader;

import app.activity.callback.PhotoDownloadListener;
import app.activity.callback.PhotoShowClickListener;
import app.base.BaseActivity;
import app.config.AppConfig;
import app.manager.ActivityUtils;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity {

	/**
	 * Index into files of the photo currently shown.
	 */
	public int position;
	public Context context;
	
	public boolean isDownloadable;
	
	public List<NodeFile> files = new ArrayList<NodeFile>();
	/**
	 * Holds one layout per file. The adapter uses this list only for getCount, because
	 * instantiateItem builds its own ImageView.
	 */
	public List<View> pageViews = new ArrayList<View>();
	
	public ViewPager viewPager;
	public TextView pageTitle;
	public ImageView downloadButton;
	
	public PhotoPagerAdapter pagerAdapter;
	
	public static void startDownload(PhotoShowActivity activity) {
		activity.downloadPhoto();
	}
	
	public static List getFiles(PhotoShowActivity activity) {
		return activity.files;
	}
	
	public static void refreshTitle(PhotoShowActivity activity) {
		activity.updateTitle();
	}
	
	private void downloadPhoto() {
		showLoading("下载中......");
		String originUrl = files.get(position).getFile_url();
		// The piece after the last dot becomes the extension, so "a.jpg" gives "jpg".
		String[] fileName = originUrl.split("\\.");
		
		// For example, at 5000 ms and the extension "jpg", this gives downloadDirectory/5000.jpg.
		// The download URL passes through ImageUrls.originImageUrl, but the extension is taken
		// from the stored URL.
		String filePath = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + fileName[fileName.length - 1];
		FileDownloader.getImpl().create(ImageUrls.originImageUrl(originUrl)).setPath(filePath)
								 .setListener(new PhotoDownloadListener(this, filePath)).start();
	}
	
	/**
	 * Must run before initViews, which builds one page per file and selects position.
	 */
	private void readIntentExtras() {
		ActivityUtils.init(this);
		
		isDownloadable = getIntent().getBooleanExtra("is_download", false);
		position = getIntent().getIntExtra("position", 0);

		files = ActivityUtils.getInstance().getPhotoFiles();

	}
	
	private void initViews() {
		context = this;
		
		viewPager = (ViewPager) findViewById(R.id.photo_pages);
		pageTitle = (TextView) findViewById(R.id.page_title);
		downloadButton = (ImageView) findViewById(R.id.iv_download);
		
		// The button is made visible and wired only when is_download is true.
		if (isDownloadable) {
			downloadButton.setVisibility(View.VISIBLE);
			downloadButton.setOnClickListener(new PhotoShowClickListener(this));
		}
		
		updateTitle();
		
		for (int i = 0; i < files.size(); i++) {
			LinearLayout pageLayoutView;
			pageLayoutView = new LinearLayout(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			pageLayoutView.addView(imageView, layoutParams);
			
			pageViews.add(pageLayoutView);
		}
		
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		
		viewPager.setAdapter(pagerAdapter);
		// Set after setAdapter so that the pager can move to the starting page.
		viewPager.setCurrentItem(position); 
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}
	
	/**
	 * Pages are built on demand in instantiateItem. Each returned ImageView is also the key,
	 * matched by identity in isViewFromObject. The pendingUpdates counter, set in
	 * notifyDataSetChanged, makes that many following getItemPosition calls return POSITION_NONE,
	 * so the held pages are dropped and rebuilt. For example, with 3 files the next 3 calls return
	 * POSITION_NONE.
	 */
	class PhotoPagerAdapter extends PagerAdapter {
		public List<View> views;
		public int pendingUpdates = 0;
		
		public PhotoPagerAdapter(List<View> pageViews) {
			views = pageViews;
		}
		
		@Override
	    public void destroyItem(View arg0, int arg1, Object arg2) {
	        ((ViewPager) arg0).removeView((View) arg2);
	    }

	    @Override
	    public int getCount() {
	        return views.size();
	    }
	    
	    @Override
	    public int getItemPosition(Object object) {
    		if (pendingUpdates > 0) {
    			pendingUpdates--;
    			return PagerAdapter.POSITION_NONE;
    		}
    		
    		return super.getItemPosition(object);       
	    }
	    
	    @Override
	    public Object instantiateItem(View arg0, int arg1) {
	        ImageView imageView = new ImageView(context);
	        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.drawable.icon_image_placeholder); 			
			// thumbnail(0.1f) first shows a version at one tenth of the size while the full image
			// loads.
			Glide.with(context).load(ImageUrls.originImageUrl(files.get(arg1).getFile_url())).apply(options)
       		 .thumbnail(0.1f).into(imageView);
	        ((ViewPager) arg0).addView(imageView, 0);
	        return imageView;
	    }
	    
	    @Override
	    public void notifyDataSetChanged() {
	    	pendingUpdates = getCount();
	        super.notifyDataSetChanged();
	    }

	    @Override
	    public boolean isViewFromObject(View arg0, Object arg1) {
	        return arg0 == arg1;
	    }
	}
	
	private void updateTitle() {
		// For example, position 0 with 5 files gives "1/5".
		pageTitle.setText((position + 1) + "/" + files.size());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_show);
		
		readIntentExtras();
		initViews();
		UiUtil.setStatusBar(this,"#192633", false);
	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		public PageChangeListener() {}

		@Override
		public void onPageSelected(int pos) {
			// position is updated before the title, which reads it.
			position = pos;
			updateTitle();
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		
	}
}
