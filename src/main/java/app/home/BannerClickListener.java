/*
 * Turns a banner tap into a product detail screen. The pid is taken from the fragment's bannerList
 * at the tapped position.
 */
package app.home;

import android.content.Intent;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * Opens the product detail for the tapped banner image.
 */
public class BannerClickListener implements com.youth.banner.listener.OnBannerClickListener {
    public final MallFragment fragment;

    public BannerClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner reports positions starting at 1, so subtracting 1 maps it onto bannerList;
        // position 1 gives index 0.
        fragment.startActivity(new Intent(fragment.context, ProductDetailActivity.class)
                .putExtra("pid", fragment.bannerList.get(position - 1).getPid()));
    }
}
