// Stand-in for the Umeng push SDK's UmengMessageService (the service that receives push messages
// from Umeng's push service, not available here): a plain android.app.Service that hands each
// intent it is started with to onMessage(Context, Intent), the way a delivered message arrives.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
