/*
 * Wraps one private SharedPreferences file named after the package in static getters and setters.
 * Every method reads sSharedPrefs, so init must run before any other call. The save methods return
 * commit's result when asked to commit, and null when they use apply.
 */
package bubbles.the.free.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Handle getting and saving into the SharedPreferneces
 */

/**
 * Call the init() method on the application level
 */

public class SharedPreferncesManager {

    private static SharedPreferences sSharedPrefs;
    public static final String KEY_GAID = "key_gaid";
    public static final String KEY_LOGGING = "logging_enabled";
    public static final String KEY_CLEARED_NOTIFICATIONS = "key_cn";

    //should be used only on application level
    public static void init(Context context){
        // Later calls keep the first instance and ignore their context.
        if (sSharedPrefs == null){
            // The file is named after the package plus ".shared_preferences".
            sSharedPrefs = context.getSharedPreferences(getSharedPreferncesFileName(context),Context.MODE_PRIVATE);
        }
    }
    private static String getSharedPreferncesFileName(Context context){
        return context.getPackageName().concat(".shared_preferences");
    }
    /**
     * Commit writes synchronously and returns its success. Apply writes in the background and the
     * method returns null, not false.
     */
    public static Boolean saveString(String key,String value,boolean needCommit){
        if (needCommit){
            return sSharedPrefs.edit().putString(key,value).commit();
        } else {
            sSharedPrefs.edit().putString(key,value).apply();
        }
        return null;
    }
    public static String getString(String key){
        // A missing key yields null.
        return sSharedPrefs.getString(key,null);
    }
    public static boolean getBoolean(String key){
        // A missing key yields false.
        return sSharedPrefs.getBoolean(key,false);
    }
    public static void setBoolean(String key,boolean value){
        sSharedPrefs.edit().putBoolean(key,value).apply();
    }
    public static Boolean saveInt(String key,int value, boolean needCommit){
        if (needCommit){
            return sSharedPrefs.edit().putInt(key,value).commit();
        } else {
            sSharedPrefs.edit().putInt(key,value).apply();
        }
        return null;
    }
    /**
     * A missing key yields the caller's defaultValue.
     */
    public static int getInt(String key, int defaultValue){
        return sSharedPrefs.getInt(key,defaultValue);
    }
}
