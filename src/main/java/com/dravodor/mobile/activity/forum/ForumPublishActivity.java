/*
 * Builds and sends a forum post with a topic, an optional referenced pet, a title, a body and
 * either up to four images or one video. The screen shows a chooser, an image grid or a video
 * preview depending on mediaType. Picked images, topics, pets and videos come back through
 * onActivityResult, and runtime permissions are asked for one at a time before any picker opens.
 * Publishing checks the input, then starts background image or video uploads or posts the form
 * directly. The app.forum task and callback classes reach back into this activity through its
 * public fields and public static wrappers. imagePaths is kept ending with one empty placeholder
 * slot while it holds fewer than four images.
 */
package com.dravodor.mobile.activity.forum;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.video.VideoPublishView;

import com.qiniu.android.storage.UploadManager;
import com.bumptech.glide.Glide;
import app.manager.ActivityUtils;
import app.base.BaseActivity;
import app.forum.ImageUploadCallback;
import app.forum.VideoUploadCallback;
import app.forum.VideoPublishListener;
import app.forum.PublishImageListener;
import app.forum.PublishTypeListener;
import app.forum.PublishConfirmListener;
import app.forum.PublishExitListener;
import app.forum.PublishSubmitCallback;
import app.forum.ImageCompressTask;
import app.forum.PublishThumbUploadTask;
import app.forum.PublishVideoUploadTask;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.VideoMetadataReader;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.util.ImageUrls;
import app.ui.dialog.VideoChooseDialog;
import app.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumPublishActivity extends BaseActivity implements
   View.OnClickListener {

   public Context context;
   // 上传的媒体类型
   public int mediaType = MODE_NONE;
   /**
    * mediaType decides which of the chooser, grid or video views refreshMediaVisibility shows, and
    * which upload branch publish takes.
    */
   public static final int MODE_NONE = 0; // 初始状态
   public static final int MODE_PHOTO = 1; // 图片类型
   public static final int MODE_VIDEO = 2; // 视频类型
   // 预先选择模式
   public int pendingMode = MODE_ALBUM;

   // 连接到哪个话题
   public int topicId = 0;
   // 接收到的话题名称
   public String topicName = "";

   // 引用的宠物ID
   public int petId = 0;

   /**
    * The grid shows imagePaths through photoAdapter, which holds that same list, so every change
    * to imagePaths must be followed by notifyDataSetChanged.
    */
   public GridView photoGrid;
   public ImageGridAdapter photoAdapter;

   // 当前用户
   public UserInfo userInfo;
   // 图片列表操作监听
   public ImageGridAdapter.OnImageActionListener photoListener;

   // 返回按钮
   public LinearLayout backLayout;

   // 话题布局
   public RelativeLayout topicLayout;

   //引用宠物
   public RelativeLayout petLayout;

   // 选择图片按钮
   public ImageView choosePictureIcon;
   // 选择视频按钮
   public ImageView chooseVideoIcon;

   // 文件选择布局
   public LinearLayout fileLayout;
   // 图片视频切换选择框
   public VideoChooseDialog videoDialog;
   // 选择的视频地址
   public String videoUrl;
   // 视频缩略图地址
   public String videoImageUrl;
   // 上传后的视频地址
   public String videoPath;
   // 上传后的缩略图地址
   public String videoThumbUrl;

   // 视频时长
   public int videoDuration;
   // 视频展示布局
   public VideoPublishView videoPublishView;

   // 发帖按钮
   public TextView publishButton;

   // 帖子内容
   public EditText contentEdit;

   //帖子 标题
   public EditText titleEdit;

   // 话题提示文字
   public TextView topicHintText;

   // 话题名称
   public TextView topicNameText;

   //引用的宠物
   public TextView petNameText;
   //宠物头像
   public CircleImageView petAvatar;

   // 存放目前图片列表
   public List<String> imagePaths = new ArrayList<>();
   // 上传成功标记
   public List<String> uploadFlags = new ArrayList<>();
   // 上传成功的KEY
   public HashMap<Integer, String> imageUrls = new HashMap<>();

   // 从首页进入
   public boolean fromIndex = false;

   // 请求码
   public static final int REQUEST_TOPIC = 1001;
   /**
    * The value 1002 is also used as a permission request code, but that code reaches
    * onRequestPermissionsResult and this one reaches onActivityResult, so the two never meet.
    */
   public static final int REQUEST_PET = 1002;

   // 请求码
   public static final int REQUEST_VIDEO = 1103;
   // 选择模式
   public static final int MODE_ALBUM = 1;
   // 选择模式
   public static final int MODE_CAMERA = 2;
   // 选择模式
   public static final int MODE_GALLERY = 3;
   // 上传进度对话框
   public ProgressDialog progressDialog = null;

   public UploadManager uploader;
   /**
    * Built once on first need in confirmExit and reused after that.
    */
   public ConfirmDialog exitDialog;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_forum_publish);
      // initViews reads the launch extras and wires every view, so it must run right after
      // setContentView, while the layout's ids can be found.
      initViews();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {

      // super is not called for back, so the default handling that would finish the screen is
      // skipped and confirmExit decides whether to leave.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         confirmExit();
         return false;
      }
      return super.onKeyDown(keyCode, event);
   }

   private void initViews() {
      context = this;
      ActivityUtils.init(context);

      // 是否从首页进入
      fromIndex = getIntent().getBooleanExtra("is_from_index", false);

      // The topic extras are read only when topic_id is positive; otherwise the hint stays visible
      // so the user knows a topic is still needed, and publish refuses a zero topicId.
      userInfo = YMApplication.getInstance().getUserInfo();
      // 找布局文件里的id
      photoGrid = (GridView) findViewById(R.id.photo_gridview);
      // 已选的话题名称
      topicNameText = (TextView) findViewById(R.id.tv_topic_name);
      topicId = getIntent().getIntExtra("topic_id", 0);

      // 改变话题文字
      topicHintText = (TextView) findViewById(R.id.txt_topic);
      // 宠物图像
      petAvatar = (CircleImageView) findViewById(R.id.iv_pet_avatar);

      if (topicId > 0) {
         topicName = getIntent().getStringExtra("topic_name");
         topicNameText.setText(topicName);
      } else {
         topicHintText.setVisibility(View.VISIBLE);
      }

      // 引用宠物
      petLayout = (RelativeLayout) findViewById(R.id.rl_pet);
      //引用宠物文字
      petNameText = (TextView) findViewById(R.id.txt_pet);

      // 内容
      contentEdit = (EditText) findViewById(R.id.et_content);
      //标题
      titleEdit = (EditText) findViewById(R.id.et_title);

      // 发布按钮
      publishButton = (TextView) findViewById(R.id.btn_publish);
      // 图片按钮
      choosePictureIcon = (ImageView) findViewById(R.id.iv_choose_picture);
      // 视频按钮
      chooseVideoIcon = (ImageView) findViewById(R.id.iv_choose_video);
      // 选择图片视频总布局
      fileLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
      // 展示视频布局
      videoPublishView = (VideoPublishView) findViewById(R.id.view_video);
      // The shared touch listener only gives press feedback; clicks still arrive through onClick.
      publishButton.setOnTouchListener(UiUtil.touchListener);
      publishButton.setOnClickListener(this);

      // 返回按钮
      backLayout = (LinearLayout) findViewById(R.id.wrap_back);
      backLayout.setOnTouchListener(UiUtil.touchListener);
      backLayout.setOnClickListener(this);

      // 圈子布局
      topicLayout = (RelativeLayout) findViewById(R.id.rl_topic);
      topicLayout.setOnClickListener(this);

      // 宠物总布局
      petLayout.setOnClickListener(this);

      // 图片按钮
      choosePictureIcon.setOnClickListener(this);
      // 视频按钮
      chooseVideoIcon.setOnClickListener(this);

      // 视频布局
      videoPublishView.setCallback(new VideoPublishListener(this));
      // 初始化九宫格--图片填充--显示宫格视图
      initPhotoGrid();

   }

   // 初始化
   private void initPhotoGrid() {

      // Grid actions from the adapter go to this listener, which reaches removeImage and
      // chooseMedia through the static wrappers.
      photoListener = new PublishImageListener(this);

      photoAdapter = new ImageGridAdapter(context, imagePaths, photoListener);
      // 刷新数据
      refreshImageList();
      // 设置适配器（指迫使活动的列表视图使用所提供的适配器来绑定其数据）
      photoGrid.setAdapter(photoAdapter);
   }

   // 图片删减
   private void refreshImageList() {
      // 去除空图片
      for (int i = imagePaths.size() - 1; i > -1; i--) {
         // The list is walked backwards so that removing an item does not shift the indices still
         // to be checked.
         if (imagePaths.get(i).equals("")) {
            // 从列表中移除图片
            imagePaths.remove(i);
         }
      }

      // 图片小于4张时，添加空图片
      if (imagePaths.size() < 4) {
         addEmptyImageSlot();
      }

      photoAdapter.notifyDataSetChanged();

   }

   // 选择
   private void chooseMedia(int mode) {
      // 用户发布模式
      pendingMode = mode;

      // Camera is checked before storage, and each missing one returns early; the permission
      // callback calls this method again, so the second permission is only asked after the first
      // is granted.
      if (!PermissionUtil.hasCameraPermission(context)) {
         ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 1004);
         return;
      }

      if (!PermissionUtil.hasStoragePermission(context)) {
         ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
         return;
      }
      // 如果用户发布模式一致---选择相册
      if (pendingMode == MODE_ALBUM) {
         openImagePicker();
      } else if (pendingMode == MODE_CAMERA) {
         // 拍摄小视频页面
         startActivityForResult(new Intent(context, VideoCameraActivity.class), REQUEST_VIDEO);
      } else if (mode == MODE_GALLERY){
         //小视频相册页面
         startActivityForResult(new Intent(context, VideoAlbumActivity.class), REQUEST_VIDEO);
      }
   }

   // 添加空图片
   private void addEmptyImageSlot() {
      imagePaths.add("");
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      // 1004 is the camera request and 1002 the storage request from chooseMedia; granting either
      // re-enters chooseMedia, which asks for any permission still missing or opens the picker.
      if (requestCode != 1002) {
         if (requestCode == 1004) {
            if (PermissionUtil.isGranted(grantResults)) {
               chooseMedia(pendingMode);
            } else {
               UiUtil.showToast(context, "需要授予摄像机权限");
            }
         }
      } else if (PermissionUtil.isGranted(grantResults)) {
         chooseMedia(pendingMode);
      } else {
         UiUtil.showToast(context, "需要授予存储权限");
      }
   }

   // 打开相册
   private void openImagePicker() {
      // Limits the picker to the slots left, e.g. with three images already chosen only one more
      // can be picked.
      PhotoHelper.pickImageSquare(false, true, true, context, 4 - countImages());
   }

   // 获取上传图片数量
   private int countImages() {
      // 上传图片数量
      int imgCount = 0;
      // 遍历
      for (int i = 0; i < imagePaths.size(); i++) {
         // Placeholder slots are skipped, so ["a","b",""] counts 2.
         if (!imagePaths.get(i).equals("")) {
            imgCount = imgCount + 1;
         }
      }
      return imgCount;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == RESULT_OK) {
         // 若用户已上传至少一张图片，将空图片删除
         if (requestCode == PhotoHelper.REQUEST_CROP) {
            // New paths are appended after the existing entries, placeholder included, and
            // refreshImageList then tidies the list, e.g. ["a",""] plus ["b","c"] gives
            // ["a","","b","c"], then ["a","b","c",""].
            ArrayList<String> array = data.getStringArrayListExtra("result");
            if (array.size() > 0) {

               // 已填充大图模式
               mediaType = MODE_PHOTO;
               refreshMediaVisibility();
               imagePaths.addAll(array);
               // 刷新图片
               refreshImageList();
            }
         } else if (requestCode == REQUEST_TOPIC) {
            // 获取处理好的话题ID
            topicId = data.getIntExtra("topic_id", 0);
            // 获取话题的名称
            topicName = data.getStringExtra("topic_name");
            // Hides the hint that initViews showed when no topic was passed in.
            topicNameText.setText(topicName);
            topicHintText.setVisibility(View.GONE);
         } else if (requestCode == REQUEST_PET) {
            // 获取处理好的宠物ID
            petId = data.getIntExtra("pet_id", 0);
            // 获取宠物头像
            String petAvatarPath =data.getStringExtra("pet_avatar");
            // Only the pet's avatar is shown; the pet name label is hidden in its place.
            Glide.with(context).load(ImageUrls.thumbImageUrl(petAvatarPath)).into(petAvatar);
            petAvatar.setVisibility(View.VISIBLE);
            petNameText.setVisibility(View.GONE);
         } else if (requestCode == REQUEST_VIDEO) {
            // 视频页面
            mediaType = MODE_VIDEO;
            refreshMediaVisibility();
            // 视频播放地址
            videoUrl = data.getStringExtra("video_url");
            // 视频本地缩略图
            videoImageUrl = data.getStringExtra("image_url");

            // 视频时长
            VideoMetadataReader vmr = new VideoMetadataReader(videoUrl);
            // The integer division truncates before Math.round sees the value, so 15800 ms gives
            // 15 seconds.
            videoDuration = Math.round(Integer.valueOf(vmr.getDuration()) / 1000);
            // The reader is released right after one read so it does not hold on to the video
            // file.
            vmr.release();
            // 填充视频页面的缩略图
            videoPublishView.setVideoThumb(videoImageUrl);
         }
      }
   }

   // 刷新媒体（图片视频文章）内容显示
   private void refreshMediaVisibility() {
      // 文件选择布局
      fileLayout.setVisibility(View.GONE);
      // 视频显示
      videoPublishView.setVisibility(View.GONE);
      // 图片显示
      photoGrid.setVisibility(View.GONE);

      // All three views are hidden first, so exactly one is shown; any mode other than NONE or
      // PHOTO shows the video view.
      if (mediaType == MODE_NONE) {
         fileLayout.setVisibility(View.VISIBLE);
      } else if (mediaType == MODE_PHOTO) {
         photoGrid.setVisibility(View.VISIBLE);
      } else {
         videoPublishView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         // 选择的话题
         case R.id.rl_topic:
            // The is_publish extra goes to the topic list; its pick comes back under
            // REQUEST_TOPIC.
            startActivityForResult(new Intent(context, ForumTopicListActivity.class).putExtra("is_publish", true),
               REQUEST_TOPIC);
            break;
         // 引用宠物
         case R.id.rl_pet:
            startActivityForResult(new Intent(context, UserPetListActivity.class).putExtra("is_from_post",true),
                  REQUEST_PET);
            break;
         // 返回
         case R.id.wrap_back:
            confirmExit();
            break;
         // 图片选择
         case R.id.iv_choose_picture:
            chooseMedia(MODE_ALBUM);
            break;
         // 视频选择图标
         case R.id.iv_choose_video:
            // The dialog is created once and reused; its listener forwards the user's choice of
            // capture mode.
            if (videoDialog == null) {
               // 创建一个选用图片和视频的对话框
               videoDialog = new VideoChooseDialog(context, new PublishTypeListener(this));
            }
            videoDialog.show();
            break;
         // 发布
         case R.id.btn_publish:
            // Checks run in this order and stop at the first failure: topic chosen, body not
            // empty, title at most 16 chars; the title may be empty.
            if (topicId == 0) {
               UiUtil.showToast(context, "请选择话题");
               return;
            }
            if (contentEdit.getText().toString().equals("")) {
               UiUtil.showToast(context, "请填写内容~");
               return;
            }
            if(titleEdit.getText().toString().length() > 16) {
               UiUtil.showToast(context, "标题不能超过16个字");
               return;
            }
            // 调用发布方法
            publish();
            break;
         default:
            break;
      }

   }

   // 退出提示框
   private void confirmExit() {
      // Stops a second dialog from being stacked when back is pressed while the first is still
      // open.
      if (exitDialog != null && exitDialog.isShowing()) {
         return;
      }

      // A size of 2 or more means at least one real image, since fewer than four images always
      // come with one placeholder, e.g. ["a",""]; with no images the list is just [""].
      if (imagePaths.size() >= 2 || !contentEdit.getText().toString().equals("") || !titleEdit.getText().toString().equals("")) {
         // 显示确单
         if (exitDialog == null) {
            exitDialog = new ConfirmDialog(context, new PublishExitListener(this));
            exitDialog.setTitleText("确定退出发布页面？", View.VISIBLE);
            exitDialog.setContentText("", View.GONE);
         }

         exitDialog.show();

         return;
      }

      // Nothing has been entered, so the screen closes without asking.
      finish();
   }

   // 图片删减
   private void removeImage(int position) {
      // 删除指定位置的图片
      imagePaths.remove(position);

      // 去除空图片
      for (int i = imagePaths.size() - 1; i > -1; i--) {
         // The position has already been removed; this pass strips the old placeholder so it can
         // be added again at the end.
         if (imagePaths.get(i).equals("")) {
            imagePaths.remove(i);
         }
      }

      // Removing the last image returns to the chooser, e.g. ["a",""] removing 0 gives [""], then
      // [], then MODE_NONE, then [""] again.
      if (imagePaths.size() == 0) {
         mediaType = MODE_NONE;
         refreshMediaVisibility();
      }

      // 图片小于4张时，添加空图片
      if (imagePaths.size() < 4) {
         addEmptyImageSlot();
      }

      photoAdapter.notifyDataSetChanged();
   }

   // 规则提示框代码实现
   private void checkPostContent(String content) {
      //判断是否含有违规文字
      boolean isHavaIllegalWord = false;
      // Any one of the listed phrases in the body is enough to show the rules dialog; without any
      // of them the post is published at once.
      if(content.contains("领养")){
         isHavaIllegalWord = true;
      }
      if(content.contains("有偿")){
         isHavaIllegalWord = true;
      }
      if(content.contains("收养")){
         isHavaIllegalWord = true;
      }
      if(content.contains("送养")){
         isHavaIllegalWord = true;
      }
      if(content.contains("想养")){
         isHavaIllegalWord = true;
      }
      if(content.contains("微信")){
         isHavaIllegalWord = true;
      }

      if(!isHavaIllegalWord){
         publish();
         return;
      }
      //显示确单
      ConfirmDialog cDialog = new ConfirmDialog(context, new PublishConfirmListener(this));
      cDialog.setTitleText("帖子发布规则", View.VISIBLE);
      cDialog.setContentText("猫咪送养信息请直接发布到领养模块（主菜单-->领养），方便领养人同城查询；想领养者请到领养模块，可查询同城待领养的猫咪；送领养相关帖子将不会展示在首页推荐", View.VISIBLE);
      cDialog.setConfirmButton("继续发布", View.VISIBLE);
      cDialog.show();
   }

   // 发布帖子
   private void publish() {
      // Images are uploaded only while uploadFlags is still empty; once flags exist, or in video
      // mode with no path, or with no media at all, the form is submitted directly.
      if (countImages() > 0 && uploadFlags.size() == 0 && mediaType == MODE_PHOTO) {
         // 上传图片
         uploadImages();
      } else if (mediaType == MODE_VIDEO && !StringUtil.isEmpty(videoUrl)) {
         // 上传视频
         uploadVideo();
      } else {
         // 发布帖子
         submitPost();
      }
   }

   private void uploadImages() {
      // 上传对话框
      progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
      progressDialog.setMessage("图片上传中，请稍后...");
      progressDialog.show();
      // 逐张上传图片
      for (int i = 0; i < imagePaths.size(); i++) {
         if (!imagePaths.get(i).equals("")) {
            String path = imagePaths.get(i);
            // Each real image gets its own thread, and its list index goes along as the key that
            // uploadFlags and imageUrls are later read by; placeholder slots are skipped.
            new Thread(new ImageCompressTask(this, path, i)).start();
         }
      }
   }

   private void uploadVideo() {
      // 上传对话框
      progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
      progressDialog.setMessage("视频上传中，请稍后...");
      progressDialog.show();

      // Both results are cleared before the two uploads start, so values from an earlier attempt
      // cannot be sent with this one.
      videoThumbUrl = null;
      videoPath = null;

      // The thumbnail and the video upload at the same time on separate threads.
      new Thread(new PublishThumbUploadTask(this)).start();
      new Thread(new PublishVideoUploadTask(this)).start();

   }

   private void submitPost() {

      // 获取内容
      String title = titleEdit.getText().toString();
      String content = contentEdit.getText().toString();
      // 添加到键值对
      HashMap<String, String> maps = new HashMap<>();
      // 圈子id
      maps.put("topic_id", topicId+"");
      //宠物id
      maps.put("pet_id", petId+"");
      // 圈子名称
      maps.put("topic_name", topicName);
      maps.put("content", content);
      //标题
      maps.put("title", title);

      // 发布图片类型--上传到服务器数据库的图片路径
      if (uploadFlags.size() > 0 && mediaType == MODE_PHOTO) {
         String ids = "";
         // Positions with a non-empty flag are looked up in imageUrls by the same index and joined
         // with commas, e.g. urls {0:"a", 2:"c"} with position 1 flagged empty give "a,c".
         for (int i = 0; i < uploadFlags.size(); i++) {
            if (!uploadFlags.get(i).equals("")) {
               if (ids.equals("")) {
                  ids = imageUrls.get(i);
               } else {
                  ids = ids + "," + imageUrls.get(i);
               }
            }
         }

         maps.put("images", ids);
      }

      // 发布视频类型--上传到服务器数据库的图片路径
      if (!StringUtil.isEmpty(videoPath) && mediaType == MODE_VIDEO) {
         // The video fields are sent only when the uploaded video path is set, together with the
         // thumbnail URL and the duration in seconds.
         maps.put("video_url", videoPath);
         maps.put("video_img_url", videoThumbUrl);
         maps.put("video_duration", videoDuration + "");
      }

      ApiClient apiClient = new ApiClient(this);
      // 提交帖子
      apiClient.postForReturn(maps, "http://www.petforum.example/API/index.php?r=forumPost/create", new PublishSubmitCallback(this));
   }

   // 上传视频相关文件
   private void requestVideoUpload(String localPath, boolean isVideo) {
      HashMap<String, String> reqParams = new HashMap<>();
      ApiClient apiClient = new ApiClient(context);
      // Each file first asks for an upload token; the callback is given the local path and the
      // isVideo flag so it knows what to upload once the token arrives.
      apiClient.qiniuUploadToken(reqParams, new VideoUploadCallback(this, localPath, isVideo));
   }

   // 上传图片获取请求
   private void uploadImage(String path, int key) {
      // 添加到键值对
      HashMap<String, String> maps = new HashMap<>();
      ApiClient apiClient = new ApiClient(context);
      // The key is the image's list position, carried through the callback so the result can be
      // stored under that index.
      apiClient.qiniuUploadToken(maps, new ImageUploadCallback(this, path, key));
   }

   // 供外部回调类调用
   public static void refreshMediaVisibility(ForumPublishActivity activity) {
      activity.refreshMediaVisibility();
   }

   public static void removeImage(ForumPublishActivity activity, int position) {
      activity.removeImage(position);
   }

   public static int countImages(ForumPublishActivity activity) {
      return activity.countImages();
   }

   public static void submitPost(ForumPublishActivity activity) {
      activity.submitPost();
   }

   public static void chooseMedia(ForumPublishActivity activity, int mode) {
      activity.chooseMedia(mode);
   }

   public static void publish(ForumPublishActivity activity) {
      activity.publish();
   }

   public static void uploadImage(ForumPublishActivity activity, String path, int key) {
      activity.uploadImage(path, key);
   }

   public static void requestVideoUpload(ForumPublishActivity activity, String localPath, boolean isVideo) {
      activity.requestVideoUpload(localPath, isVideo);
   }

}
