/*
 * Builds the app's custom dialogs, each through one static factory that returns the dialog without
 * showing it, so the caller decides when to call show(). Every factory follows the same order:
 * create an OptionDialog with the CustomDialog theme, inflate a layout and make it the content
 * view, look up views in that root, set texts and visibility from the arguments, attach click
 * listeners, then center the window and set its size. Most listeners are built from the caller's
 * ResultCallback together with the dialog. All factories share the static UiUtil.touchListener and
 * read the screen size from AppState.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import java.io.File;

import app.callback.ResultCallback;
import app.config.AppState;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.UiUtil;
import app.util.UriUtils;

/**
 * Factory methods for the app's custom-styled dialogs.
 */
public class OptionDialog extends Dialog {
    /**
     * Context handed in by the single-argument constructor. Every factory here uses the
     * two-argument constructor, which does not assign this field, so on dialogs built by this
     * class it stays null.
     */
    public Context context;

    /**
     * Keeps the context in the public field. The dialog uses the platform's default dialog theme
     * rather than CustomDialog.
     */
    public OptionDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Applies the given theme. Leaves the context field unassigned.
     */
    public OptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Two-choice dialog with publish and daka rows. Each row gets its own listener object, built
     * from the caller's callback and this dialog, so the callback can tell which row was tapped.
     */
    public static Dialog teamPublishChooseDialog(Context context, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        // Inflating with a null parent means the root layout's own width and height attributes are
        // not applied, which is why the window width is set explicitly below.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_team_publish_choose, null);
        dialog.setContentView(root);
        RelativeLayout pub_rl = (RelativeLayout) root.findViewById(R.id.rl_publish);
        // One shared touch listener instance serves every row in every dialog here, so it must not
        // keep per-view state.
        pub_rl.setOnTouchListener(UiUtil.touchListener);
        pub_rl.setOnClickListener(new ResultOneListener(listener,dialog));
        RelativeLayout daka_rl = (RelativeLayout) root.findViewById(R.id.rl_daka);
        daka_rl.setOnTouchListener(UiUtil.touchListener);
        daka_rl.setOnClickListener(new ResultTwoListener(listener,dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // getDimension returns pixels as a float, and the cast truncates. Example: screenWidth
        // 1080 with a 48.5px margin gives 1080 - 97.0 = 983, which leaves a margin on each side.
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Shows the image at imgUrl with no local-file check, unlike imageDialog below. Tapping the
     * image runs the cancel listener.
     */
    public static Dialog bigImageDialog(Context context, String imgUrl) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_big_image, null);
        dialog.setContentView(root);
        ImageView imageView = root.findViewById(R.id.image);
        // Glide loads asynchronously, so the dialog can be shown before the image arrives.
        Glide.with(context).load(imgUrl).into(imageView);
        imageView.setOnClickListener(new CancelDialogListener(dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width and height are both taken straight from the screen size, so this dialog covers the
        // whole screen and has no margin.
        lp.width = AppState.screenWidth;  // 宽度
        lp.height = AppState.screenHeight;  // 高度
        return dialog;
    }


    /**
     * Overflow menu for a post. isAuther chooses between the delete and report rows, and
     * isCollected chooses the label of the collect row. The recommend row stays as the layout
     * declares it unless the uid check below matches.
     */
    public static Dialog postMoreDialog(final Context context, boolean isCollected, boolean isAuther, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_post_more, null);
        dialog.setContentView(root);

        LinearLayout deleteWrap = root.findViewById(R.id.delete_wrap);
        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);
        LinearLayout collectWrap = root.findViewById(R.id.collect_wrap);
        LinearLayout shareWrap =  root.findViewById(R.id.share_wrap);
        LinearLayout recommendWrap = root.findViewById(R.id.recommend_wrap);

        // the recommend option is shown only to this one account
        if(YMApplication.getInstance().getUserInfo().getUid() == 120010){
            // Only turned visible here and never hidden, so the layout's own visibility applies
            // for every other uid.
            recommendWrap.setVisibility(View.VISIBLE);
        }
        TextView txtCollect = (TextView) root.findViewById(R.id.txt_collect);

        // Exactly one of delete and report is visible. The author sees delete, and everyone else
        // sees report.
        if (isAuther) {
            deleteWrap.setVisibility(View.VISIBLE);
            reportWrap.setVisibility(View.GONE);
        } else {
            deleteWrap.setVisibility(View.GONE);
            reportWrap.setVisibility(View.VISIBLE);
        }
        // The label reflects the current collected state. The collect listener itself does not
        // receive isCollected, so the caller's callback must remember which action the tap means.
        if (isCollected) {
            txtCollect.setText("取消收藏");
        } else {
            txtCollect.setText("收藏");
        }


        // Share is the only row here without the shared touch listener. It still gets a click
        // listener below.
        deleteWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnTouchListener(UiUtil.touchListener);
        collectWrap.setOnTouchListener(UiUtil.touchListener);
        recommendWrap.setOnTouchListener(UiUtil.touchListener);
        // Each row has its own listener class, so the callback can tell the rows apart by which of
        // its methods or codes the listener triggers, not by the view.
        deleteWrap.setOnClickListener(new SelectDeleteClick(listener, dialog));
        reportWrap.setOnClickListener(new ReportOptionListener(listener, dialog));
        collectWrap.setOnClickListener(new CollectOptionListener(listener, dialog));
        shareWrap.setOnClickListener(new ShareOptionListener(listener, dialog));
        recommendWrap.setOnClickListener(new RecOptionListener(listener, dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Overflow menu for a reply. Delete and report are only ever made visible here, never hidden,
     * so when isMine or isComment is false those rows keep the layout's default visibility.
     */
    public static Dialog replyMoreDialog(final Context context, boolean isComment, boolean isMine, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_reply_more, null);
        dialog.setContentView(root);

        LinearLayout deleteWrap = root.findViewById(R.id.delete_wrap);
        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);
        LinearLayout replyWrap = root.findViewById(R.id.reply_wrap);

        if (isMine) {
            deleteWrap.setVisibility(View.VISIBLE);
        }
        // The reply row is forced visible whatever the arguments are.
        replyWrap.setVisibility(View.VISIBLE);

        if (isComment) {
            reportWrap.setVisibility(View.VISIBLE);
        }
        deleteWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnTouchListener(UiUtil.touchListener);
        replyWrap.setOnTouchListener(UiUtil.touchListener);
        // Delete uses DeleteOptionListener, whereas postMoreDialog uses SelectDeleteClick for its
        // delete row, so the two menus can report delete to the callback differently.
        deleteWrap.setOnClickListener(new DeleteOptionListener(listener,dialog));
        reportWrap.setOnClickListener(new ReportOptionListener(listener,dialog));
        replyWrap.setOnClickListener(new ReplyOptionListener(listener,dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Single-row menu whose only action is delete. It is wired the same way as deleteMoreDialog
     * but inflates its own layout.
     */
    public static Dialog consultMoreDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_consult_more, null);
        dialog.setContentView(root);

        LinearLayout deleteWrap = root.findViewById(R.id.ll_delete);

        deleteWrap.setOnTouchListener(UiUtil.touchListener);
        deleteWrap.setOnClickListener(new DeleteOptionListener(listener,dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Single-row menu whose row is labelled report in the layout but is handled by
     * EmptyResultListener, not ReportOptionListener.
     */
    public static Dialog communiMoreDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_communi_more, null);
        dialog.setContentView(root);

        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);

        reportWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnClickListener(new EmptyResultListener(listener,dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }
    /**
     * Overflow menu for a profile. isBlack sets the blacklist label, and isMine hides everything
     * except share.
     */
    public static Dialog profileMoreDialog(final Context context,boolean isMine,int isBlack,final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_profile_more, null);
        dialog.setContentView(root);

        LinearLayout blackWrap = root.findViewById(R.id.black_wrap);
        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);
        LinearLayout shareWrap = root.findViewById(R.id.share_wrap);
        TextView txtBlack = (TextView) root.findViewById(R.id.txt_black);
        // Only the value 1 counts as blacklisted. Any other int, such as 0, 2 or -1, shows the
        // add-to-blacklist label.
        if (isBlack == 1) {
            txtBlack.setText("取消黑名单");
        } else {
            txtBlack.setText("加入黑名单");
        }

        blackWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnTouchListener(UiUtil.touchListener);
        // When viewing one's own profile, the blacklist and report rows are hidden. Their click
        // listeners are still attached below, but GONE views cannot be tapped.
        if (isMine) {
            blackWrap.setVisibility(View.GONE);
            reportWrap.setVisibility(View.GONE);

            // These two views are hidden together with the rows, so that no stray items remain
            // around the lone share row.
            root.findViewById(R.id.view_1).setVisibility(View.GONE);
            root.findViewById(R.id.view_2).setVisibility(View.GONE);
        }
        blackWrap.setOnClickListener(new BlackOptionListener(listener,dialog));
        reportWrap.setOnClickListener(new ReportOptionListener(listener, dialog));
        shareWrap.setOnClickListener(new ShareOptionListener(listener, dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Same structure as consultMoreDialog, with a separate layout: one delete row reported through
     * DeleteOptionListener.
     */
    public static Dialog deleteMoreDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_delete_more, null);
        dialog.setContentView(root);

        LinearLayout deleteWrap = root.findViewById(R.id.ll_delete);

        deleteWrap.setOnTouchListener(UiUtil.touchListener);
        deleteWrap.setOnClickListener(new DeleteOptionListener(listener,dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }
    /**
     * Shows a static layout only. No views are looked up and no listeners or callback are
     * attached, so any closing depends on the dialog's own cancel handling.
     */
    public static Dialog chatWeixinDialog(final Context context) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_chat_weixin, null);
        dialog.setContentView(root);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }
    /**
     * Shows the given weixin text and a single acknowledge button, which reports through
     * EmptyResultListener.
     */
    public static Dialog weixinSenderDialog(final Context context, String weixin, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_weixin_sender, null);
        dialog.setContentView(root);

        TextView weixinView = root.findViewById(R.id.tv_weixin);
        // setText stores whatever is passed, so null or empty input leaves the text view blank
        // rather than failing.
        weixinView.setText(weixin);
        View knowBtn = root.findViewById(R.id.btn_know);
        knowBtn.setOnClickListener(new EmptyResultListener(listener, dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Same layout pattern as weixinSenderDialog, but the acknowledge button uses
     * BreederWeixinKnowListener, so the callback can tell the two dialogs apart.
     */
    public static Dialog breederWeixinDialog(final Context context, String weixin, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_weixin_breeder, null);
        dialog.setContentView(root);

        TextView weixinView = root.findViewById(R.id.tv_weixin);
        weixinView.setText(weixin);

        View knowBtn = root.findViewById(R.id.btn_know);
        knowBtn.setOnClickListener(new BreederWeixinKnowListener(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Report-reason picker with six rows. Each row has its own listener class, numbered 1 to 6 in
     * the same order as the rows, and that class is the only thing that tells the callback which
     * reason was chosen.
     */
    public static Dialog forumReportDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_forum_report, null);
        dialog.setContentView(root);

        root.findViewById(R.id.seqing_wrap).setOnClickListener(new ReportOption1Listener(listener, dialog));
        root.findViewById(R.id.zhengzhi_wrap).setOnClickListener(new ReportOption2Listener(listener, dialog));
        root.findViewById(R.id.guanggao_wrap).setOnClickListener(new ReportOption3Listener(listener, dialog));
        root.findViewById(R.id.qinquan_wrap).setOnClickListener(new ReportOption4Listener(listener, dialog));
        root.findViewById(R.id.saorao_wrap).setOnClickListener(new ReportOption5Listener(listener, dialog));
        root.findViewById(R.id.qita_wrap).setOnClickListener(new ReportOption6Listener(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Picker with three rows (shop, come, go) and an underlined help link that opens help through
     * the context instead of reporting to the callback.
     */
    public static Dialog petTakeTypeDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_take_type, null);
        dialog.setContentView(root);

        TextView descTv = root.findViewById(R.id.tv_desc);
        // setFlags replaces the whole paint flag set and clears anti-aliasing, so setAntiAlias
        // must follow it. Reversing the two lines would leave the text jagged.
        descTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        descTv.getPaint().setAntiAlias(true);
        root.findViewById(R.id.shop_wrap).setOnClickListener(new TakeTypeShopListener(listener, dialog));
        root.findViewById(R.id.come_wrap).setOnClickListener(new TakeTypeDeliverListener(listener, dialog));
        root.findViewById(R.id.go_wrap).setOnClickListener(new TakeTypeSelfListener(listener, dialog));
        descTv.setOnClickListener(new PetTakeTypeHelpListener(context));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The margin is subtracted once, not twice, so these pet dialogs are wider. Example: 1080
        // - 48 = 1032 px instead of 984.
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Yes/no dialog with a help link. Settle reports through the generic ResultOneListener, while
     * no-settle has its own listener.
     */
    public static Dialog petSettleShopDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_settle_shop, null);
        dialog.setContentView(root);

        TextView descTv = root.findViewById(R.id.tv_desc);
        descTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        descTv.getPaint().setAntiAlias(true);
        descTv.setOnClickListener(new SettleShopHelpListener(context));
        root.findViewById(R.id.settle_wrap).setOnClickListener(new ResultOneListener(listener, dialog));
        root.findViewById(R.id.no_settle_wrap).setOnClickListener(new SettleShopNoListener(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Text-entry dialog prefilled with extra. Cancel and OK have separate listeners, and only OK
     * gets the callback.
     */
    public static Dialog petExtraDemandDialog(final Context context, String extra, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_extra_demand, null);
        dialog.setContentView(root);
        TextView desc = (TextView) root.findViewById(R.id.tv_desc);
        desc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        desc.getPaint().setAntiAlias(true);
        EditText content = (EditText) root.findViewById(R.id.et_content);
        // Prefilling means that confirming without edits hands back the previous value.
        content.setText(extra);
        desc.setOnClickListener(new ExtraDemandClick(context));
        root.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClick(dialog));
        // The EditText itself is passed, not its current text, so the listener can read what the
        // user typed at the moment OK is tapped.
        root.findViewById(R.id.btn_ok).setOnClickListener(new InputDialogConfirmClick(listener, content, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Single report row for foster items, wired like the other report-only menus.
     */
    public static Dialog fosterMoreDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_foster_more, null);
        dialog.setContentView(root);

        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);
        reportWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnClickListener(new ReportOptionListener(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Returns OptionDialog rather than Dialog. The rows keep the layout's default labels unless
     * isCat is true.
     */
    public static OptionDialog genderDialog(final Context context, boolean isCat, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_gender, null);
        dialog.setContentView(root);

        TextView male = root.findViewById(R.id.btn_male);
        TextView female = root.findViewById(R.id.btn_female);

        // Only the cat labels are set in code. For any other animal the labels are whatever the
        // layout declares.
        if (isCat) {
            male.setText("公猫");
            female.setText("母猫");
        }
        male.setOnTouchListener(UiUtil.touchListener);
        female.setOnTouchListener(UiUtil.touchListener);

        // Male and female use two differently named listener classes, which are the only way the
        // callback learns which gender was picked.
        male.setOnClickListener(new GenderClickListener(listener,dialog));
        female.setOnClickListener(new SelectFemaleClick(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Info dialog with a title, a body and one dismiss button. It takes no callback, so closing it
     * reports nothing back.
     */
    public static Dialog descriptionDialog(Context context, String titleStr, String descriptionStr) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_description, null);
        dialog.setContentView(root);
        TextView knowBtn = (TextView) root.findViewById(R.id.btn_know);
        TextView description = (TextView) root.findViewById(R.id.tv_description);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        title.setText(titleStr);
        description.setText(descriptionStr);
        // Text is set before the empty checks. An empty title or description is hidden with GONE,
        // so it takes no space in the layout.
        if(StringUtil.isEmpty(titleStr)) {
            title.setVisibility(View.GONE);
        }
        if(StringUtil.isEmpty(descriptionStr)) {
            description.setVisibility(View.GONE);
        }
        knowBtn.setOnTouchListener(UiUtil.touchListener);
        knowBtn.setOnClickListener(new DismissDialogListener(dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Confirm dialog. Cancel goes back via DialogBackClick, and OK starts an apply flow that needs
     * the context.
     */
    public static Dialog protectProjectDialog(Context context, String titleStr, String contentStr) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_protect_project, null);
        dialog.setContentView(root);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        title.setText(titleStr);
        TextView contentView = (TextView) root.findViewById(R.id.tv_content);
        contentView.setText(contentStr);
        // Only an exactly empty string hides the content. A whitespace-only string stays visible,
        // and a null contentStr throws NullPointerException at this equals call.
        if(contentStr.equals(""))
            contentView.setVisibility(View.GONE);
        root.findViewById(R.id.flat_dialog_cancel_btn).setOnClickListener(new DialogBackClick(dialog));
        root.findViewById(R.id.flat_dialog_ok_btn).setOnClickListener(new ProtectApplyClick(dialog, context));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // No multiplier here: one margin width is subtracted, giving the same result as the "* 1"
        // dialogs.
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin));  // 宽度
        return dialog;
    }

    /**
     * Confirm dialog without arguments. Cancel is wired to DialogHideClick and OK to
     * ProtectIntroClick, which gets both the dialog and the context.
     */
    public static Dialog mallVolunteerDialog(Context context) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_mall_volunteer, null);
        dialog.setContentView(root);
        root.findViewById(R.id.flat_dialog_cancel_btn).setOnClickListener(new DialogHideClick(dialog));
        root.findViewById(R.id.flat_dialog_ok_btn).setOnClickListener(new ProtectIntroClick(dialog, context));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Full-screen image viewer that accepts either a local path or a remote reference. new File
     * throws NullPointerException when filepath is null.
     */
    public static Dialog imageDialog(Context context, String filepath) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_big_image, null);
        dialog.setContentView(root);
        // When no file exists at filepath, the string goes through ImageUrls.originImageUrl to
        // build a remote address. An existing file is loaded through a content Uri from
        // UriUtils.fileToUri.
        ImageView imageView = root.findViewById(R.id.image);
        // not a local file: treat the path as a remote image
        if (!new File(filepath).exists())
            Glide.with(context).load(ImageUrls.originImageUrl(filepath)).into(imageView);
        else
            Glide.with(context).load(UriUtils.fileToUri(context,filepath)).into(imageView);
        // Tapping anywhere on the image closes the viewer.
        imageView.setOnClickListener(new DismissDialogListener(dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = AppState.screenWidth;  // 宽度
        lp.height = AppState.screenHeight;  // 高度
        return dialog;
    }

    /**
     * Two-option picker (no and yes) with an underlined help link. The no row reports as the first
     * selection and the yes row as the second.
     */
    public static Dialog petFlowTypeDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_flow_type, null);
        dialog.setContentView(root);

        TextView descTv = root.findViewById(R.id.tv_desc);
        descTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        descTv.getPaint().setAntiAlias(true);
        descTv.setOnClickListener(new ReviewHelpClickListener(context));

        root.findViewById(R.id.no_wrap).setOnClickListener(new SelectOneClick(listener, dialog));
        root.findViewById(R.id.yes_wrap).setOnClickListener(new SelectTwoClick(listener, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Single-row menu whose row has the id ll_delete but is handled by ReportOptionListener, so
     * the callback receives it as a report.
     */
    public static Dialog petDetailMoreDialog(Context context, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_detail_more, null);
        dialog.setContentView(root);

        LinearLayout deleteWrap = root.findViewById(R.id.ll_delete);

        deleteWrap.setOnTouchListener(UiUtil.touchListener);
        deleteWrap.setOnClickListener(new ReportOptionListener(listener,dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }

    /**
     * Picker with three rows. The middle row reuses the generic ResultTwoListener, while the outer
     * two have their own listener classes.
     */
    public static Dialog petDutyTypeDialog(final Context context, final ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_duty_type, null);
        dialog.setContentView(root);

        root.findViewById(R.id.jueyu_wrap).setOnClickListener(new DutyTypeSterilizeListener(listener, dialog));
        root.findViewById(R.id.mianyi_wrap).setOnClickListener(new ResultTwoListener(listener, dialog));
        root.findViewById(R.id.quchong_wrap).setOnClickListener(new DutyTypeDewormListener(listener, dialog));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Text-entry dialog like petExtraDemandDialog, but the field starts as the layout declares it
     * and the buttons use a different close listener and submit listener.
     */
    public static Dialog petDepositDescDialog(Context context, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_deposit_des, null);
        dialog.setContentView(root);
        TextView desc = (TextView) root.findViewById(R.id.tv_desc);
        desc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        desc.getPaint().setAntiAlias(true);
        // The EditText is passed to the submit listener so that the text is read when OK is
        // tapped, not when the dialog is built.
        EditText content = (EditText) root.findViewById(R.id.et_content);
        desc.setOnClickListener(new DepositInfoClick(context));
        root.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCloseClick(dialog));
        root.findViewById(R.id.btn_ok).setOnClickListener(new InputDialogSubmitClick(listener, content, dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 1);  // 宽度
        return dialog;
    }

    /**
     * Single report row for diary entries, wired like fosterMoreDialog but with its own layout.
     */
    public static Dialog petDiaryMoreDialog(Context context, ResultCallback listener) {
        OptionDialog dialog = new OptionDialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pet_diary_more, null);
        dialog.setContentView(root);

        LinearLayout reportWrap = root.findViewById(R.id.report_wrap);

        reportWrap.setOnTouchListener(UiUtil.touchListener);
        reportWrap.setOnClickListener(new ReportOptionListener(listener,dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (AppState.screenWidth - context.getResources().getDimension(R.dimen.dialog_margin) * 2);  // 宽度
        return dialog;
    }
}
