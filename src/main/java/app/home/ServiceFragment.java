/*
 * Shows a grid of pet services for one city, where each row opens its screen only if the service
 * is open in that city. onCreateView binds the views and posts a request with the city code.
 * ServiceCallback moves the reply to the UI thread, where ServiceResponseTask stores the
 * comma-separated open_type list and applies it through applyServiceCodes. showServiceCodes dims
 * rows missing from the list and keeps it in serviceCodes, which isServiceOpen checks on every
 * click. A list cached earlier through ActivityUtils is applied at startup, so rows work before
 * the reply arrives, and both a pull-down and switchCity repeat the request.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.consult.ConsultIndexActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;
import com.dravodor.mobile.activity.service.mating.MatingIndexActivity;
import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.api.ApiClient;
import app.ui.dialog.OptionDialog;
import app.util.StringUtil;
import app.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends Fragment implements View.OnClickListener {
    /**
     * Hook called at the end of showServiceCodes each time a list is applied; it does nothing
     * here.
     */
    public void onDataLoaded() {
    }

    public Context context;

    public RelativeLayout consultLayout;

    public RelativeLayout cityLayout;
    public TextView cityNameView;
    /**
     * Starts as "021" and is changed only by switchCity, which also reloads.
     */
    public String cityCode = "021";
    /**
     * The last applied list. It is null until a cached or fetched list arrives, and until then
     * isServiceOpen reports every service closed.
     */
    public String serviceCodes;
    public LinearLayout containerLayout;
    public PullToRefreshScrollView scrollWrap;
    public TextView consultNewView;

    /**
     * A row's index in this list is its service code, because showServiceCodes tests code i
     * against row i; the add order in initViews must match the numbers onClick passes to
     * isServiceOpen.
     */
    public List<LinearLayout> serviceLayouts = new ArrayList<>();

    public UserInfo user;

    /**
     * These static entry points let ServiceRefreshListener and ServiceResponseTask reach the
     * private loadServices and showServiceCodes.
     */
    public static void reloadServices(ServiceFragment fragment) {
        fragment.loadServices();
    }

    // Checks whether the comma-separated code list contains the given code.
    private boolean containsCode(String codes, String code) {
        // Wrapping both sides in commas matches whole entries only. For codes "1,12" and code "2",
        // ",2," is not in ",1,12," even though "1,12" contains "2". A null codes becomes ",null,"
        // and matches no number.
        String remoteCodes = "," + codes + ",";
        String localCodes = "," + code + ",";

        return remoteCodes.contains(localCodes);
    }

    private void loadServices() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("city_code", cityCode);
        requestParams.put("channel", "site");

        // The reply reaches ServiceCallback asynchronously, so the views change later, on the UI
        // thread.
        new ApiClient(context).postUrl(requestParams, "http://www.service-api.example/API/index.php?r=service/index", new ServiceCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
    }

    @Override
    public void onClick(View v) {
        // Every service row first passes isServiceOpen with its code, and a closed service only
        // gets a toast.
        switch (v.getId()) {
            case R.id.rl_lumao:
                if (!isServiceOpen(0)) return;
                openServiceDetail(0);
                break;
            case R.id.rl_weiyang:
                if (!isServiceOpen(1)) return;
                openServiceDetail(1);
                break;
            case R.id.rl_dianji:
                if (!isServiceOpen(2)) return;
                openServiceDetail(2);
                break;
            case R.id.rl_xizao:
                if (!isServiceOpen(4)) return;
                openServiceDetail(4);
                break;
            case R.id.rl_jiaji:
                if (!isServiceOpen(3)) return;
                // Codes 3, 16 and 17 open their own screens, with the city code and the name
                // currently in cityNameView, instead of ServiceDetailActivity.
                startActivity(new Intent(context, FosterIndexActivity.class)
                        .putExtra("city_code", cityCode)
                        .putExtra("city_name", cityNameView.getText().toString()));
                break;
            case R.id.rl_timao:
                if (!isServiceOpen(5)) return;
                openServiceDetail(5);
                break;
            case R.id.rl_juhu:
                if (!isServiceOpen(6)) return;
                openServiceDetail(6);
                break;
            case R.id.rl_wenzhen:
                if (!isServiceOpen(7)) return;
                openServiceDetail(7);
                break;
            case R.id.rl_shuhu:
                if (!isServiceOpen(8)) return;
                // For this group, a user whose is_adopter is 0 sees a description dialog, and the
                // break leaves the switch without opening the detail screen. user is the value
                // read once in initViews.
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_parasite_des), "").show();
                    break;
                }
                openServiceDetail(8);
                break;
            case R.id.rl_yimiao:
                if (!isServiceOpen(9)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_vaccine_des), "").show();
                    break;
                }
                openServiceDetail(9);
                break;
            case R.id.rl_jueyu:
                if (!isServiceOpen(10)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_sterilize_des), "").show();
                    break;
                }
                openServiceDetail(10);
                break;
            case R.id.rl_tijian:
                if (!isServiceOpen(11)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_health_check_des), "").show();
                    break;
                }
                openServiceDetail(11);
                break;
            case R.id.rl_baoxian:
                if (!isServiceOpen(12)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_parasite_des), "").show();
                    break;
                }
                openServiceDetail(12);
                break;
            case R.id.rl_tuoyun:
                if (!isServiceOpen(13)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_parasite_des), "").show();
                    break;
                }
                openServiceDetail(13);
                break;
            case R.id.rl_sheying:
                if (!isServiceOpen(14)) return;
                openServiceDetail(14);
                break;
            case R.id.rl_binzang:
                if (!isServiceOpen(15)) return;
                openServiceDetail(15);
                break;
            case R.id.rl_peizhong:
                if (!isServiceOpen(16)) return;
                startActivity(new Intent(context, MatingIndexActivity.class)
                        .putExtra("city_code", cityCode)
                        .putExtra("city_name", cityNameView.getText().toString()));
                break;
            case R.id.rl_aimao:
                if (!isServiceOpen(17)) return;
                startActivity(new Intent(context, NgoIndexActivity.class)
                        .putExtra("city_code", cityCode)
                        .putExtra("city_name", cityNameView.getText().toString()));
                break;
            case R.id.rl_chuxing:
                if (!isServiceOpen(18)) return;
                if (user.getIs_adopter() == 0) {
                    OptionDialog.descriptionDialog(context, getString(R.string.service_parasite_des), "").show();
                    break;
                }
                openServiceDetail(18);
                break;
            case R.id.rl_city:
                // The city row only shows a toast; the city can change only through switchCity.
                UiUtil.showToast(context, "其他城市正在逐步开通....");
                break;
            case R.id.rl_consult:
                startActivity(new Intent(context, ConsultIndexActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View rootView = inflater.inflate(R.layout.fragment_main_service, container, false);
        initViews(rootView);
        loadServices();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void applyServiceCodes(ServiceFragment fragment, String codes) {
        fragment.showServiceCodes(codes);
    }

    private void initViews(View initializer) {
        context = getActivity();
        // Read once here and not refreshed, so onClick's is_adopter checks use this value for the
        // life of the view.
        user = YMApplication.getInstance().getUserInfo();
        ActivityUtils.init(context);

        containerLayout = (LinearLayout) initializer.findViewById(R.id.ll_container);

        cityLayout = (RelativeLayout) initializer.findViewById(R.id.rl_city);
        cityNameView = (TextView) initializer.findViewById(R.id.tv_city_name);
        cityLayout.setOnClickListener(this);

        // The add order fixes codes 0 to 18; rl_jiaji is index 3 and rl_xizao index 4, matching
        // the numbers onClick uses.
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_lumao));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_weiyang));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_dianji));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_jiaji));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_xizao));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_timao));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_juhu));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_wenzhen));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_shuhu));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_yimiao));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_jueyu));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_tijian));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_baoxian));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_tuoyun));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_sheying));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_binzang));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_peizhong));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_aimao));
        serviceLayouts.add((LinearLayout) initializer.findViewById(R.id.rl_chuxing));

        scrollWrap = (PullToRefreshScrollView) initializer.findViewById(R.id.scroll_wrap);
        // Only the pull-down gesture is enabled, so ServiceRefreshListener's pull-up method is
        // never reached through this mode.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new ServiceRefreshListener(this));

        consultNewView = (TextView) initializer.findViewById(R.id.tv_consult_new);

        consultLayout = (RelativeLayout) initializer.findViewById(R.id.rl_consult);
        consultLayout.setOnTouchListener(UiUtil.touchListener);
        consultLayout.setOnClickListener(this);

        for (int i = 0; i < serviceLayouts.size(); i++) {
            serviceLayouts.get(i).setOnClickListener(this);
        }

        // A cached list is applied at once; if the cache is empty, containerLayout keeps its
        // layout visibility and serviceCodes stays null until the reply arrives.
        String defCodes = ActivityUtils.getInstance().getServiceCodes();
        if (!StringUtil.isEmpty(defCodes)) {
            showServiceCodes(defCodes);
        }
    }

    /**
     * The "type" extra is the service code, which is also the row's index in serviceLayouts.
     */
    private void openServiceDetail(int clickedPosition) {
        startActivity(new Intent(context, ServiceDetailActivity.class)
                .putExtra("type", clickedPosition)
                .putExtra("city_code", cityCode));
    }

    private void showServiceCodes(String codes) {
        serviceCodes = codes;
        // The container is shown once any list has been applied, cached or fetched.
        containerLayout.setVisibility(View.VISIBLE);

        // Services that are not open are shown dimmed.
        for (int i = 0; i < serviceLayouts.size(); i++) {
            // For example, with codes "0,2,5", rows 0, 2 and 5 get full opacity and the rest 0.7.
            // Dimmed rows still take clicks, and isServiceOpen then rejects them.
            if (containsCode(codes, i + "")) {
                UiUtil.setAlphaRecursive(serviceLayouts.get(i), 1f);
            } else {
                UiUtil.setAlphaRecursive(serviceLayouts.get(i), 0.7f);
            }
        }

        onDataLoaded();
    }

    /**
     * Checks whether the service is open in the current city; shows a toast if not.
     *
     * @param serviceId 服务id
     */
    private boolean isServiceOpen(int serviceId) {
        // Checks the list applied most recently, not a new request.
        String code = serviceId + "";
        if (containsCode(serviceCodes, code)) {
            return true;
        } else {
            UiUtil.showToast(context, "此服务暂未开通");
            return false;
        }
    }

    public void switchCity(String selectedCode, String name) {
        // The same code does nothing, with no label change and no request. A new code updates the
        // label and reloads, and until the reply arrives clicks still use the previous city's
        // serviceCodes.
        if (!cityCode.equals(selectedCode)) {
            cityCode = selectedCode;
            cityNameView.setText(name);
            loadServices();
        }
    }

}
