/*
 * Loads Firebase Remote Config values and stores what they decide in static fields that the rest
 * of the game reads through static getters. The constructor sets local defaults and starts a
 * fetch. When the fetch completes, the listener activates new values only if the fetch succeeded.
 * It then always parses the promotional-dialog JSON, the out-of-moves video JSON and "testparam".
 * Each JSON parse falls back to fixed defaults on empty or malformed input. Until the first fetch
 * completes, the getters return the field initialisers.
 */
package bubbles.the.free.analytics;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import bubbles.the.free.ads.VideoAds;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.tools.SharedPreferncesManager;
import bubbles.the.free.utilities.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {

//TestPart Specific Variables
	private static String popupArray = "2/4/";
	public static String _getVideoPopupPlaces(){
		return popupArray;
	}

	/**
	 * Only activatePulledUpdates writes this, and it can only set it to true.
	 */
	private static boolean TestGroupON = true;
	public static boolean _getIsTestOn(){
		return TestGroupON;
	}

	/**
	 * Starts at 4 and is replaced by "testparam" after each fetch completes.
	 */
	private static int RCStartPresentMove = 4;
	public static int _getStartPresentMove(){
		return RCStartPresentMove;
	}

	public static final String FIREBASE_PARAMETER_PROMOTIONAL_DIALO = "promotional_dialog";
	/**
	 * Parses to showing nothing, with campaign id -1.
	 */
	public static final String FIREBASE_VALUE_DEFAULT_PROMOTIONAL_DIALOG = "{\"on\":0,\"campaign_id\":-1}";
	public static final String FIREBASE_VALUE_NON_US_PROMOTIONAL_DIALOG = "NotInUsa";
	private static boolean sShowPromotionalDialog;
	private static int sPromotionalDialogCampaignId = -1;

	public static final String FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED = "video_focused_oom_non_payers_abstract";
	/**
	 * Parses to the flow turned off, cap 3, cool 0 and timer 10, matching the field initialisers
	 * below.
	 */
	public static final String FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED_DEFAULT = "{\"out_of_moves_flow\":\"standard\",\"cap\":3,\"cool\":0,\"timer\":10}";
	public static final String FIREBASE_KEY_OOM_FLOW = "out_of_moves_flow";
	public static final String FIREBASE_KEY_OOM_CAP  = "cap";
	public static final String FIREBASE_KEY_OOM_COOL = "cool";
	public static final String FIREBASE_KEY_OOM_TIMER = "timer";
	private static boolean sIsOOMvideoFocusedOn;
	private static int sOOMvideoFocusedTimer = 10;
	private static int sOOMvideoFocusedCap = 3;
	private static int sOOMvideoFocusedCool = 0;
	public static int _getRoboOutMovesTimer(){ //parametr "timer" in json
		return sOOMvideoFocusedTimer;
	}
	public static boolean _getIsVideoFocusedOOMon(){ //parametr "out_of_moves_flow" in json
		return sIsOOMvideoFocusedOn;
	}
	public static int _getRoboOutMovesCap(){ //parametr "cap" in json
		return sOOMvideoFocusedCap;
	}
	public static int _getInterAfterRVcooldown(){ //parametr "cool" in json
		return sOOMvideoFocusedCool;
	}
	/**
	 * Always returns 0; no config value feeds it.
	 */
	public static int _getRoboOutMovesMoveAmount(){
		return 0;
	}

	public FirebaseRemoteConfig mFirebaseRemoteConfig;
	/**
	 * Each instance starts its own fetch.
	 */
	public RemoteConfig()
	{
		RemoteConfigSetup();
	}

	public void RemoteConfigSetup (){
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
            .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        /*Default values*/
        HashMap<String, Object> DefaultHashMap = new HashMap<>();
		DefaultHashMap.put("testparam", "4");
		DefaultHashMap.put(FIREBASE_PARAMETER_PROMOTIONAL_DIALO, FIREBASE_VALUE_DEFAULT_PROMOTIONAL_DIALOG);
		DefaultHashMap.put(FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED, FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED_DEFAULT);
        // Keys that have never been fetched and activated return these values.
        mFirebaseRemoteConfig.setDefaults(DefaultHashMap);

        long cacheExpiration = 3600; // 1 hour in seconds.
       	// With logging enabled, a cache age of 0 makes every fetch go to the server instead of
       	// reusing values up to an hour old.
       	if (Logger.isLoggingEnabled() || mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // Passing the activity scopes the listener to it, so the listener is removed when that
        // activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener( BubbleShooterOriginal._activity,new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        // On failure, the previously activated values or the defaults stay in
                        // effect.
                        mFirebaseRemoteConfig.activateFetched();
                    }
					// These run even when the fetch failed, so the static fields are refreshed
					// from whatever values are active.
					activatePromotionalDialogConfig();
					activateVideoFocusedOOM();
					// A value that is not an integer string throws NumberFormatException here.
					RCStartPresentMove = Integer.valueOf(mFirebaseRemoteConfig.getString("testparam"));
                }
            });
    }

	private void parsePromotionalDialogConfig(String promotionalDialogConfig)
	{
		try {
			JSONObject jo = new JSONObject(promotionalDialogConfig);
			// Only exactly 1 turns the dialog on; 0 or 2 leave it off.
			sShowPromotionalDialog = jo.getInt("on") == 1;
			sPromotionalDialogCampaignId = jo.getInt("campaign_id");
		} catch (JSONException e) {
			// A malformed JSON turns the dialog off instead of keeping older values.
			sShowPromotionalDialog = false;
			sPromotionalDialogCampaignId = -1;
			e.printStackTrace();
		}
	}

	private void activatePromotionalDialogConfig()
	{
		String configStr = mFirebaseRemoteConfig.getString(FIREBASE_PARAMETER_PROMOTIONAL_DIALO); //JSON in string format
		// An empty value and "NotInUsa" both fall back to the default, which turns the dialog off.
		if (TextUtils.isEmpty(configStr) || FIREBASE_VALUE_NON_US_PROMOTIONAL_DIALOG.contentEquals(configStr))
			configStr = FIREBASE_VALUE_DEFAULT_PROMOTIONAL_DIALOG;//default json if remote config send us empty field
		parsePromotionalDialogConfig(configStr);
	}

	public static boolean _shouldShowPromotionalDialog(int campaignId)
	{
		// For campaignId 7, the key is "campaign_id_7".
		boolean wasAlreadyShown = SharedPreferncesManager.getBoolean("campaign_id" + "_" + String.valueOf(campaignId));
		boolean canShowVideo = VideoAds.canShow();
		boolean isValidCampaignId = sPromotionalDialogCampaignId == campaignId;
		// All four conditions must hold, so a dialog is shown at most once per campaign id and
		// only for the currently configured id.
		return sShowPromotionalDialog && !wasAlreadyShown && canShowVideo && isValidCampaignId;
	}

	public static void _setShownPromotionalDailod(int campaignId)
	{
		// Marks the campaign as shown, so _shouldShowPromotionalDialog returns false for this id
		// from now on.
		SharedPreferncesManager.setBoolean("campaign_id" + "_" + String.valueOf(campaignId), true);
		FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity).logEvent("Promotional_dailog_open", null);

	}

	private void activatePulledUpdates (){
		RCStartPresentMove = Integer.valueOf(mFirebaseRemoteConfig.getString("_629_start_present_move"));
		String pulled_string = mFirebaseRemoteConfig.getString("experimentGroup619");
		long _619_timestamp_start = mFirebaseRemoteConfig.getLong("_619_timestamp_start");
		long _619_timestamp_end = mFirebaseRemoteConfig.getLong("_619_timestamp_end");
		Date d = new Date();
		// Milliseconds are converted to seconds to compare with the timestamp values.
		long currTime = ((d.getTime()) / 1000);
		Log.d("ALOG: FIREBASE ", "currTime = " + currTime);
		// Both ends of the window are inclusive.
		if(currTime>=_619_timestamp_start&&currTime<=_619_timestamp_end ) {
			FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity).setUserProperty("experimentGroup619",pulled_string);
			Log.d("ALOG: FIREBASE ", "pulled_string = " + pulled_string);
			// Any other group name leaves TestGroupON unchanged.
			if(pulled_string.equals("TestGroupA"))
				TestGroupON = true;
		}
	}

	private void activateVideoFocusedOOM()
	{
		String configStr = mFirebaseRemoteConfig.getString(FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED); //JSON in string format
		Logger.logmsg("FireBaseRemoteConfig", "FireBase OOM video focused fetched successful, configuration is " + configStr);
		// Only an empty value falls back here; a malformed value falls back inside
		// parseVideoFocusedOOMConfig.
		if (TextUtils.isEmpty(configStr)) {
			configStr = FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED_DEFAULT;//default json if remote config send us empty field
			Logger.logmsg("FireBaseRemoteConfig", "FireBase OOM video focused params receivied are empty, usign default config which is " + FIREBASE_PARAMETER_OOM_VIDEO_FOCUSED_DEFAULT);
		}
		parseVideoFocusedOOMConfig(configStr);
	}

	private void parseVideoFocusedOOMConfig(String OOMConfig)
	{
		try {
			JSONObject jo = new JSONObject(OOMConfig);
			// Only the exact string "video_focused" turns the flow on; the default "standard"
			// turns it off.
			sIsOOMvideoFocusedOn = "video_focused".contentEquals(jo.getString(FIREBASE_KEY_OOM_FLOW));
			sOOMvideoFocusedTimer = jo.getInt(FIREBASE_KEY_OOM_TIMER);
			sOOMvideoFocusedCap = jo.getInt(FIREBASE_KEY_OOM_CAP);
			sOOMvideoFocusedCool = jo.getInt(FIREBASE_KEY_OOM_COOL);
			Logger.logmsg("FireBaseRemoteConfig", "Parses json string successfully");
		} catch (JSONException e) {
			Logger.logmsg("FireBaseRemoteConfig", "Failed to parse json string using default values");
			// Every field is reset together, so a value that failed partway through is not kept.
			sIsOOMvideoFocusedOn = false;
			sOOMvideoFocusedTimer = 10;
			sOOMvideoFocusedCap = 3;
			sOOMvideoFocusedCool = 0;
			e.printStackTrace();
		}
	}

}
