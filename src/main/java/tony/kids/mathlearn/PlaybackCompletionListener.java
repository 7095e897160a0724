/*
 * Stops a MediaPlayer once playback completes, leaving it stopped so replaying needs prepare()
 * first.
 */
package tony.kids.mathlearn;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final TestActivity activity;
	
	PlaybackCompletionListener(TestActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
	}
}
