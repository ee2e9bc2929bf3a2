package app.forum2;

import android.text.format.DateUtils;
import android.widget.ScrollView;

public class ScrollRefreshListener implements d.i.a.a.m.e_2<ScrollView> {
    public final AccountBookFragment fragment;



    public ScrollRefreshListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {
        AccountBookFragment.reloadAccounts(this.fragment, false);
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        AccountBookFragment.reloadAccounts(fragment, true);
        AccountBookFragment.reloadStatics(fragment);

    }
}
