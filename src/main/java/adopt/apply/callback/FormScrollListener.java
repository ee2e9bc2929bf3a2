package adopt.apply.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

/**
 * Reloads the form on both pull directions, so pulling either way fetches the data again.
 */
public class FormScrollListener implements d.i.a.a.m.e_2<ScrollView> {

    public final AdoptFormActivity activity;

    public FormScrollListener(final AdoptFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final d.i.a.a.m<ScrollView> v) {
        AdoptFormActivity.reloadFormInfo(activity);
    }

    @Override
    public void b(final d.i.a.a.m<ScrollView> v) {
        AdoptFormActivity.reloadFormInfo(activity);
    }

}
