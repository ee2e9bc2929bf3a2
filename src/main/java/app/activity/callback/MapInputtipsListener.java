/*
 * Receives AMap input-tip results for MapChooseActivity, stores them on the activity and shows
 * their names as autocomplete suggestions under the keyword field. Any code other than 1000 is
 * shown as a toast with the raw code.
 */
package app.activity.callback;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.MapChooseActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtil;

/**
 * @desc 获取输入提示信息的回调接口
 */
public class MapInputtipsListener implements Inputtips.InputtipsListener {

	public final MapChooseActivity activity;

	public MapInputtipsListener(MapChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		if (rCode == 1000) {// 正确返回
			// The strings below are built in the same order as this stored list, so a dropdown
			// position lines up with the stored Tip at that index.
			MapChooseActivity.setTipList(activity, tipList);
			List<String> listString = new ArrayList<String>();
			for (int i = 0; i < tipList.size(); i++) {
				listString.add(tipList.get(i).getName());
			}
			ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(activity.getApplicationContext(),
					R.layout.item_route_input, listString);
			MapChooseActivity.getKeywordEdit(activity).setAdapter(aAdapter);
			aAdapter.notifyDataSetChanged();
			// The dropdown is forced open only for the first result while firstLocate is set;
			// clearing the flag first keeps later results from opening it again.
			if (MapChooseActivity.getFirstLocate(activity)) {
				MapChooseActivity.setFirstLocate(activity, false);
				MapChooseActivity.getKeywordEdit(activity).showDropDown();
			}
		} else {
			UiUtil.showToast(activity.context, "erroCode " + rCode);
		}

	}

}
