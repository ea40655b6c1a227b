/*
 * Callback given the clicked item's list index and the whole banner item list.
 */
package com.melridor.xinfinance.commonres.view.banner;

import java.util.ArrayList;

public interface OnBannerClickListener {
    void onItemClick(int position, ArrayList<BannerItem> imageList);
}
