package com.km.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/** Handles playing an audio clip. Usage:
 *   new AudioClip(getContext(), R.raw.cursor)
 *   
 *   - Doesn't support the following functions
 *     - stopAllPlayback()
 *     - pauseLatestPlayback()
 *     - pauseAllPlayback()
 *     - resumeAllPlayback()
 *     - restartCurrentPlayback()
 **/

public class AudioClip {
	private static final String TAG = "KM";
	private MediaPlayer mediaPlayer = null;
	private boolean playing = false;
	private boolean loop = false;
	
	/**
	 * If the file is big it could take a second.
	 * Need to do this somewhere when activity is started up, then just play.
	 * @param context the context used to create the player
	 * @param resId the raw resource id of the audio file
 	 */
	public AudioClip(Context context, int resId)  {
		mediaPlayer = MediaPlayer.create(context, resId);
		mediaPlayer.setVolume(1000, 1000);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Cleared so play() can start the clip again; while loop is set, the clip restarts
				// from the beginning instead.
				playing = false;
				if(loop) {
					playing = true;
					mp.start();
				}
			}
		});
	}
	
	
	public synchronized void play() {
		// A call while the clip is still playing is ignored rather than restarting it.
		if(!playing) {
			if(mediaPlayer != null) {
				playing = true;
				mediaPlayer.start();
			}
		}
	}
	
	public synchronized void stop() {
		try {
			// Cleared first so the completion listener won't restart the clip.
			loop = false;
			if(playing) {
				playing = false;
				// Pause keeps the position, so the next play() resumes from there.
				mediaPlayer.pause();
			}
		} catch(Exception e) {
			Log.v(TAG, "Audio Stop failed", e);
		}
	}
	
	public synchronized void loop() {
		// The completion listener restarts playback while loop is set
		loop = true;
		playing = true;
		mediaPlayer.start();
	}
	
	public void release() {
		if(mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
