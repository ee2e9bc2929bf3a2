/*
 * Counterpart of the like handler for unlike replies, run on the UI thread. It reads owner and
 * position from the PostUnlikeCallback that created it, so the row index is the one captured when
 * the request was sent.
 */
package app.adapter;

import com.dravodor.mobile.bean.ForumPost;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Handles an unlike response on the UI thread; success sets is_like to 0 and passes on the server's
 * like count.
 */
public class PostUnlikeResponseTask implements Runnable{
    public final PostUnlikeCallback owner;
    public final String response;

    public PostUnlikeResponseTask(PostUnlikeCallback owner, String response){
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run(){
        try{
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.getInt("return_code") == 1000){
                // data is a JSON string inside the reply and is parsed again. This runs before
                // setIs_like, so an unparsable data field leaves the post untouched.
                JSONObject dataJson = new JSONObject(responseJson.getString("data"));
                ForumPostAdapter.getItems(owner.owner).get(owner.position).setIs_like(0);
                // The detail listener is optional; with none set, only the post object changes.
                if (owner.owner.detailListener != null){
                    owner.owner.detailListener.onValues(owner.position, 0, dataJson.getInt("like_num"));
                }
            }else{
                UiUtil.showToast(ForumPostAdapter.getContext(owner.owner), responseJson.getString("return_info"));
            }
        }catch (Exception ignored){
            // ignored
        }
    }
}
