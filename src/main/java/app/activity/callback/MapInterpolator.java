/*
 * Maps animation progress to a rise-and-return curve: a quadratic climb from 0 to 0.5 over the
 * first half, then a circular-arc fall back to 0, e.g. input 0.25 gives 0.375 and 0.75 gives about
 * 0.067.
 */
package app.activity.callback;

import android.view.animation.Interpolator;

import com.dravodor.mobile.activity.common.MapChooseActivity;

/**
 * @desc 地图动画插值器
 */
public class MapInterpolator implements Interpolator {

	public final MapChooseActivity activity;

	public MapInterpolator(MapChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public float getInterpolation(float input) {
		if (input <= 0.5) {
			return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
		} else {
			return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
		}
	}

}
