/*
 * Shows a screen of dog sound buttons with a banner ad and a slider for the media volume. onCreate
 * loads the layout, requests an ad, sizes the slider to the music stream's maximum and sets it to
 * the current level, then preloads six clips. Each handler plays its clip, and AudioClip.play
 * ignores a tap while that clip is still playing. User drags on the slider set the music stream
 * volume, and the ad view follows the activity's pause, resume and destroy.
 */
package com.km.dogtranslator;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.km.common.AudioClip;

public class SoundsPlayer extends Activity implements SeekBar.OnSeekBarChangeListener {

	AudioClip angry;
	AudioClip begging;
	AudioClip bigdogangry;
	AudioClip defend;
	AudioClip happy;
	AudioClip whine;
	
	AdView adView = null;
	
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.moods);
		
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		
		SeekBar barMusic = findViewById(R.id.barmusic);
		barMusic.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		barMusic.setOnSeekBarChangeListener(this);
		// The listener is already attached, but this call reports fromUser as false, so the volume
		// is left unchanged.
		barMusic.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		
		// Clips are built here rather than on tap because creating a player for a large file can
		// take a moment.
		angry = new AudioClip(this, R.raw.angry);
		begging = new AudioClip(this, R.raw.begging);
		bigdogangry = new AudioClip(this, R.raw.bigdogangry);
		defend = new AudioClip(this, R.raw.defend);
		happy = new AudioClip(this, R.raw.happy);
		whine = new AudioClip(this, R.raw.whine);
	}
	
	public void onAngry(View v) {
		angry.play();
	}
	
	public void onBegging(View v) {
		begging.play();
	}
	
	public void onBigAngry(View v) {
		bigdogangry.play();
	}
	
	public void onDefend(View v) {
		defend.play();
	}
	
	public void onHappy(View v) {
		happy.play();
	}
	
	public void onWhine(View v) {
		whine.play();
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags change the volume, so programmatic progress updates don't feed back;
		// with a maximum of 15, dragging to 7 sets the stream to 7, and flag 0 shows no system
		// volume panel.
		if(fromUser) {
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onPause() {
		// The ad pauses before the activity does and resumes after it.
		if (adView != null) {
			adView.pause();
	    }
	    super.onPause();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    if (adView != null) {
	    	adView.resume();
	    }
	}
	
	@Override
	public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	}
}
