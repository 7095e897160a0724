/*
 * Stops the media player once its playback completes, and holds the LearnActivity it was built
 * with.
 */
package tony.kids.mathlearn;

import android.media.MediaPlayer;

class LearnCompletionListener implements MediaPlayer.OnCompletionListener {
	final LearnActivity activity;
	
	LearnCompletionListener(LearnActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
	}
}
