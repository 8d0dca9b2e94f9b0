package photoframe.photo.art.frame.editor;

import android.app.Application;
import android.content.Context;

import c.c.d.c_2;

public class MyApplication extends Application {

    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Created before the try, so an exception from c_2.e cannot prevent it.
        new AppOpenAdsManager(this);
        try {
            appContext = this;
            c_2.e(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
