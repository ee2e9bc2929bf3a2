/*
 * Holds the index activity for a city filter listener. onCitySelected ignores both the province id
 * and the city name, so a selection changes nothing on the screen.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.DravoDorIndexActivity;

import app.ui.dialog.CityFilterDialog;

/**
 * City selection listener whose callback does nothing.
 */
public class IndexCityListener implements CityFilterDialog.CitySelectListener {

	public final DravoDorIndexActivity activity;

	public IndexCityListener(DravoDorIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitySelected(int provinceId, String city) {

	}
}
