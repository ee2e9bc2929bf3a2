/*
 * Shows a list of pets, either the signed-in user's or another user's given by the "p_uid" extra,
 * and handles selecting, editing and deleting them. The list is loaded with an API post whose
 * UserPetListLoadCallback receives this activity, and the adapter is bound to the shared pets
 * list. Pull-to-refresh, item clicks, long clicks and dialog buttons are handled by separate
 * listener objects, which reach this class's private actions through the static *Of methods at the
 * end. Edit and delete act on the pet at selectedIndex and are allowed only when that pet's uid
 * matches the logged-in user.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.my.callbacks.UserPetListRefreshListener;
import app.my.callbacks.UserPetItemLongClickListener;
import app.my.callbacks.UserPetItemClickListener;
import app.my.callbacks.UserPetListDialogListener;
import app.my.callbacks.UserDefaultPetCallback;
import app.my.callbacks.UserPetListLoadCallback;
import app.my.callbacks.UserPetListActionListener;
import app.my.callbacks.UserPetDeletePhoneListener;
import app.my.callbacks.UserPetDeleteCallback;
import app.adapter.UserPetAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.config.AppState;
import app.util.UiUtil;
import app.ui.dialog.MoreActionDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *宠物列表
 */
public class UserPetListActivity extends BaseActivity implements View.OnClickListener  {
    public Context context;
    public ExpandableHeightListView petListView;
    public List<UserPet> pets = new ArrayList<>();
    public UserPetAdapter petAdapter;
    /**
     * User whose pets are listed. A missing "p_uid" extra reads as 0 and is replaced by myUid in
     * initViews, so comparing the two tells the own-list case from viewing someone else.
     */
    public int targetUid;
    public int myUid;
    public TextView addButton;
    public boolean fromNote = false;    //是否是从记一笔过来的
    public boolean fromPost = false;    //是否是从发贴过来的
    public boolean fromRecipe = false;    //是否是从发布食谱过来的
    /**
     * Index into pets used by editPet, confirmDeletePet and deletePet. This class never assigns
     * it, so unless a listener sets it, it stays 0 and those actions use the first pet.
     */
    public int selectedIndex;
    public TextView actionDescView;
    /**
     * Static handle to the live screen, set in initViews and cleared in onDestroy; it is null
     * whenever no list screen exists.
     */
    public static UserPetListActivity instance;
    public PullToRefreshScrollView pullToRefresh;
    public PageEmptyView emptyView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userpet_list);
        initViews();
        // Only another user's pets are loaded here. Own pets are loaded by onResume, which runs
        // right after onCreate, so loading them here as well would send two requests.
        if (targetUid != myUid)
            loadPets(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on return from UserPetEditActivity, so a pet that was just added or
        // edited shows up without a manual pull.
        if (targetUid == myUid)  //查看自己的宠物时刷新列表
            loadPets(true);
    }
//初始化控件
    private void initViews() {
        context = this;
        instance = this;
        targetUid = getIntent().getIntExtra("p_uid", 0);     //是否是查看指定用户的宠物
        fromNote = getIntent().getBooleanExtra("is_from_note", false);
        fromPost = getIntent().getBooleanExtra("is_from_post", false);
        fromRecipe = getIntent().getBooleanExtra("is_from_recipe", false);
        myUid = YMApplication.getInstance().getUserInfo().getUid();
        // 0 means the caller passed no user, which is treated as viewing one's own pets.
        if (targetUid == 0) {
            targetUid = myUid;
        }

        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        titleView = (TextView) findViewById(R.id.tv_page_title);

        // Only another user's list gets this title; one's own list keeps the title from the
        // layout.
        if (targetUid != myUid)
            titleView.setText("\u732b\u54aa\u5217\u8868");
        petListView = (ExpandableHeightListView) findViewById(R.id.listView);
        actionDescView = (TextView) findViewById(R.id.tv_action_des);

        petListView.setExpanded(true);
        // The adapter holds the same pets list, so clearing or filling pets and then calling
        // notifyDataSetChanged is what updates the display.
        petAdapter = new UserPetAdapter(context, pets, fromNote);
        petListView.setAdapter(petAdapter);

        pullToRefresh = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new UserPetListRefreshListener(this));

        addButton = (TextView) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);

        // Adding pets is offered only on one's own list.
        if (myUid != targetUid)
            addButton.setVisibility(View.GONE);

        petListView.setOnItemLongClickListener(new UserPetItemLongClickListener(this));
        petListView.setOnItemClickListener(new UserPetItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Intent intent = new Intent(context, UserPetEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void loadPets(final boolean refresh) {
        // With refresh, the old rows are removed and redrawn before the request, so nothing stale
        // stays on screen while the new list loads; with false, existing entries are kept.
        if (refresh) {
            pets.clear();
            petAdapter.notifyDataSetChanged();
        }
        HashMap<String, String> param = new HashMap<>();
        ApiService apiClient = new ApiClient(this);
        // The uid is sent as a string; for example 57 becomes "57".
        param.put("p_uid", targetUid + "");
        apiClient.postUrl(param, "http://www.appserver.example/API/index.php?r=userPet/list", new UserPetListLoadCallback(this));
    }

    private void selectPet(final int petId) {
        // Picking the pet that is already current just closes the screen without a request.
        // AppState.userPet is dereferenced here, so it has to be set before a pet is selected.
        if (AppState.userPet.getPid() != petId) {
            chooseCat(petId);
        } else {
            finish();
        }
    }
//修改当前宠物
    private void chooseCat(final int pid) {
        HashMap<String , String> params = new HashMap<>();
        params.put("pid", pid+"");
        // The pid is handed to the callback, since the response alone does not tell it which pet
        // was made current.
        new ApiClient(this).postUrl(params, "http://www.appserver.example/API/index.php?r=userPet/chooseCat", new UserDefaultPetCallback(this, pid));

    }
//弹出宠物操作
    private void showPetActionDialog() {
        MoreActionDialog dialog = new MoreActionDialog(context, new UserPetListDialogListener(this));
        dialog.showEditButton();
        dialog.showDeleteButton();
        dialog.show();
    }

    //确定删除宠物
    private void confirmDeletePet() {
        // Only the pet's creator, meaning the pet's uid equals the logged-in uid, gets the confirm
        // dialog; anyone else gets a toast and nothing is deleted.
        if (pets.get(selectedIndex).getUid() != YMApplication.getInstance().getUserInfo().getUid()) {
            UiUtil.showToast(context, "\u60a8\u6ca1\u6709\u6743\u9650\u5220\u9664\u732b\u54aa\u4fe1\u606f\uff0c\u53ea\u6709\u732b\u54aa\u521b\u5efa\u8005\u624d\u80fd\u505a\u6b64\u64cd\u4f5c");
        } else {
            ConfirmDialog dialog = new ConfirmDialog(context, new UserPetListActionListener(this));
            dialog.setContentText("\u5220\u9664\u540e\u5c06\u65e0\u6cd5\u65e0\u6cd5\u6062\u590d\u732b\u54aa\u4fe1\u606f\u53ca\u76f8\u5173\u8bb0\u5f55\u4fe1\u606f", 0);
            dialog.setConfirmButton("\u786e\u5b9a\u5220\u9664", 0);
            dialog.show();
        }
    }

//编辑宠物
    private void editPet() {
        // Same ownership check as for deleting; only the creator opens the edit screen, which gets
        // the pet's id in the "pid" extra.
        if (pets.get(selectedIndex).getUid() != YMApplication.getInstance().getUserInfo().getUid()) {
            UiUtil.showToast(context, "\u60a8\u6ca1\u6709\u6743\u9650\u4fee\u6539\u732b\u54aa\u4fe1\u606f\uff0c\u53ea\u6709\u732b\u54aa\u521b\u5efa\u8005\u624d\u80fd\u505a\u6b64\u64cd\u4f5c");
        } else {
            Intent intent = new Intent(context, UserPetEditActivity.class);
            intent.putExtra("pid", pets.get(selectedIndex).getPid());
            startActivity(intent);
        }
    }

    //删除猫咪
    private void deletePet(final String phone) {
        HashMap<String , String > params = new HashMap<>();
        // The pet id comes from selectedIndex and the phone string is whatever the caller passes
        // in, which deletePetOf allows the phone dialog's listener to supply.
        params.put("pid", pets.get(selectedIndex).getPid() + "");
        params.put("telphone", phone);
        ApiService apiService = new ApiClient(this);
        apiService.postUrl(params, "https://www.appserver.example/API/index.php?r=userPet/delete", new UserPetDeleteCallback(this));
    }


    //弹出手机号码输入框
    private void showPhoneInputDialog() {
        // The entered text is handled by UserPetDeletePhoneListener, which is given this activity.
        EditTextDialog dialog = new EditTextDialog(context, new UserPetDeletePhoneListener(this));
        dialog.setInputHint("\u8bf7\u8f93\u5165\u767b\u5f55\u624b\u673a\u53f7");
        dialog.show();
    }

    /**
     * The static wrappers below let listener and callback classes outside this class trigger its
     * private actions on a given activity.
     */
    public static void showPetActionDialogOf(UserPetListActivity instance) {
        instance.showPetActionDialog();
    }

    public static void confirmDeletePetOf(UserPetListActivity instance) {
        instance.confirmDeletePet();
    }

    public static void editPetOf(UserPetListActivity instance) {
        instance.editPet();
    }

    public static void selectPetOf(UserPetListActivity instance, int pid) {
        instance.selectPet(pid);
    }

    public static void deletePetOf(UserPetListActivity instance, String phone) {
        instance.deletePet(phone);
    }

    public static void showPhoneInputDialogOf(UserPetListActivity instance) {
        instance.showPhoneInputDialog();
    }
}
