/*
 * Starts an AMap input-tips search each time the search text changes, limited to the activity's
 * city name and its cityCodes types; the results arrive asynchronously at activity.tipsListener.
 */
package app.team;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.dravodor.mobile.activity.team.CommunityChooseActivity;

public class CommunityChooseTextWatcher implements TextWatcher {

    public final CommunityChooseActivity activity;

    public CommunityChooseTextWatcher(CommunityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        String newText = s.toString().trim();
        // Blank or whitespace-only text sends no query, so the last tips stay on screen.
        if (newText.length() > 0) {
            InputtipsQuery query = new InputtipsQuery(newText,
                    CommunityChooseActivity.getCityName(activity));
            Inputtips inputTips = new Inputtips(activity, query);
            // setCityLimit(true) keeps the suggestions inside the city passed to the query.
            query.setCityLimit(true);
            query.setType(activity.cityCodes);
            inputTips.setInputtipsListener(activity.tipsListener);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
