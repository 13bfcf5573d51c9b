// Stand-in for the JPush push SDK's JCommonService (not served by any registry): the service an app
// extends for the push SDK; here a service that does nothing and cannot be bound.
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
