package com.dravodor.mobile.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.umeng.message.UmengMessageService;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.message.ChatActivity;

import org.json.JSONObject;

import app.config.AppState;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {

        String message = intent.getStringExtra("body");

        Log.e("UmengNotification", "message = " + message);

        try {
            JSONObject json = new JSONObject(message);

            JSONObject extra = new JSONObject(json.getString("extra"));
            JSONObject bodyJson = new JSONObject(json.getString("body"));

            int type = extra.getInt("type");

            if (type == 1) {
                YMApplication.getInstance().setNotificationCount(YMApplication.getInstance().getNotificationCount() + 1);

            } else if (type == 2) {
                boolean chatNotActive = !(AppState.isForeground && ChatActivity.currentInstance != null
                        && ChatActivity.currentInstance.getToUid() == 0);
                if (chatNotActive) {
                    YMApplication.getInstance().setStaffUnreadCount(YMApplication.getInstance().getStaffUnreadCount() + 1);
                }

            } else if (type == 3) {
                int to_uid = extra.getInt("from_uid");
                boolean chatNotActive = !(AppState.isForeground && ChatActivity.currentInstance != null
                        && ChatActivity.currentInstance.getToUid() == to_uid);
                if (chatNotActive) {
                    YMApplication.getInstance().setChatUnreadCount(YMApplication.getInstance().getChatUnreadCount() + 1);
                }
            }

            MainActivity.instance.refreshUi();

            // not show sys notice on foreground
            if (!AppState.isForeground && type != 4) {
                showNotification(context, bodyJson.getString("title"), bodyJson.getString("text"), type);
            }

            Log.i("UmengNo", "message = " + message);

        } catch (Exception e) {

        }
    }

    private void showNotification(Context context, String title, String text, int type) {
        Notification.Builder builder;
        Notification notification;
        getApplicationContext();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class).putExtra("is_push", true).putExtra("push_type", type);
        PendingIntent pIntent;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(UmengNotificationService.this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            Notification.Builder notify = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis())//详细时间
                    .setSmallIcon(R.drawable.ic_launcher)//图标
                    .setContentIntent(pIntent)//点击事件
                    .setAutoCancel(true)
                    .setChannelId(getPackageName());
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), "message_live", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(type, notify.build());
        } else {
            builder = new Notification.Builder(AppState.appContext)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis())//详细时间
                    .setSmallIcon(R.drawable.ic_launcher)//图标
                    .setWhen(System.currentTimeMillis())//时间
                    .setDefaults(Notification.DEFAULT_SOUND)//默认响应
                    .setAutoCancel(true)//点击后在通知栏自动删除
                    .setContentIntent(pIntent)
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            notification = builder.build();
            notificationManager.notify(type, notification);
        }
    }
}
