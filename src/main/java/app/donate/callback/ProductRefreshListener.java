package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateIndexActivity;

import d.i.a.a.m;

/**
 * 商品列表刷新处理器
 */
public class ProductRefreshListener implements
		m.e_2<ScrollView> {

	public final DonateIndexActivity activity;

	public ProductRefreshListener(DonateIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(
			m<ScrollView> refreshView) {
		// The list is emptied before reloading, so it stays empty if the reload fails.
		activity.products.clear();
		DonateIndexActivity.reloadProducts(activity);
	}

	@Override
	public void a(
			m<ScrollView> refreshView) {
	}

}
