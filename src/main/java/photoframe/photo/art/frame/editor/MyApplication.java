package photoframe.photo.art.frame.editor;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Created before the try, so an exception from initializeApp cannot prevent it.
        new AppOpenAdsManager(this);
        try {
            appContext = this;
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
