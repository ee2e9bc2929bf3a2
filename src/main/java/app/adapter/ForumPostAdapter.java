/*
 * Binds a list of ForumPost objects to rows built from item_forum_post. Each row's subviews are
 * looked up once into a ViewHolder kept as the view's tag. getView then rereads the post at that
 * position on every call and sets its text, visibility and click listeners. The flags set by
 * setHideCatInfo, setTimeOnly, setFollowListener and setFollowState decide what each row shows, so
 * they take effect the next time rows are bound. Like and unlike requests go out through ApiClient
 * with the post's pid, and their callbacks receive this adapter and the row position. Static
 * accessors give outside code the context, the list and the like/unlike requests.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.FeedAdView;
import com.dravodor.mobile.view.UserAvatarView;
import com.dravodor.mobile.view.image.ForumImageView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callback.ActionCallback;
import app.callback.TripleIntCallback;
import app.util.DateUtil;
import app.util.ImageUrls;
import app.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class ForumPostAdapter extends BaseAdapter {

    /**
     * Caches one row's subviews so findViewById runs only when a row is first inflated, not on
     * every rebind of a recycled row.
     */
    private class ViewHolder {
        public TextView topicName;
        public TextView time;
        public TextView nickname;
        public TextView content;
        public TextView likeNum;
        public TextView replyNum;
        public UserAvatarView avatar;
        public RelativeLayout actionLayout;
        public RelativeLayout topicWrap;
        public RelativeLayout followLayout;
        public LinearLayout feedLayout;
        public LinearLayout catLayout;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public ImageView vipIcon;
        public ForumImageView postImages;
        public FeedAdView feedAd;
        public TextView followButton;
        public TextView title;
        public TextView city;
        public CircleImageView catAvatar;
        public TextView catName;
    }

    public Context context;
    /**
     * Held by reference from the constructor: getCount and getView read the caller's list
     * directly, so edits to it show on the next bind.
     */
    public List<ForumPost> posts = null;
    public TripleIntCallback detailListener;

    public boolean hideCatInfo;
    public boolean showTime;
    /**
     * When set, forces the time visible and hides the city, and it wins over showTime because
     * getView checks it afterwards.
     */
    public boolean showTimeOnly;

    /**
     * Set only by setFollowListener. It raises content to 100 lines, hides the action bar, topic
     * and pet info, and shows the follow control on other users' posts.
     */
    public boolean detailMode;
    /**
     * Stays -1 until setFollowState is called; only 0 draws the "follow" style, so -1 and every
     * other value draw the "followed" style.
     */
    public int followState = -1;

    public ActionCallback followListener;

    public ForumPostAdapter( Context context, List<ForumPost> posts, boolean showTime, TripleIntCallback detailListener ) {
        this.context = context;
        this.detailListener = detailListener;
        this.posts = posts;
        this.showTime = showTime;
    }

    public static Context getContext( ForumPostAdapter adapter ) {
        return adapter.context;
    }

    public static List<ForumPost> getItems( ForumPostAdapter adapter ) {
        return adapter.posts;
    }

    /**
     * Static entry points for callers holding the adapter; position must be a valid index into
     * posts because the pid is read from it.
     */
    public static void like( ForumPostAdapter adapter, int position ) {
        adapter.likePost( position );
    }

    public static void unlike( ForumPostAdapter adapter, int position ) {
        adapter.unlikePost( position );
    }

    /**
     * Also switches the adapter into detail mode; no method here turns detail mode off again.
     */
    public void setFollowListener( ActionCallback followListener ) {
        this.detailMode = true;
        this.followListener = followListener;
    }

    public void setHideCatInfo() {
        hideCatInfo = true;
    }

    public void setTimeOnly() {
        showTimeOnly = true;
    }

    public void setFollowState( int followState ) {
        this.followState = followState;
    }

    /**
     * Row count comes straight from posts, so a null list passed to the constructor makes this
     * throw.
     */
    @Override
    public int getCount() {
        return posts.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0; rows are reached through posts or
     * getItems instead.
     */
    @Override
    public Object getItem( int position ) {
        return null;
    }

    @Override
    public long getItemId( int position ) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        View v = convertView;
        ViewHolder holder;
        // A row is inflated without a parent only when no recycled view is offered; otherwise its
        // holder is read back from the tag.
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from( context ).inflate( R.layout.item_forum_post, null );
            holder.topicName = ( TextView ) v.findViewById( R.id.tv_topic_name );
            holder.nickname = ( TextView ) v.findViewById( R.id.tv_nickname );
            holder.time = ( TextView ) v.findViewById( R.id.tv_time );
            holder.content = ( TextView ) v.findViewById( R.id.tv_content );
            holder.likeNum = ( TextView ) v.findViewById( R.id.tv_like_num );
            holder.replyNum = ( TextView ) v.findViewById( R.id.tv_reply_num );
            holder.avatar = ( UserAvatarView ) v.findViewById( R.id.iv_avatar );
            holder.postImages = ( ForumImageView ) v.findViewById( R.id.view_image );
            holder.likeIcon = ( ImageView ) v.findViewById( R.id.btn_like );
            holder.actionLayout = ( RelativeLayout ) v.findViewById( R.id.rl_action );
            holder.title = ( TextView ) v.findViewById( R.id.tv_title );
            holder.city = ( TextView ) v.findViewById( R.id.tv_city );
            holder.vipIcon = ( ImageView ) v.findViewById( R.id.iv_member_vip );
            holder.likeLayout = ( LinearLayout ) v.findViewById( R.id.ll_like );
            holder.topicWrap = ( RelativeLayout ) v.findViewById( R.id.wrap_topic_name );
            holder.followLayout = ( RelativeLayout ) v.findViewById( R.id.rl_follow );
            holder.followButton = (TextView) v.findViewById( R.id.btn_follow );
            holder.feedLayout = ( LinearLayout ) v.findViewById( R.id.ll_feed );
            holder.catLayout = ( LinearLayout ) v.findViewById( R.id.rl_cat_info );
            holder.catAvatar = ( CircleImageView ) v.findViewById( R.id.iv_cat );
            holder.catName = ( TextView ) v.findViewById( R.id.tv_cat_name );
            holder.feedAd = ( FeedAdView ) v.findViewById( R.id.fa_view );
            v.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
        }

        // Every field is reassigned on each call because a recycled row still holds the previous
        // post's values.
        holder.topicName.setText( posts.get( position ).getTopic_name() );
        holder.nickname.setText( posts.get( position ).getAuthor_info().getNickname() );
        holder.time.setText( DateUtil.formatRelativeTime( posts.get( position ).getCreated_time() ) );

        // 显示发表时间
        if ( showTime ) {
            holder.time.setVisibility( View.VISIBLE );
        } else {
            holder.time.setVisibility( View.GONE );
        }

        // This runs after the showTime check, so it overrides a hidden time.
        if ( showTimeOnly ) {
            holder.time.setVisibility( View.VISIBLE );
            holder.city.setVisibility( View.GONE );
        }

        // detail mode
        if ( detailMode ) {
            holder.content.setMaxLines( 100 );
        }

        holder.content.setText( posts.get( position ).getContent() );

        // Prefers the author's resident city and falls back to city_name when StringUtil.isEmpty
        // reports the resident city empty.
        if ( !StringUtil.isEmpty( posts.get( position ).getAuthor_info().getResident_city() ) ) {
            holder.city.setText( posts.get( position ).getAuthor_info().getResident_city() );
        } else {
            holder.city.setText( posts.get( position ).getAuthor_info().getCity_name() );
        }

        // The title is hidden for both null and "" and shown for any other string.
        if ( posts.get( position ).getTitle() != null && !posts.get( position ).getTitle().equals( "" ) ) {
            holder.title.setText( posts.get( position ).getTitle() );
            holder.title.setVisibility( View.VISIBLE );
        } else {
            holder.title.setVisibility( View.GONE );
        }

        // Passes the author's uid and user type with 40 as the size argument.
        holder.avatar.setAvatarAndRole( posts.get( position ).getAuthor_info().getUid(), posts.get( position ).getAuthor_info().getUser_type(), 40 );

        if ( detailMode ) {
            holder.actionLayout.setVisibility( View.GONE );
            holder.topicWrap.setVisibility( View.GONE );

            // Compares the logged-in user's uid with the post's uid, so the follow control never
            // appears on one's own post.
            if ( YMApplication.getInstance().getUserInfo().getUid() != posts.get( position ).getUid() ) {
                holder.followLayout.setVisibility( View.VISIBLE );

                // Example: followState 0 gives "+ 关注" in white on bg_user_follow; 1 or the default
                // -1 gives "已关注" in grey on bg_user_followed.
                if ( followState == 0 ) {
                    holder.followLayout.setBackgroundResource( R.drawable.bg_user_follow );
                    holder.followButton.setText( "+ 关注" );
                    holder.followButton.setTextColor( context.getResources().getColor( R.color.white ) );
                } else {
                    holder.followLayout.setBackgroundResource( R.drawable.bg_user_followed );
                    holder.followButton.setText( "已关注" );
                    holder.followButton.setTextColor( context.getResources().getColor( R.color.grey_more ) );
                }

                holder.followLayout.setOnClickListener( new ForumFollowClickListener( this ) );
            } else {
                holder.followLayout.setVisibility( View.GONE );

            }

        } else {

            holder.actionLayout.setVisibility( View.VISIBLE );

            // Only type 0 shows the topic name outside detail mode.
            if ( posts.get( position ).getType() == 0 ) {
                holder.topicWrap.setVisibility( View.VISIBLE );
            } else {
                holder.topicWrap.setVisibility( View.GONE );
            }

            holder.followLayout.setVisibility( View.GONE );
        }

        // The ad block needs both a feed_ad object and a non-null title; otherwise the whole feed
        // layout is hidden.
        if ( posts.get( position ).getFeed_ad() != null && posts.get( position ).getFeed_ad().getTitle() != null ) {
            holder.feedLayout.setVisibility( View.VISIBLE );
            holder.feedAd.setData( posts.get( position ).getFeed_ad() );
        } else {
            holder.feedLayout.setVisibility( View.GONE );
        }

        // Role type 1 and every other value both set the VIP icon to GONE; the click listener
        // below is still attached.
        if ( posts.get( position ).getAuthor_info().getCustomer_role_type() == 1 ) {
            holder.vipIcon.setVisibility( View.GONE );
        } else {
            holder.vipIcon.setVisibility( View.GONE );
        }

        holder.vipIcon.setOnClickListener( new ForumVipClickListener( this ) );

        // Example: like_num 3 shows "3", while 0 or less shows the placeholder "赞"; reply counts
        // work the same way with "评论".
        if ( posts.get( position ).getLike_num() > 0 ) {
            holder.likeNum.setText( posts.get( position ).getLike_num() + "" );
        } else {
            holder.likeNum.setText( "赞" );
        }

        if ( posts.get( position ).getReply_num() > 0 ) {
            holder.replyNum.setText( posts.get( position ).getReply_num() + "" );
        } else {
            holder.replyNum.setText( "评论" );
        }

        // New listeners are built on every bind with the current position, so a recycled row never
        // keeps an earlier row's index.
        holder.avatar.setOnClickListener( new ForumUserClickListener( this, position ) );


        // file_list is dereferenced without a null check; an empty list hides the image grid.
        if ( posts.get( position ).getFile_list().size() > 0 ) {
            holder.postImages.setVisibility( View.VISIBLE );
            holder.postImages.setData( posts.get( position ).getFile_list() );
        } else {
            holder.postImages.setVisibility( View.GONE );
        }

        holder.topicWrap.setOnClickListener( new ForumTopicClickListener( this, position ) );


        // is_like 0 shows the unliked icon, and any other value shows the liked one.
        if ( posts.get( position ).getIs_like() == 0 ) {
            holder.likeIcon.setImageResource( R.drawable.icon_forum_like_un );
        } else {
            holder.likeIcon.setImageResource( R.drawable.icon_forum_like );
        }

        holder.likeLayout.setOnClickListener( new ForumLikeClickListener( this, position ) );

        // Pet info appears only when all four checks pass. For example, a cat_info with pid 0
        // stays hidden even outside detail mode.
        if ( hideCatInfo || detailMode || posts.get( position ).getCat_info() == null || posts.get( position ).getCat_info().getPid() <= 0 ) {
            holder.catLayout.setVisibility( View.GONE );
        } else {
            holder.catLayout.setVisibility( View.VISIBLE );
            holder.catName.setText( posts.get( position ).getCat_info().getPet_name() );
            // Glide loads the thumbnail URL that ImageUrls derives from pet_avatar into the round
            // avatar.
            Glide.with( context ).load( ImageUrls.thumbImageUrl( posts.get( position ).getCat_info().getPet_avatar() ) ).into( holder.catAvatar );
            holder.catLayout.setOnClickListener( new ForumPetClickListener( this, position ) );
        }

        return v;
    }

    /**
     * Builds a raw map with the pid as a string, creates a new ApiClient per request and posts to
     * the like endpoint; LikeRequestCallback gets the adapter and position.
     */
    private void likePost( int position ) {
        HashMap params = new HashMap<>();
        ApiService apiService = new ApiClient( context );
        params.put( "pid", "" + posts.get( position ).getPid() );
        apiService.postUrl( params, "http://www.forum-app.example/API/index.php?r=forumPost/like", new LikeRequestCallback( this, position ) );
    }

    /**
     * Mirrors likePost against the unLike endpoint, with PostUnlikeCallback receiving the same
     * adapter and position.
     */
    private void unlikePost( int position ) {
        HashMap params = new HashMap<>();
        ApiService apiService = new ApiClient( context );
        params.put( "pid", "" + posts.get( position ).getPid() );
        apiService.postUrl( params, "http://www.forum-app.example/API/index.php?r=forumPost/unLike", new PostUnlikeCallback( this, position ) );
    }

}
