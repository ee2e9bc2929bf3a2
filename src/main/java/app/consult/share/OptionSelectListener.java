/*
 * Handles a tap on one option in a ServicePurchasePopup's grid. It writes the chosen index and
 * name back into that popup's public fields, and moves the adapter highlight to that name. It then
 * shows the option's regular and member price in place of the plain price text and loads the
 * option's cover thumbnail.
 */
package app.consult.share;

import android.view.View;
import android.widget.AdapterView;

import app.util.ImageUrls;

public class OptionSelectListener implements
		AdapterView.OnItemClickListener {

	public final ServicePurchasePopup selector;

	public OptionSelectListener(ServicePurchasePopup selector) {
		this.selector = selector;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selector.selectedIndex = position;
		selector.selectedOption = selector.options.get(position).getName();
		selector.adapter.setSelectedName(selector.selectedOption);
		selector.adapter.notifyDataSetChanged();
		selector.priceView.setVisibility(View.VISIBLE);
		selector.priceView.setPrice(selector.options.get(position).getPrice(), selector.options.get(position).getPrice_member());
		selector.priceText.setVisibility(View.GONE);
		// An option with an empty cover image falls back to the thumbnail of the service's own
		// cover.
		if(selector.options.get(position).getCover_image().equals("")){
			com.bumptech.glide.Glide.with(selector.context).load(ImageUrls.thumbUrl(selector.serviceInfo.getCover_image())).into(selector.coverImage);
		}else{
			com.bumptech.glide.Glide.with(selector.context).load(ImageUrls.thumbUrl(selector.options.get(position).getCover_image())).into(selector.coverImage);
		}
	}

}
