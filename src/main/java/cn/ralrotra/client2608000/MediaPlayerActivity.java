/*
 * Plays one video from the SourceID extra on a SurfaceView. onCreate wires the views and
 * listeners, sets the source and starts an asynchronous prepare; MediaPreparedListener runs once
 * the player is ready. The static getters let the listener classes reach the player, views, UI
 * handler and timer, since these fields are private. The surface callbacks attach the player's
 * output once the surface exists, and onDestroy stops the timer, drops pending UI posts and
 * releases the player.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaFinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays the film at SourceID (the address the app's viewers take): a loading view until it is
 * ready, then "mm:ss / mm:ss" each second, a seek bar and play/pause. Tapping the title closes it.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private View loadingView;
	private TextView timeView, titleView;
	private SeekBar seekBar;
	private ImageView playPauseButton;
	private Handler uiHandler = new Handler();
	/**
	 * One background thread for scheduled work; onDestroy shuts it down.
	 */
	private ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static Handler getUiHandler(MediaPlayerActivity activity) {
		return activity.uiHandler;
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity activity) {
		return activity.timer;
	}

	/** For example 75000 ms gives "01:15". */
	public static String formatTime(int ms) {
		// Minutes are not wrapped into hours: 3725000 ms gives "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playPauseButton = (ImageView) findViewById(R.id.media_play);
		titleView.setOnClickListener(new MediaFinishClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			mediaPlayer.setDataSource(this, Uri.parse(getIntent().getStringExtra("SourceID")));
			// Returns at once; the player reports readiness through the prepared listener.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// A missing or unreadable source closes the player right away.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer stops and pending posts are dropped before release, so no tick or post can
		// reach a released player.
		timer.shutdown();
		uiHandler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The picture appears only once the surface exists; until then there is nowhere to draw
		// it.
		mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
