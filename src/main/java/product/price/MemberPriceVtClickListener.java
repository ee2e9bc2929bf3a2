/*
 * Opens the member description screen through Navigator, using the context of the
 * MemberPriceViewVt it was built with.
 */
package product.price;

import android.view.View;

import com.dravodor.mobile.view.price.MemberPriceViewVt;

import app.util.Navigator;

public class MemberPriceVtClickListener implements View.OnClickListener {

	public final MemberPriceViewVt priceView;

	public MemberPriceVtClickListener(MemberPriceViewVt priceView) {
		this.priceView = priceView;
	}

	@Override
	public void onClick(View v) {
		Navigator.openMemberDes(priceView.context);
	}

}
