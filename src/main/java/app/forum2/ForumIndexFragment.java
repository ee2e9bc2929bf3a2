/*
 * Shows the forum's category grid, with unread counts fetched on view creation, above a container
 * where one ForumFragment per category is visible at a time. A category's position in cates is its
 * grid index, its key in fragmentCache and the suffix of its "Fragment_" tag, so all three must
 * stay in step. onCreateView fills cates in initViews before initFragmentManager shows category 0,
 * because showCategory reads cates. A tap on publish shows a one-time notice dialog, and after
 * that opens the publish screen directly.
 */
package app.forum2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.bean.ForumCate;

import app.adapter.ForumCateUnreadAdapter;
import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.AppCatalogs;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 喵圈首页
 */
public class ForumIndexFragment extends Fragment implements View.OnClickListener {

    public RelativeLayout publishLayout;
    public GridView cateGridView;
    public ForumCateUnreadAdapter cateAdapter;
    public List<ForumCate> cates = new ArrayList<>();
    /**
     * Index of the category now shown; -1 means none yet, so the first showCategory call is never
     * skipped as a repeat.
     */
    public int selectedIndex = -1;
    public HashMap<Integer, ForumFragment> fragmentCache = new HashMap<>();
    /**
     * The activity's support manager, not a child manager, so the tagged category fragments are
     * looked up in the activity-wide manager.
     */
    public android.support.v4.app.FragmentManager fragmentManager = null;

    /**
     * 供外部（如分类点击监听）切换分类
     */
    public static void selectCategory(ForumIndexFragment fragment, int position) {
        // Routes to the private showCategory; a position equal to the current selection does
        // nothing.
        fragment.showCategory(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_index, container, false);
        initViews(view);
        initFragmentManager();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {
        publishLayout = (RelativeLayout) view.findViewById(R.id.rl_publish);
        publishLayout.setOnClickListener(this);

        cateGridView = (GridView) view.findViewById(R.id.cate_gridview);
        cates = AppCatalogs.getForumTabs();
        cateAdapter = new ForumCateUnreadAdapter(getActivity(), cates);
        cateGridView.setAdapter(cateAdapter);
        cateGridView.setOnItemClickListener(new TypeItemClickListener(this));

        // Sent each time the view is created, with an empty parameter map; the response goes to
        // UnreadCallback, which holds this fragment.
        loadUnreadCount();
    }

    private void initFragmentManager() {
        fragmentManager = getActivity().getSupportFragmentManager();
        showCategory(0);
    }

    /**
     * 查询未读消息数量
     */
    private void loadUnreadCount() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(getActivity());
        client.postUrl(params, "http://www.app-backend.example/API/index.php?r=forum/followUnread", new UnreadCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_publish) {
            if (ActivityUtils.getInstance().needsForumPublishNotice()) {
                // Marked as shown before the dialog opens, so the notice appears once even if the
                // dialog is dismissed.
                ActivityUtils.getInstance().markForumPublishNoticeShown();
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), new PublishDialogListener(this));
                dialog.setContentText("喵圈用于养猫的日常交流，若您有领养、送养、购买猫咪的需求，请到领猫/购猫模块查看发布信息（APP底部主菜单），若您的帖子涉及此类信息，将不会在首页展示", 0);
                dialog.setTitleText("喵圈发帖说明", 0);
                dialog.setConfirmButton("继续发帖", 0);
                dialog.show();
            } else {
                startActivity(new Intent(getActivity(), ForumPublishActivity.class).putExtra("is_from_index", true));
            }
        }
    }

    /**
     * 刷新页面
     */
    public void reload() {
        // If category 0 is already selected this returns at once and only its list is reloaded;
        // from position 2 it first switches to category 0, then reloads that list.
        showCategory(0);
        fragmentCache.get(selectedIndex).reloadPosts();
    }

    /**
     * 显示指定分类
     *
     * @param position 分类位置
     */
    private void showCategory(int position) {
        if (selectedIndex == position) {
            return;
        }

        selectedIndex = position;
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // After the system recreates the screen the category's restored list is shown again, not a
        // second one added under its tag.
        if (fragmentCache.get(position) == null && fragmentManager.findFragmentByTag("Fragment_" + position) != null) {
            fragmentCache.put(position, (ForumFragment) fragmentManager.findFragmentByTag("Fragment_" + position));
        }
        // A category seen for the first time gets a new ForumFragment added under its tag; later
        // visits only show the cached one.
        if (fragmentCache.get(position) == null) {
            ForumFragment fragment = new ForumFragment(cates.get(position));
            fragmentCache.put(position, fragment);
            transaction.add(R.id.forum_container, fragment, "Fragment_" + position);
        } else {
            transaction.show(fragmentCache.get(position));
        }

        // FragmentTransaction.commit throws IllegalStateException once the activity has saved its
        // state; here the exception is printed and the transaction is not applied.
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides by tag rather than through fragmentCache, so restored fragments not yet cached are
     * hidden too; with 4 categories it checks Fragment_0 to Fragment_3.
     */
    private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
        for (int i = 0; i < cates.size(); i++) {
            if (fragmentManager.findFragmentByTag("Fragment_" + i) != null) {
                transaction.hide(fragmentManager.findFragmentByTag("Fragment_" + i));
            }
        }
    }

}
