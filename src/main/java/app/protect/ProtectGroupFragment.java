/*
 * Shows the volunteer-group page with a join button that opens the application intro screen. The
 * volunteer flag is checked when the view is built: for a volunteer, flag 1, the ll_no section
 * becomes visible and the join button is removed from layout.
 */
package app.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.protect.ProtectApplyIntroActivity;

/**
 * 志愿者小组
 */
public class ProtectGroupFragment extends Fragment implements View.OnClickListener {

    public Button joinButton;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protect_group, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {
        context = getActivity();
        joinButton = (Button) view.findViewById(R.id.btn_join);
        joinButton.setOnClickListener(this);

        // Read only at view creation, unlike the donate page, so a status change shows only after
        // the view is recreated.
        boolean is_volunteer = YMApplication.getInstance().getUserInfo().getIs_volunteer() == 1;
        if (is_volunteer) {
            view.findViewById(R.id.ll_no).setVisibility(View.VISIBLE);
            joinButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_join) {
            // Uses the context captured in initViews, which is the hosting activity.
            startActivity(new Intent(context, ProtectApplyIntroActivity.class));
        }
    }
}
