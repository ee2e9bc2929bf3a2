/*
 * Connects the post list's pull gestures to its ForumFragment: pulling up asks for more posts,
 * pulling down first empties the list, the lastId cursor and the recorded ad ids, then asks again.
 */
package app.forum2;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 帖子列表刷新
 */
public class ForumPostRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumFragment fragment;

    public ForumPostRefreshListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 继续加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ForumFragment.triggerRefresh(fragment);
    }

    /**
     * 清空后从头加载
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        fragment.posts.clear();
        fragment.postAdapter.notifyDataSetChanged();
        // lastId holds the updated time of the last post loaded, as set by PostListSuccessTask.
        fragment.lastId = 0;
        fragment.adIds.clear();
        ForumFragment.triggerRefresh(fragment);
    }
}
