/*
 * Shows three donation entries whose taps depend on the user's volunteer flag: a volunteer, whose
 * flag equals 1, gets a toast that the feature is coming soon, and anyone else gets a dialog
 * saying they have not joined the cat-protection volunteer group.
 */
package app.protect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

/**
 * 爱心捐赠
 */
public class ProtectDonateFragment extends Fragment implements View.OnClickListener {

    public LinearLayout helpLayout, diseaseLayout, goodsLayout;
    /**
     * The hosting activity, captured in initViews and used for the toast and the dialogs.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protect_donate, container, false);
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
        helpLayout = (LinearLayout) view.findViewById(R.id.ll_help);
        diseaseLayout = (LinearLayout) view.findViewById(R.id.ll_disease);
        goodsLayout = (LinearLayout) view.findViewById(R.id.ll_goods);

        helpLayout.setOnClickListener(this);
        diseaseLayout.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag is read from the application's user info at each tap, so a change in volunteer
        // status applies without recreating the view.
        boolean is_volunteer = YMApplication.getInstance().getUserInfo().getIs_volunteer() == 1;
        if (is_volunteer) {
            UiUtil.showToast(context, "努力开发中，即将开放");
        } else {
            // Each of the three entries opens the same dialog with the same text and an empty
            // second argument; any other view id does nothing.
            switch (v.getId()) {
                case R.id.ll_help:
                    OptionDialog.protectProjectDialog(context, "您还未加入护猫志愿团", "").show();
                    break;
                case R.id.ll_goods:
                    OptionDialog.protectProjectDialog(context, "您还未加入护猫志愿团", "").show();
                    break;
                case R.id.ll_disease:
                    OptionDialog.protectProjectDialog(context, "您还未加入护猫志愿团", "").show();
                    break;
            }
        }
    }
}
