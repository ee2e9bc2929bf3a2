/*
 * Turns each edit of the MapChooseActivity search box into an asynchronous input-tip query. The
 * results are delivered to the activity's tipsListener.
 */
package app.activity.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.dravodor.mobile.activity.common.MapChooseActivity;

public class MapChooseTextWatcher implements TextWatcher {
    public final MapChooseActivity activity;

    public MapChooseTextWatcher(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed so that input made only of spaces sends no query. Every change with
        // non-empty text sends a new request.
        String newText = s.toString().trim();
        if (newText.length() > 0) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, MapChooseActivity.getCityName(activity));
            Inputtips inputTips = new Inputtips(activity, inputquery);
            // The city limit is set on the query after the Inputtips object is built but before
            // the request is sent. It restricts the tips to the city returned by getCityName.
            inputquery.setCityLimit(true);
            inputTips.setInputtipsListener(activity.tipsListener);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
