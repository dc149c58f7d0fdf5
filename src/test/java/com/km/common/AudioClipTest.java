/*
 * Checks under Robolectric that a looping AudioClip keeps its player running past the clip's end
 * until stopped, while a single play stops once the clip completes.
 */
package com.km.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.km.dogtranslator.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioClipTest {
	@Before
	public void setUp() {
		// Every media source reports a 100 ms duration with no preparation delay, so each 250 ms
		// idle below runs past one full playback.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void loopPlaysUntilStopThenPlayEndsAtCompletion() {
		AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), R.raw.angry);
		MediaPlayer player = ReflectionHelpers.getField(clip, "mediaPlayer");
		clip.loop();
		ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		assertTrue(player.isPlaying());
		clip.stop();
		assertFalse(player.isPlaying());
		clip.play();
		assertTrue(player.isPlaying());
		// The 100 ms clip has finished by now, and a non-looping player stops there.
		ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		assertFalse(player.isPlaying());
	}
}
