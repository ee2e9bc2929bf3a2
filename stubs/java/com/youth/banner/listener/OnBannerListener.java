// Stand-in for Youth Banner 1.4's OnBannerListener (the library is not served by any registry):
// told which page of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
