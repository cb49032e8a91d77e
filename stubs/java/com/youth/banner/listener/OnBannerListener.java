/*
 * Stand-in for OnBannerListener of the banner library (com.youth.banner), which no registry here
 * serves: told the index of the page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
