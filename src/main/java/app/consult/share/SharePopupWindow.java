/*
 * Builds a full-screen share card. The constructor inflates the layout and looks up its views,
 * then the caller fills one section through a show method, which makes that section visible and
 * draws a QR code for the item. When a channel button is tapped, onClick renders the llContent
 * card into a bitmap and saves it to a file whose path goes into path. It then either shares that
 * file through ShareHelper or copies it to the gallery, and dismisses the popup. The context must
 * be an Activity, because the constructor casts it.
 */
package app.consult.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.PetInfoBasic;
import com.dravodor.mobile.view.PetInfoTitle;
import com.dravodor.mobile.view.image.ForumImageView;
import com.dravodor.mobile.view.price.MemberPriceLargeView;

import java.io.File;

import app.file.DownloadFileUtil;
import app.main.client.common.ShareHelper;
import app.util.DateUtil;
import app.util.FileUtils;
import app.util.ImageUrls;
import app.util.QrCodeUtil;
import app.util.StringUtil;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

/**
 * 分享弹窗，截取内容区域生成图片后分享或保存
 */

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Holds the Activity passed in, reused for Glide loads, toasts, the ShareHelper and gallery
     * saves.
     */
    public Context context;
    public ShareHelper shareHelper;
    public ImageView ivGuanbi,ivQr,ivMemberVip,ivGender;
    /**
     * llContent is the region captured into the shared image; showBreeder toggles llQqDes and
     * llCopyLink to swap the QQ option for a copy-link option.
     */
    public LinearLayout llContent,llQqDes,llCopyLink;

    /**
     * Each show method sets only its own container to VISIBLE and hides none of the others, so two
     * show calls on one popup leave both sections visible and keep the later QR code in ivQr.
     */
    public LinearLayout llProduct,llPost,llPet,llFensavel;
    public ImageView ivProduct,ivPetCover,ivFensavelBanner,ivPostAvatar,ivProfileAvatar;
    public TextView tvProductName,tvSellNum,tvPostNickname,tvPostTime,tvPostCity,tvTopicName,tvPostTitle,tvPostContent,
            tvSenderSay,tvSenderAddress,tvAdoptDes,tvShop,tvNickname,tvUserLevel,tvProfileCity,tvExperience,tvSignature,
    tvBreederName,tvBreederSpecies,tvBreederCity,tvBreederDes,tvBottomLine1,tvBottomLine2;
    public MemberPriceLargeView llProductPrice;
    public ForumImageView postImages;
    public CatInfoTag infoTag;
    public PetInfoBasic petInfoBasic;
    /**
     * Section headings inside the pet card, given fixed titles by showPet.
     */
    public PetInfoTitle ptBasic,ptSenderSay,ptAddress,ptAdoptDes;
    public RelativeLayout rlProfile;
    /**
     * Separator made visible together with tvExperience, and only when the user has experience
     * text.
     */
    public View viewExperience;

    /**
     * Path of the most recent saved capture, overwritten on every channel tap.
     */
    public String path;

    public SharePopupWindow(Context context) {
        super(context);
        this.context = context;
        // ShareHelper is built with the context cast to Activity, so any other kind of context
        // fails here with ClassCastException.
        shareHelper = new ShareHelper((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share,null);
        setContentView(view);

        // MATCH_PARENT in both directions makes the popup cover the whole window instead of
        // wrapping the card.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);

        initViews(view);
    }

    private void initViews(View view) {
        ivGuanbi = view.findViewById(R.id.iv_guanbi);
        ivQr = view.findViewById(R.id.iv_qr);
        llContent = view.findViewById(R.id.ll_content);
        // This popup is the single listener for the close button and all four channel buttons;
        // onClick tells them apart by view id.
        ivGuanbi.setOnClickListener(this);
        view.findViewById(R.id.ll_weixin).setOnClickListener(this);
        view.findViewById(R.id.ll_pyq).setOnClickListener(this);
        view.findViewById(R.id.ll_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_download).setOnClickListener(this);

        ivProduct = view.findViewById(R.id.iv_product);
        tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
        llProductPrice = (MemberPriceLargeView) view.findViewById(R.id.mp_price);
        tvSellNum = (TextView) view.findViewById(R.id.tv_sell_num);
        llProduct = (LinearLayout) view.findViewById(R.id.ll_product);

        llPost = (LinearLayout) view.findViewById(R.id.ll_post);
        ivPostAvatar = (ImageView) view.findViewById(R.id.iv_post_avatar);
        tvPostNickname = (TextView) view.findViewById(R.id.tv_post_nickname);
        tvPostTime = (TextView) view.findViewById(R.id.tv_post_time);
        tvPostCity = (TextView) view.findViewById(R.id.tv_post_city);
        tvTopicName = (TextView) view.findViewById(R.id.tv_topic_name);
        tvPostTitle = (TextView) view.findViewById(R.id.tv_post_title);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        postImages = (ForumImageView) view.findViewById(R.id.view_post_image);

        llPet = (LinearLayout) view.findViewById(R.id.ll_pet);
        ivPetCover = (ImageView) view.findViewById(R.id.iv_pet_cover);
        infoTag = (CatInfoTag) view.findViewById(R.id.cv_info_tag);
        petInfoBasic = (PetInfoBasic) view.findViewById(R.id.pb_basic);
        ptBasic = (PetInfoTitle) view.findViewById(R.id.pt_basic);
        ptSenderSay = (PetInfoTitle) view.findViewById(R.id.pt_sender_say);
        ptAddress = (PetInfoTitle) view.findViewById(R.id.pt_address);
        ptAdoptDes = (PetInfoTitle) view.findViewById(R.id.pt_adopt_des);
        tvSenderSay = (TextView) view.findViewById(R.id.tv_sender_say);
        tvSenderAddress = (TextView) view.findViewById(R.id.tv_sender_address);
        tvAdoptDes = (TextView) view.findViewById(R.id.tv_adopt_des);
        tvShop = (TextView) view.findViewById(R.id.tv_shop);

        rlProfile = (RelativeLayout) view.findViewById(R.id.rl_profile);
        ivProfileAvatar = (ImageView) view.findViewById(R.id.iv_profile_avatar);
        tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        ivMemberVip = (ImageView) view.findViewById(R.id.iv_member_vip);
        tvUserLevel = (TextView) view.findViewById(R.id.tv_user_level);
        ivGender = (ImageView) view.findViewById(R.id.iv_gender);
        tvProfileCity = (TextView) view.findViewById(R.id.tv_profile_city);
        tvExperience = (TextView) view.findViewById(R.id.tv_experience);
        viewExperience = view.findViewById(R.id.view_experience);
        tvSignature = (TextView) view.findViewById(R.id.tv_signature);

        llFensavel = (LinearLayout) view.findViewById(R.id.ll_fensavel);
        ivFensavelBanner = (ImageView) view.findViewById(R.id.iv_fensavel_banner);
        tvBreederName = (TextView) view.findViewById(R.id.tv_breeder_name);
        tvBreederSpecies = (TextView) view.findViewById(R.id.tv_breeder_species);
        tvBreederCity = (TextView) view.findViewById(R.id.tv_breeder_city);
        tvBreederDes = (TextView) view.findViewById(R.id.tv_breeder_des);
        tvBottomLine1 = (TextView) view.findViewById(R.id.tv_bottom_line_1);
        tvBottomLine2 = (TextView) view.findViewById(R.id.tv_bottom_line_2);
        // This is the same ll_qq view registered above as the QQ share button, so hiding it in
        // showBreeder removes the QQ channel.
        llQqDes = (LinearLayout) view.findViewById(R.id.ll_qq);
        // No listener is set on ll_copy_link here; showBreeder attaches one that carries the
        // breeder URL.
        llCopyLink = (LinearLayout) view.findViewById(R.id.ll_copy_link);
    }

    public void showProduct(ProductInfo productInfo) {
        llProduct.setVisibility(View.VISIBLE);
        UiUtil.setViewHeightRatio(context,ivProduct,1,1.0);

        Glide.with(context).load(ImageUrls.rawImageUrl(productInfo.getCover_image())).into(ivProduct);

        tvProductName.setText(productInfo.getName());
        tvSellNum.setText("已售 "+productInfo.getSell_num());
        llProductPrice.setPrice(productInfo.getPrice(),productInfo.getPrice_member());

        // The QR code carries a fixed app page address with the type value 1 and the product pid,
        // drawn at 300x300 pixels; each of the other show methods uses a different type value.
        Bitmap bmProduct = QrCodeUtil.encodeQrBitmap("https://a.app.qq.com/o/simple.jsp?pkgname=com.dravodor.mobile&type=1&id="+productInfo.getPid(),300,300);
        ivQr.setImageBitmap(bmProduct);
    }

    public void showBreeder(BreederInfo breederInfo) {
        llFensavel.setVisibility(View.VISIBLE);

        // The breeder card shows a banner image, and unlike showProduct no height ratio is applied
        // to it.
        Glide.with(context).load(ImageUrls.rawImageUrl(breederInfo.getBanner_image())).into(ivFensavelBanner);

        tvBreederName.setText(breederInfo.getName());
        tvBreederSpecies.setText(breederInfo.getSpecies_des());
        // City and address are joined with a single space, so a city and a street address appear
        // as "city address" on one line.
        tvBreederCity.setText(breederInfo.getLoc_city_name()+" "+breederInfo.getLoc_address());
        tvBreederDes.setText(breederInfo.getDescription());

        // The same URL feeds both the QR code and the copy-link action, so both carry the
        // breeder's bid.
        String url = "http://www.shopsite.example/index.php/Index/fensavel/profile/bid/"+breederInfo.getBid();
        Bitmap bmBreeder = QrCodeUtil.encodeQrBitmap(url,300,300);
        ivQr.setImageBitmap(bmBreeder);

        // Breeder cards replace the default bottom text with one line, hide the second line, and
        // swap the QQ share option for copy-link.
        tvBottomLine1.setText("长按识别二维码可查看猫舍详情");
        tvBottomLine2.setVisibility(View.GONE);
        llCopyLink.setVisibility(View.VISIBLE);
        llQqDes.setVisibility(View.GONE);

        // CopyClickListener receives this popup and the URL; each call to showBreeder replaces any
        // earlier listener.
        llCopyLink.setOnClickListener(new CopyClickListener(this, url));
    }

    @Override
    public void onClick(View v) {
        // Each channel branch captures llContent at tap time, so the image holds whatever the show
        // method rendered by then.
        switch (v.getId()){
            case R.id.iv_guanbi:
                dismiss();
                break;
            case R.id.ll_weixin:
                // The path returned by saveBitmap is wrapped in a File for the WEIXIN share, and
                // the popup is dismissed after the share call returns.
                path = FileUtils.saveBitmap(captureView(llContent));
                shareHelper.shareImage(SHARE_MEDIA.WEIXIN,new File(path));
                dismiss();
                break;
            case R.id.ll_pyq:
                // Same steps as the branch above; the three share branches differ only in the
                // SHARE_MEDIA value.
                path = FileUtils.saveBitmap(captureView(llContent));
                shareHelper.shareImage(SHARE_MEDIA.WEIXIN_CIRCLE,new File(path));
                dismiss();
                break;
            case R.id.ll_qq:
                path = FileUtils.saveBitmap(captureView(llContent));
                shareHelper.shareImage(SHARE_MEDIA.QQ,new File(path));
                dismiss();
                break;
            case R.id.ll_download:
                // Instead of sharing, the saved file is copied to the gallery, and the success
                // toast follows saveToGallery without checking any result.
                path = FileUtils.saveBitmap(captureView(llContent));
                DownloadFileUtil.saveToGallery(context,path);
                UiUtil.showToast(context,"保存成功");
                dismiss();
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }

    public void showPost(ForumPost forumPost) {
        llPost.setVisibility(View.VISIBLE);
        // The avatar URL is built from the post's uid, not read from the author info object.
        Glide.with(context).load(ImageUrls.avatarUrlForUid(forumPost.getUid())).into(ivPostAvatar);
        tvPostNickname.setText(forumPost.getAuthor_info().getNickname());
        tvPostTime.setText(DateUtil.formatRelativeTime(forumPost.getCreated_time()));
        // The city line prefers the author's resident city and falls back to city_name when that
        // is empty.
        if(!StringUtil.isEmpty(forumPost.getAuthor_info().getResident_city())){
            tvPostCity.setText(forumPost.getAuthor_info().getResident_city());
        } else {
            tvPostCity.setText(forumPost.getAuthor_info().getCity_name());
        }
        tvTopicName.setText(forumPost.getTopic_name());
        tvPostTitle.setText(forumPost.getTitle());
        tvPostContent.setText(forumPost.getContent());
        // An empty file list hides the image grid, so the captured card has no blank image block.
        if(forumPost.getFile_list().size()>0) {
            postImages.setVisibility(View.VISIBLE);
            postImages.setData(forumPost.getFile_list());
        } else {
            postImages.setVisibility(View.GONE);
        }

        // The post QR code uses type value 2 with the post pid at 200x200 pixels, smaller than the
        // 300x300 product and breeder codes.
        Bitmap bmPost = QrCodeUtil.encodeQrBitmap("https://a.app.qq.com/o/simple.jsp?pkgname=com.dravodor.mobile&type=2&id="+forumPost.getPid(),200,200);
        ivQr.setImageBitmap(bmPost);
    }

    public void showPet(PetInfo petInfo) {
        llPet.setVisibility(View.VISIBLE);

        UiUtil.setViewHeightRatio(context,ivPetCover,1,0.75);
        Glide.with(context).load(ImageUrls.rawImageUrl(petInfo.getCover_image())).into(ivPetCover);

        infoTag.setData(petInfo);
        petInfoBasic.setData(petInfo);
        ptBasic.setData("基本信息");
        ptSenderSay.setData("送养人说");
        ptAddress.setData("猫咪地址");
        ptAdoptDes.setData("领养说明");

        tvSenderSay.setText(petInfo.getAdopt_sender_say());
        tvSenderAddress.setText(petInfo.getAdopt_reloc_address());
        // A positive shop_id selects the first process text and shows tvShop; zero or a negative
        // value selects the second text and hides tvShop.
        if(petInfo.getShop_id() > 0) {
            tvAdoptDes.setText("APP进入猫咪主页 =>在线申请 => 通过申请获得领养资格 => 在线或者到店下单 => 携带身份证到领养店取猫");
            tvShop.setVisibility(View.VISIBLE);
        } else {
            tvAdoptDes.setText("APP进入猫咪主页 => 通过领养测试 => 联系送养人 => 通过领养人审核 => 在线下单 => 携带身份证到约定地点取猫");
            tvShop.setVisibility(View.GONE);
        }


        // The pet QR code uses type value 3 with the pet pid at 200x200 pixels.
        Bitmap bmPet = QrCodeUtil.encodeQrBitmap("https://a.app.qq.com/o/simple.jsp?pkgname=com.dravodor.mobile&type=3&id="+petInfo.getPid(),200,200);
        ivQr.setImageBitmap(bmPet);
    }

    public void showUser(UserInfo userInfo) {
        rlProfile.setVisibility(View.VISIBLE);
        // Only customer_role_type 1 shows the VIP badge; every other value hides it.
        if (userInfo.getCustomer_role_type() == 1) {
            ivMemberVip.setVisibility(View.VISIBLE);
        } else {
            ivMemberVip.setVisibility(View.GONE);
        }
        // The experience views are only ever made visible here, so with empty text they keep
        // whatever visibility the layout gives them.
        if(!StringUtil.isEmpty(userInfo.getPet_experience())) {
            tvExperience.setText(userInfo.getPet_experience());
            tvExperience.setVisibility(View.VISIBLE);
            viewExperience.setVisibility(View.VISIBLE);
        }
        // An empty signature leaves the layout's default text in tvSignature.
        if(!StringUtil.isEmpty(userInfo.getSignature())){
            tvSignature.setText(userInfo.getSignature());
        }
        // Gender 1 picks the male icon; any other value, 0 included, picks the female icon.
        if (userInfo.getGender() == 1) {
            ivGender.setImageResource(R.drawable.icon_male);
        } else {
            ivGender.setImageResource(R.drawable.icon_female);
        }
        // The city uses a three-step fallback: resident city first, then city_name, then a fixed
        // unknown-location text.
        if (!StringUtil.isEmpty(userInfo.getResident_city())) {
            tvProfileCity.setText(userInfo.getResident_city());
        } else if(!StringUtil.isEmpty(userInfo.getCity_name())) {
            tvProfileCity.setText(userInfo.getCity_name());
        } else {
            tvProfileCity.setText("位置未知");
        }
        Glide.with(context).load(ImageUrls.avatarUrlForUid(userInfo.getUid())).into(ivProfileAvatar);
        tvNickname.setText(userInfo.getNickname());

        // The level is shown as "Lv " followed by the number, so level 5 appears as "Lv 5".
        tvUserLevel.setText("Lv "+userInfo.getUser_level());

        // The user QR code uses type value 4 with the uid, where the other cards use a pid or bid.
        Bitmap bmUser = QrCodeUtil.encodeQrBitmap("https://a.app.qq.com/o/simple.jsp?pkgname=com.dravodor.mobile&type=4&id="+userInfo.getUid(),200,200);
        ivQr.setImageBitmap(bmUser);
    }

    /**
     * 将指定的view绘制成图片
     */
    private Bitmap captureView(View v) {
        // The view must already be laid out, since createBitmap throws on zero width or height.
        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so a 1080x1920 card takes
        // 1080*1920*2 = 4,147,200 bytes.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
