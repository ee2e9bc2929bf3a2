/*
 * Opens the member description screen through Navigator, using the context of the
 * MemberPricePopupView it was built with.
 */
package product.price;

import android.view.View;

import com.dravodor.mobile.view.price.MemberPricePopupView;

import app.util.Navigator;

public class MemberPricePopupClickListener implements View.OnClickListener {

	public final MemberPricePopupView priceView;

	public MemberPricePopupClickListener(MemberPricePopupView priceView) {
		this.priceView = priceView;
	}

	@Override
	public void onClick(View v) {
		Navigator.openMemberDes(priceView.context);
	}

}
