/*
 * Opens the member description screen through Navigator, using the context of the
 * MemberPriceLargeView it was built with.
 */
package product.price;

import android.view.View;

import com.dravodor.mobile.view.price.MemberPriceLargeView;

import app.util.Navigator;

public class MemberPriceLargeClickListener implements View.OnClickListener {

	public final MemberPriceLargeView priceView;

	public MemberPriceLargeClickListener(MemberPriceLargeView priceView) {
		this.priceView = priceView;
	}

	@Override
	public void onClick(View v) {
		Navigator.openMemberDes(priceView.context);
	}

}
