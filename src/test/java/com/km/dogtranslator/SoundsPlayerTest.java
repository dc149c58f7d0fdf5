/*
 * Drives a freshly created SoundsPlayer activity under Robolectric to check that each mood view
 * starts its matching clip, and that the seek bar sets the music stream volume only for changes
 * flagged as made by the user.
 */
package com.km.dogtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.km.common.AudioClip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundsPlayerTest {
	private ActivityController<SoundsPlayer> controller;
	private SoundsPlayer activity;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		controller = Robolectric.buildActivity(SoundsPlayer.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	/**
	 * Reads the clip's private player by reflection so the test sees its real playing state.
	 */
	private static boolean playing(AudioClip clip) {
		return ReflectionHelpers.<MediaPlayer>getField(clip, "mediaPlayer").isPlaying();
	}

	@Test
	public void tappedMoodPlays() {
		AudioClip[] clips = {activity.angry, activity.begging, activity.bigdogangry, activity.defend, activity.happy, activity.whine};
		ViewGroup moods = (ViewGroup) activity.findViewById(R.id.barmusic).getParent();
		for(int i = 0; i < clips.length; i++) {
			assertFalse(playing(clips[i]));
			// Assumes the mood views are children 2 through 7 of the seek bar's parent, in the
			// same order as the clips array; reordering the layout breaks this mapping.
			moods.getChildAt(i + 2).performClick();
			assertTrue(playing(clips[i]));
		}
	}

	@Test
	public void barSetsMusicVolumeOnlyFromUser() {
		AudioManager audio = activity.getSystemService(AudioManager.class);
		SeekBar bar = activity.findViewById(R.id.barmusic);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		// Invokes the listener directly with fromUser set to true, so the volume asserted next
		// comes from a user change.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3, true);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A programmatic setProgress reports fromUser as false, so the volume must stay at 3.
		bar.setProgress(5);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
