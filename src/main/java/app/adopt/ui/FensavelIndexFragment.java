/*
 * Shows the index screen with an application form, shortcuts to breeder and list screens, and an
 * image download that then opens Weixin. The city, species, budget, age and contact fields are
 * filled through dialogs, and the filled form is posted as an application. The listener classes in
 * this package each keep a reference to the fragment and write straight into its public text
 * views. onCreateView calls initViews before loadIndex, because initViews sets the context and
 * views that the request and its callbacks use. showLoading and hideLoading wrap the image
 * download and share the progressDialog field.
 */
package app.adopt.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.breeder.BreederApplyIntroActivity;
import com.dravodor.mobile.activity.lanradex.LanradexFeedbackListActivity;
import com.dravodor.mobile.activity.lanradex.LanradexListActivity;
import com.dravodor.mobile.activity.lanradex.LanradexParentListActivity;
import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;
import com.dravodor.mobile.activity.dravodor.PetSearchActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import android.support.v4.app.ActivityCompat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.liulishuo.filedownloader.FileDownloader;
import app.adapter.ImageUrlAdapter;
import app.api.ApiClient;
import app.config.AppConfig;
import app.ui.dialog.EditTextDialog;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 猫舍首页
 */
public class FensavelIndexFragment extends Fragment implements View.OnClickListener {

    /**
     * Pull-to-refresh container; initViews enables only the pull-from-start gesture and attaches
     * FensavelDetailRefreshListener.
     */
    public PullToRefreshScrollView scrollWrap;

    public LinearLayout dataLayout;

    /**
     * Form fields filled by the dialog listeners; submitApply reads species, budget, city and
     * weixin from these views and sends nothing unless all four are non-empty.
     */
    public TextView speciesText;

    public TextView budgetText;

    public TextView cityText;

    public TextView ageDesText;

    public TextView weixinText;

    public ImageView weixinImage;

    //联系人描述文字
    public TextView contactDesText;

    //描述列表
    public ExpandableHeightListView descList;

    //描述列表适配器
    public ImageUrlAdapter adapter;

    /**
     * Profile read from the application when the view is created; is_breeder == 1 shows the manage
     * panel, and city_name prefills the city field.
     */
    public UserInfo userInfo;

    public LinearLayout formLayout;

    public LinearLayout fillLayout;

    public RelativeLayout managePanel;

    public RelativeLayout fensavelApplyPanel;

    /**
     * Address of the image that downloadImage fetches; the text after its last dot becomes the
     * saved file's extension.
     */
    public String imageUrl;

    public TextView dateDesText;

    public TextView parentCountText;

    public TextView sellCountText;

    public TextView feedbackCountText;

    /**
     * List handed to the ImageUrlAdapter of descList when initViews runs.
     */
    public List<String> items = new ArrayList<>();

    /**
     * Non-null only while a loading dialog exists: showLoading creates it, and hideLoading
     * dismisses it and sets it back to null.
     */
    public ProgressDialog progressDialog;

    //公共上下文
    public Context context;

    /**
     * Choices shown by the age dialog; AgeDesDialogListener indexes this array with the clicked
     * row, so the order here is the order on screen.
     */
    public String[] ageOptions = {"70后", "80后", "90后", "95后", "00后", "05后", "其他"};


    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public FensavelIndexFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 加载猫舍首页
     */
    public static void reloadIndex(FensavelIndexFragment fragment) {
        // Static entry point so other classes can run the private loadIndex request again.
        fragment.loadIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fensavel_index_co_old, container, false);
        // Must run before loadIndex, because it sets context, which loadIndex passes to ApiClient
        // and the callback later casts to Activity.
        initViews(view);
        loadIndex();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        // Stores the host activity as the shared context; LanraDexCallback casts it to Activity,
        // so the fragment must be attached when this runs.
        context = getActivity();
        // Read once per view creation; a later change to the profile shows up only when the view
        // is built again.
        userInfo = YMApplication.getInstance().getUserInfo();
        scrollWrap = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        dataLayout = (LinearLayout) view.findViewById(R.id.ll_data);
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new FensavelDetailRefreshListener(this));
        speciesText = (TextView) view.findViewById(R.id.tv_species);
        budgetText = (TextView) view.findViewById(R.id.tv_budget);
        cityText = (TextView) view.findViewById(R.id.tv_city);
        formLayout = (LinearLayout) view.findViewById(R.id.ll_form);
        fillLayout = (LinearLayout) view.findViewById(R.id.ll_fill);
        ageDesText = (TextView) view.findViewById(R.id.tv_age_des);
        weixinText = (TextView) view.findViewById(R.id.tv_weixin);
        weixinImage = (ImageView) view.findViewById(R.id.iv_weixin_img);
        contactDesText = (TextView) view.findViewById(R.id.tv_contact_des);
        descList = (ExpandableHeightListView) view.findViewById(R.id.lv_des);
        managePanel = (RelativeLayout) view.findViewById(R.id.rl_manange);
        fensavelApplyPanel = (RelativeLayout) view.findViewById(R.id.rl_fensavel_apply);
        dateDesText = (TextView) view.findViewById(R.id.tv_date_des);
        parentCountText = (TextView) view.findViewById(R.id.tv_parent_count);
        sellCountText = (TextView) view.findViewById(R.id.tv_sell_count);
        feedbackCountText = (TextView) view.findViewById(R.id.tv_feedback_count);
        // The manage panel is made visible only here and only for breeders; for everyone else it
        // keeps the visibility set in the layout.
        if (userInfo.getIs_breeder() == 1) {
            managePanel.setVisibility(View.VISIBLE);
        }
        descList.setExpanded(true);
        // Prefills the city from the profile, so the form can pass the city check without opening
        // the city dialog.
        cityText.setText(userInfo.getCity_name());
        // Every clickable row and button sends its clicks to onClick, which chooses the action by
        // view id.
        view.findViewById(R.id.rl_city).setOnClickListener(this);
        view.findViewById(R.id.rl_species).setOnClickListener(this);
        view.findViewById(R.id.rl_budget).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.rl_age_des).setOnClickListener(this);
        view.findViewById(R.id.rl_weixin).setOnClickListener(this);
        view.findViewById(R.id.btn_download).setOnClickListener(this);
        view.findViewById(R.id.btn_search).setOnClickListener(this);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
        view.findViewById(R.id.ll_parent).setOnClickListener(this);
        view.findViewById(R.id.ll_sell).setOnClickListener(this);
        managePanel.setOnClickListener(this);
        fensavelApplyPanel.setOnClickListener(this);
        adapter = new ImageUrlAdapter(context, items);
        descList.setAdapter(adapter);
    }

    /**
     * 提交申请
     */
    private void submitApply(){
        // The checks run in form order and return at the first empty field, so only one toast
        // shows; for example, with the city and budget both empty, only the city message appears.
        if(cityText.getText().toString().equals("")){
            UiUtil.showToast(context, "请填写所在城市");
            return;
        }
        if(speciesText.getText().toString().equals("")){
            UiUtil.showToast(context, "请填写品种偏好");
            return;
        }
        if(budgetText.getText().toString().equals("")){
            UiUtil.showToast(context, "请填写购猫预算");
            return;
        }
        if(weixinText.getText().toString().equals("")){
            UiUtil.showToast(context, "请填写您的微信号");
            return;
        }
        // Only these four fields are posted, under the server's parameter names; the age choice is
        // not part of the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("city_name", cityText.getText().toString());
        params.put("species", speciesText.getText().toString());
        params.put("budget", budgetText.getText().toString());
        params.put("weixin", weixinText.getText().toString());
        //发送网络请求
        ApiClient apiClient = new ApiClient(context);
        // FensavelApplyCallback receives this fragment and handles the reply.
        apiClient.postUrl(params, "https://www.app-server.example/API/index.php?r=petBuy/lookApply", new FensavelApplyCallback(this));
    }


    @Override
    public void onClick(View view) {
        // Each text row opens an EditTextDialog whose listener writes the submitted value back
        // into the matching text view; the buttons and panels start other screens or actions.
        switch (view.getId()) {
            case R.id.rl_species:
                EditTextDialog speciesDialog = new EditTextDialog(context, new SpeciesInputListener(this));
                speciesDialog.setContentText("请填写您偏好哪个或哪些品种", InputType.TYPE_NULL);
                // The species and budget dialogs allow two input lines; the city and weixin
                // dialogs allow one.
                speciesDialog.setInputLines(2);
                speciesDialog.show();
                break;
            case R.id.rl_budget:
                EditTextDialog budgetDialog = new EditTextDialog(context, new BudgetInputListener(this));
                budgetDialog.setContentText("请填写您购猫的大概预算", InputType.TYPE_NULL);
                budgetDialog.setInputLines(2);
                budgetDialog.show();
                break;
            case R.id.rl_city:
                EditTextDialog cityDialog = new EditTextDialog(context, new CityInputListener(this));
                cityDialog.setContentText("请填写您所在的城市", InputType.TYPE_NULL);
                cityDialog.setInputLines(1);
                cityDialog.show();
                break;
            case R.id.rl_weixin:
                EditTextDialog weixinDialog = new EditTextDialog(context, new WeixinInputListener(this));
                weixinDialog.setContentText("请填写您的微信，萌宠工作人员随后会通过微信向您推符合您需求的猫咪", InputType.TYPE_NULL);
                weixinDialog.setInputLines(1);
                weixinDialog.show();
                break;
            case R.id.rl_age_des:
                // The age is picked from the fixed ageOptions list instead of typed; the cancel
                // button closes the dialog without changing the field.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                AlertDialog ad = builder
                        .setItems(ageOptions, new AgeDesDialogListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new CancelDialogListener(this)).create();
                ad.show();
                break;
            case R.id.btn_apply:
                submitApply();
                break;
            // The manage panel, shown only for breeders, opens the breeder's pet list.
            case R.id.rl_manange:
                startActivity(new Intent(context, BreederPetListActivity.class));
                break;
            case R.id.rl_fensavel_apply:
                startActivity(new Intent(context, BreederApplyIntroActivity.class));
                break;
            case R.id.btn_download:
                downloadImage();
                break;
            case R.id.btn_search:
                //点击搜索按钮
                startActivity(new Intent(context, PetSearchActivity.class));
                break;
            // These three counter rows start their screens through the context, whereas the other
            // branches call the fragment's own startActivity.
            case R.id.ll_feedback:
                context.startActivity(new Intent(context, LanradexFeedbackListActivity.class));
                break;
            case R.id.ll_parent:
                context.startActivity(new Intent(context, LanradexParentListActivity.class));
                break;
            case R.id.ll_sell:
                context.startActivity(new Intent(context,  LanradexListActivity.class));
                break;
        }
    }

    private void downloadImage() {
        //以下是打开写入文件权限
        if (!PermissionUtil.hasStoragePermission(context)) {
            UiUtil.showToast(context, "下载图片需要手机存储权限，请授权后再次点击下载");
            // The cast requires the context to be the hosting Activity.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1006);
        } else {
            // The loading dialog stays up until DownloadTaskListener hides it, on either
            // completion or error.
            showLoading("下载中......");
            // The extension is the text after the last dot of imageUrl, e.g. "a.jpg" gives "jpg".
            // The timestamp name keeps repeated downloads from overwriting each other.
            String savePath = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + imageUrl.substring(imageUrl.lastIndexOf('.') + 1);
            // Fetches ImageUrls.originImageUrl(imageUrl) rather than imageUrl itself, and gives
            // the listener savePath so it can save that same file to the gallery.
            FileDownloader.getImpl().create(ImageUrls.originImageUrl(imageUrl)).setPath(savePath).setListener(new DownloadTaskListener(this, savePath)).start();
        }
    }

    /**
     * Does nothing when no dialog exists; progressDialog is cleared in finally, so the next
     * showLoading builds a new dialog even if dismiss throws.
     */
    public void hideLoading() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                progressDialog = null;
            }
        }
    }

    /**
     * Null or empty text shows nothing; otherwise an existing dialog is reused, and any exception
     * from show is ignored.
     */
    public void showLoading(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
                // The message is set only when the dialog is created, so a second call with
                // different text before hideLoading keeps the first message.
                progressDialog.setMessage(text);
            }
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posts an empty parameter map; LanraDexCallback keeps this fragment so it can update the
     * screen when the reply arrives.
     */
    private void loadIndex() {
        //构建请求参数
        HashMap<String, String> map = new HashMap<>();
        //发送网络请求
        ApiClient apiClient = new ApiClient(context);
        // Takes no parameters; the result goes to FensavelDetailParseTask on the UI thread.
        apiClient.postUrl(map, "https://www.app-server.example/API/index.php?r=lanraDex/index", new LanraDexCallback(this));
    }

    /**
     * 打开微信
     */
    public static void openWeixin(FensavelIndexFragment fragment) {
        // Static wrapper that lets DownloadTaskListener reach the private launchWeixin after a
        // download completes.
        fragment.launchWeixin();
    }

    /**
     * 启动微信
     */
    private void launchWeixin() {
        try {
            // Targets one fixed component by package and class name with the launcher category,
            // and NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // If no activity matches, startActivity throws ActivityNotFoundException; that is
            // caught, so the toast is skipped and nothing else happens.
            startActivity(intent);
            //弹出提示
            UiUtil.showToast(context, "已跳转至微信");
        } catch (ActivityNotFoundException e) {
        }
    }
}
