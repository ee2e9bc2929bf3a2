/*
 * Runs on the UI thread with the raw reply to a like request. On success it parses the nested data
 * and sets is_like to 1 on the post at the callback's captured position in the owner adapter's
 * list. It then passes that position, the flag 1 and the server's like_num to the adapter's
 * optional detail listener. Every parse or lookup error is swallowed, so a bad reply just stops
 * processing at the failing step.
 */
package app.adapter;

import com.dravodor.mobile.bean.ForumPost;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Handles a like response on the UI thread. It marks the post liked and reports the new count.
 */
class PostLikeResponseTask implements Runnable {
    private final LikeRequestCallback callback;
    private final String responseJson;

    public PostLikeResponseTask(LikeRequestCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            int resultCode = jsonObject.getInt("return_code");

            // 1000 is the only code treated as success. Any other code shows return_info as a
            // toast.
            if (resultCode == 1000) {
                // 获取并解析 data 对象
                String dataString = jsonObject.getString("data");
                // data arrives as a string field holding JSON, so it is parsed a second time. This
                // happens before setIs_like, so an unparsable data string leaves the post
                // unchanged.
                JSONObject dataObject = new JSONObject(dataString);

                // 更新帖子点赞状态（1 = 已点赞）
                ForumPost post = ForumPostAdapter.getItems(callback.owner).get(callback.position);
                // The position is the one captured when the request was made. If the list has
                // changed since, get may fail; the catch below swallows that.
                post.setIs_like(1);

                // 触发点赞回调，并传递当前点赞数
                if (callback.owner.detailListener != null) {
                    // like_num is parsed only when a listener exists. A missing key throws and is
                    // silently ignored.
                    int currentLikes = dataObject.getInt("like_num");
                    callback.owner.detailListener.onValues(callback.position, 1, currentLikes);
                }

            } else {
                // 显示错误提示
                String errorMsg = jsonObject.getString("return_info");
                UiUtil.showToast(ForumPostAdapter.getContext(callback.owner), errorMsg);
            }

        } catch (Exception e) {
            // 忽略异常
        }
    }
}
