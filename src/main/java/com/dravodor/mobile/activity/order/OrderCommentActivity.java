/*
 * Lets the user score an order and write a comment, then posts both to the order-comment endpoint.
 * The order comes from the shared AppState.order rather than the intent, and its type decides
 * which id is sent as node_id. Tapping the score row opens a list built from a string-array
 * resource, and tapping the comment row opens a text dialog prefilled with the current comment.
 * Both listener classes receive this activity, and submitComment reads score and commentText when
 * send is tapped.
 */
package com.dravodor.mobile.activity.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import app.base.BaseActivity;
import app.order.callback.OrderCommentTextListener;
import app.order.callback.OrderCommentScoreListener;
import app.order.callback.OrderCommentDialogListener;
import app.order.callback.CommentCallback;
import app.api.ApiClient;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;
import app.config.AppState;

import java.util.HashMap;

public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {

    public Order order;
    public Context context;
    /**
     * Zero means no score has been chosen yet; submitComment refuses to send while it is 0.
     */
    public int score;
    public TextView sendButton;
    public int placeholderId = 0;
    public int targetId = 0;// 对应上门服务中的 sid 和寄养服务中的 foster_id
    public String[] scoreItems;
    public TextView scoreText;
    public TextView commentText;
    public RelativeLayout scoreWrap;
    public RelativeLayout commentWrap;

    private void initViews() {
        context = this;

        order = AppState.order;

        // Type 2 takes the service sid and type 4 the foster id; any other type leaves targetId at
        // 0, and that 0 is then sent as node_id.
        if (order.getType() == 2) {
            targetId = order.getOrder_service().getSid();
        } else {
            if (order.getType() == 4) {
                targetId = order.getOrder_foster().getFoster_id();
            }
        }

        scoreItems = getResources().getStringArray(R.array.array_score);

        scoreWrap = (RelativeLayout) findViewById(R.id.score_wrap);
        commentWrap = (RelativeLayout) findViewById(R.id.comment_wrap);

        scoreText = (TextView) findViewById(R.id.tv_score);
        commentText = (TextView) findViewById(R.id.tv_comment);

        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnTouchListener(UiUtil.touchListener);
        sendButton.setOnClickListener(this);

        scoreWrap.setOnClickListener(this);
        commentWrap.setOnClickListener(this);
    }

    private void submitComment() {
        if (score == 0) {
            UiUtil.showToast(context, "请填写评分");
            return;
        }

        // An empty comment is sent as is; only the score is required.
        String comment = commentText.getText().toString();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("comment", comment);
        params.put("score", score + "");// 评分
        params.put("node_id", targetId + "");// 评论节点ID，洗美传项目id,寄养传寄养服务id
        params.put("oid", String.valueOf(order.getOid()));// 订单ID

        ApiClient apiClient = new ApiClient(this);
        apiClient.postForReturn(params, "http://www.app-server.example/API/index.php?r=orderComment/create", new CommentCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.score_wrap:
            Dialog dialog = new AlertDialog.Builder(this, 3).setItems(scoreItems, new OrderCommentScoreListener(this))
                    .setNegativeButton(getResources().getString(R.string.cancel), new OrderCommentDialogListener(this))
                    .create();
            dialog.show();
            break;
        case R.id.comment_wrap:
            EditTextDialog editTextDialog = new EditTextDialog(context, new OrderCommentTextListener(this));
            // Prefilling with the shown text means reopening the dialog edits the earlier comment
            // instead of starting blank.
            editTextDialog.setInputText(commentText.getText().toString());
            editTextDialog.show();
            break;
        case R.id.btn_send:
            submitComment();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_comment);
        initViews();
    }
}
