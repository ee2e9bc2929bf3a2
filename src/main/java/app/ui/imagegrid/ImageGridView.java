/*
 * Shows up to four image thumbnails in a fixed grid and opens a full-screen preview when one is
 * tapped. Each constructor inflates the layout directly into this view and caches the four image
 * views. setData then loads thumbnails and attaches click listeners only to slots that have a
 * file. A tap maps the clicked view id to its slot index, hands the whole file list to the shared
 * ActivityUtils instance and starts the preview activity at that position.
 */
package app.ui.imagegrid;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.bean.NodeFile;

import app.manager.ActivityUtils;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 四张图片宫格视图
 */
public class ImageGridView extends LinearLayout implements View.OnClickListener {
  public Context context;
  public ImageView firstImage;
  public ImageView secondImage;
  public ImageView thirdImage;
  public ImageView fourthImage;
  public View rootView;
  /**
   * Starts as an empty list so that files is non-null before setData replaces it with the caller's
   * list.
   */
  public List<NodeFile> files = new ArrayList<>();

  public ImageGridView(Context context) {
    super(context);
    init(context);
  }

  public ImageGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    rootView = LayoutInflater.from(context).inflate(R.layout.view_duty_image_square,this);
    firstImage = (ImageView) rootView.findViewById(R.id.image_0);
    secondImage = (ImageView) rootView.findViewById(R.id.image_1);
    thirdImage = (ImageView) rootView.findViewById(R.id.image_2);
    fourthImage = (ImageView) rootView.findViewById(R.id.image_3);
  }

  private void openPreview(int position) {
    Intent intent= new Intent(context, PhotoShowActivity.class);
    intent.putExtra("position",position);
    // The list is handed over through ActivityUtils rather than the intent, so it must be set
    // before startActivity; only the index travels as an extra.
    ActivityUtils.init(context);
    ActivityUtils.getInstance().setPhotoList(files);
    context.startActivity(intent);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_0:
        openPreview(0);
        break;
      case R.id.image_1:
        openPreview(1);
        break;
      case R.id.image_2:
        openPreview(2);
        break;
      case R.id.image_3:
        openPreview(3);
        break;
      default:break;
    }
  }

  public void setData(List<NodeFile> files) {
    this.files = files;
    // Only filled slots get a listener, so tapping an empty slot does nothing; files beyond the
    // fourth are not drawn but still reach the preview.
    if (files.size() > 0) {
      loadImage(0,firstImage);
      firstImage.setOnClickListener(this);
    }
    if (files.size() > 1) {
      loadImage(1, secondImage);
      secondImage.setOnClickListener(this);
    }
    if (files.size() > 2) {
      loadImage(2, thirdImage);
      thirdImage.setOnClickListener(this);
    }
    if (files.size() > 3) {
      loadImage(3, fourthImage);
      fourthImage.setOnClickListener(this);
    }
  }

  private void loadImage(int position, ImageView image) {
    Glide.with(context).load(ImageUrls.thumbUrl(files.get(position).getFile_url())).into(image);
  }
}
