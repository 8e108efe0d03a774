/*
 * Gives static access to the app-private SharedPreferences file named after the package, reached
 * through MainApplication.getInstance(); getEditor opens an editor on that same file.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalmevex.nehasongs.MainApplication;

public class AppPreferences {
    public static SharedPreferences getPreferences(){
        Application application = MainApplication.getInstance();
        return application.getApplicationContext().getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(){
        SharedPreferences pref = getPreferences();
        if(pref != null){
            return pref.edit();
        }
        return null;
    }
}
