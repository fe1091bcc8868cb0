package bubbles.the.free.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NativeSound {

	private Activity activity;
	private AudioManager audioManager;
	/**
	 * The volume is the ratio of the current to the maximum music volume. For example, 6 of 15
	 * gives 0.4.
	 */
	private float actVolume,  maxVolume,  volume;
	private String[] sounds;

	/**
	 * These are static, so the static methods reach the pool and maps built by the most recent
	 * instance.
	 */
	private static SoundPool soundPool;
	private static HashMap<String, Integer> soundsMap;
	private int maxStreams = 32; //Max number of streams that can be played at once
	/**
	 * Keyed by sound name, this holds only looping streams, so one name loops at most once at a
	 * time.
	 */
	private static HashMap<String, Integer> currentLoopingStreamsMap;
	
	/**
	 * It is written on the loading thread and read on callers' threads, hence volatile.
	 */
	private static volatile boolean initDone = false;
	

	public NativeSound(Activity activity){
		// It is cleared first, so calls made while a new pool loads are ignored.
		initDone = false;
		this.activity = activity;
		new loadSounds().execute();
	}

	/**
	 * The result is null on failure. The loop below then throws inside its try, and loading ends
	 * with an empty map.
	 */
	private String[] listFiles(String path){
		try{
			return activity.getAssets().list(path);
	    } catch(Exception e){
			e.printStackTrace();
			return null;
	    }
	}


	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void createNewSoundPool(){
		AudioAttributes attributes = new AudioAttributes.Builder()
	            .setUsage(AudioAttributes.USAGE_GAME)
	            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
	            .build();

		soundPool = new SoundPool.Builder()
	            .setAudioAttributes(attributes)
	            .setMaxStreams(maxStreams)
	            .build();
    }

	@SuppressWarnings("deprecation")
   private void createOldSoundPool(){
		soundPool = new SoundPool(maxStreams,AudioManager.STREAM_MUSIC,0);
   }

	 private class loadSounds extends AsyncTask<Void,Void,Void>{
		 
		 @Override
		 protected void onPreExecute(){
			 super.onPreExecute();
			 Log.d("sounds", "Loading sounds started");
		 }
		 
		 @Override
		 protected Void doInBackground(Void... params){
			 audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			 actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			 maxVolume = audioManager. getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			 volume = actVolume / maxVolume;

			 sounds = listFiles("sounds_ogg");
			 activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				 createNewSoundPool();
			 else
				 createOldSoundPool();


			 soundsMap = new HashMap<>();
			 currentLoopingStreamsMap = new HashMap<>();

			 try{
				 for (int i = 0; i <sounds.length; i ++){
			    	AssetFileDescriptor afd = activity.getAssets().openFd("sounds_ogg/"+sounds[i]);
			    	// load returns an id at once while the pool keeps decoding, with priority 1.
			    	int soundId = soundPool.load(afd,1);
			    	// The pool keeps its own copy of the descriptor.
			    	afd.close();
			    	soundsMap.put("sounds_ogg/"+sounds[i], soundId);
				 }
			} catch(Exception e){
				e.printStackTrace();
			} 
			 // It is set even after a caught error, so sounds loaded before the error stay
			 // playable.
			 initDone = true;
			 return null;
		}
		
		 @Override
		 protected void onPostExecute(Void v){
			 super.onPostExecute(v);
			 Log.d("sounds", "Loading sounds finished");
		}
	} 

	 /**
	  * A loop count of -1 repeats forever and 0 plays once. Names already looping and names not in
	  * soundsMap are ignored.
	  */
	 public static void playSoundEffect(String name, boolean loop){
		if (initDone){
			int loopNum = 0; //play one time
			if (loop)
				loopNum = -1; //loop
			Integer stream = null;

			if (!currentLoopingStreamsMap.containsKey(name)){

				if (soundsMap.get(name)!=null){

					stream = soundPool.play(soundsMap.get(name),1,1,1,loopNum,1);
					if (loopNum==-1){//looping sound
						currentLoopingStreamsMap.put(name, stream);
		
					}

			}

		}

		}
	}

	/**
	 * Only looping streams are paused, so one-shot effects already playing continue.
	 */
	public static void pauseAllEffects(){
		if (initDone){
			for (Integer stream : currentLoopingStreamsMap.values())
				soundPool.pause(stream);
		}
	}

	public static void resumeAllEffects(){
		if (initDone){
			for (Integer stream : currentLoopingStreamsMap.values()){
				soundPool.resume(stream);

			}

		}

	}

	/**
	 * Only looping streams can be stopped by name. Removing the entry lets that name be started
	 * again.
	 */
	public static void stopSoundEffect(String name){
		if (initDone){
			Integer stream = currentLoopingStreamsMap.get(name);
			if (stream!=null){
				soundPool.stop(stream);
				currentLoopingStreamsMap.remove(name);
			}
		}
	}
	
	public static void stopAllEffects(){
		if (initDone){
			// copy the keys, stopSoundEffect removes entries from the map
			Set<String> streamsArray = new HashSet<>(currentLoopingStreamsMap.keySet());

			for(String streamName : streamsArray)
				stopSoundEffect(streamName);

			}
	}
}
