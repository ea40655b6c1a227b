// Stand-in for JPush's cn.jpush.android.service.JCommonService.
// The SDK's long-lived service that apps subclass and declare; here it does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
