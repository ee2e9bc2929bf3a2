// Stand-in for Youth Banner 1.4's OnBannerClickListener (the library is not served by any registry):
// told which page of the banner was tapped, counting from 1 (the older listener of Banner 1.4).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
