/*
 * Shows the people linked to one pet in a pull-to-refresh list, and lets the pet's creator add
 * them by phone number or remove them. Setup reads the pet id and creator uid from the launching
 * intent and wires the list, adapter and listeners. It then posts an owner-list request, and
 * PetOwnerListCallback handles the reply. Listener and callback classes in other packages reach
 * the private actions only through the static methods at the end, passing this activity.
 * deleteMember reads selectedPosition, so that field must be set before a delete is confirmed.
 */
package com.dravodor.mobile.activity.note;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.note.PetFamilyRefreshListener;
import app.note.PetFamilyLongClickListener;
import app.note.PetFamilyActionListener;
import app.note.PetFamilyInputListener;
import app.note.PetOwnerListCallback;
import app.note.AddPetOwnerCallback;
import app.note.DeletePetOwnerCallback;
import app.adapter.FamilyAdapter;
import app.api.ApiClient;
import app.util.UiUtil;
import app.ui.dialog.MoreActionDialog;
import app.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPetFamilyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as pid with every request; defaults to 1 when the intent has no "pid" extra.
     */
    public int petId;
    /**
     * Only the user whose uid equals this may add or delete members; defaults to 1 when the extra
     * is absent.
     */
    public int creatorUid;
    /**
     * One-based row position: deleteMember reads petFamilyList at selectedPosition - 1, so 1 means
     * the first member.
     */
    public int selectedPosition;
    public FamilyAdapter petAdapter;
    /**
     * Same list object the adapter was built with; code that changes it must notify petAdapter
     * before the rows update.
     */
    public List<UserInfo> petFamilyList = new ArrayList<UserInfo>();
    public PullToRefreshListView listView;
    public Context context;

    private void initViews() {
        context = this;

        petId = getIntent().getIntExtra("pid", 1);

        creatorUid = getIntent().getIntExtra("creator_uid", 1);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // Only pulling down from the top triggers a refresh; there is no pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        petAdapter = new FamilyAdapter(context,petFamilyList);
        listView.setAdapter(petAdapter);

        listView.setOnRefreshListener(new PetFamilyRefreshListener(this));

        /** 设置长按 */
        listView.getRefreshableView().setOnItemLongClickListener(new PetFamilyLongClickListener(this));

        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * 获取宠物亲友列表
     */
    private void loadFamilyList() {
        // Only the pet id is sent, and the callback gets this activity so it can update its list.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "http://www.app-server.example/API/index.php?r=userPet/ownerList", new PetOwnerListCallback(this));
    }

    /**
     * A non-creator gets a toast and no dialog; the creator gets a MoreActionDialog with its
     * delete button shown, and the choice goes to PetFamilyActionListener.
     */
    private void showDeleteDialog() {
        // 如果当前用户不是创建者
        if (creatorUid != YMApplication.getInstance().getUserInfo().getUid()) {
            UiUtil.showToast(context, "您没有权限删除亲友，只领喵咪创建者才能做此操作");
            return;
        }
        MoreActionDialog dialog = new MoreActionDialog(context, new PetFamilyActionListener(this));
        dialog.showDeleteButton();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // 如果当前用户不是创建者
                if (creatorUid != YMApplication.getInstance().getUserInfo().getUid()) {
                    UiUtil.showToast(context, "您没有权限添加亲友，只领喵咪创建者才能做此操作");
                    return;
                }
                // The same creator check guards adding; the entered text goes to
                // PetFamilyInputListener, and the one-line phone keypad is the only shaping of the
                // input done here.
                EditTextDialog editTextDialog = new EditTextDialog(context, new PetFamilyInputListener(this));

                editTextDialog.setTitle("添加亲友");
                editTextDialog.setInputHint("请填写亲友登录手机号");
                editTextDialog.getInputView().setLines(1);
                editTextDialog.getInputView().setInputType(InputType.TYPE_CLASS_PHONE);

                editTextDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_userpet_family);
        initViews();
        loadFamilyList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void deleteMember() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        // Index is selectedPosition - 1, so selectedPosition 3 removes petFamilyList.get(2);
        // selectedPosition must lie between 1 and the list size or get throws.
        params.put("del_uid", petFamilyList.get(selectedPosition - 1).getUid() + "");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "http://www.app-server.example/API/index.php?r=userPet/ownerDelete", new DeletePetOwnerCallback(this));
    }

    private void addMember(String inputText) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        // The dialog text is sent unchanged as telphone.
        params.put("telphone", inputText);
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "http://www.app-server.example/API/index.php?r=userPet/ownerAdd", new AddPetOwnerCallback(this));
    }

    /**
     * These static methods only forward to the matching private instance method of the given
     * activity.
     */
    public static void refreshFamilyList(UserPetFamilyActivity activity) {
        activity.loadFamilyList();
    }

    public static void onDeleteRequested(UserPetFamilyActivity activity) {
        activity.showDeleteDialog();
    }

    public static void onMemberDeleteConfirmed(UserPetFamilyActivity activity) {
        activity.deleteMember();
    }

    public static void addMemberByPhone(UserPetFamilyActivity activity, String inputText) {
        activity.addMember(inputText);
    }

}
