/*
 * Runs a shake page. init fills up to four action labels, builds the hand and shake animations and
 * the sound pool, and hands shakes from a ShakeDetector to ShakeListener. open and close are the
 * two steps of a round. busy is true from the start of each step until a posted reset 600 ms
 * later, and state holds the drawn code from open until close reads it back. The static getters
 * let the listener and holder read these fields.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ScreenPage;
import unnamed.ShakeDetector;
import unnamed.ShakeListener;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeViewHolder;

/**
 * Shake page: shaking the phone opens a panel of up to four of the screen's actions with one drawn
 * at random (its state, 11, 12, 18 or 19 for the first to the fourth); shaking again shakes the
 * drawn one, closes the panel and runs it. Each shake plays the shake sound.
 */
public class CShakeView extends FrameLayout {
	/**
	 * These are the codes for icons 0 to 3 in ascending order, which Arrays.binarySearch in close
	 * needs to turn a code back into its index.
	 */
	private static final int[] STATES = { 11, 12, 18, 19 };
	private BaseActivity activity;
	private ArrayList actions;
	private View panel;
	private View resultView;
	private TextView[] icons = new TextView[4];
	private int state;
	/**
	 * This is set by open and close and cleared by their delayed runnables; other classes read it
	 * only through isBusy.
	 */
	private boolean busy;
	private Animation shakeAnim;
	private Animation handAnim;
	private ShakeSoundPlayer soundPlayer = new ShakeSoundPlayer();
	private ShakeViewHolder holder = new ShakeViewHolder(this);

	public CShakeView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_shake, this);
	}

	public static boolean isBusy(CShakeView view) {
		return view.busy;
	}

	public static View getPanel(CShakeView view) {
		return view.panel;
	}

	public static int getState(CShakeView view) {
		return view.state;
	}

	public static View getIcon11(CShakeView view) {
		return view.icons[0];
	}

	public static View getIcon12(CShakeView view) {
		return view.icons[1];
	}

	public static View getIcon18(CShakeView view) {
		return view.icons[2];
	}

	public static View getIcon19(CShakeView view) {
		return view.icons[3];
	}

	public static Animation getShakeAnim(CShakeView view) {
		return view.shakeAnim;
	}

	public static View getResultView(CShakeView view) {
		return view.resultView;
	}

	public static ShakeSoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	/** The hand's shake; start() plays it again. */
	public static Animation getHandAnim(CShakeView view) {
		return view.handAnim;
	}

	public final void init(BaseActivity activity, ActionItem item, ScreenPage page) {
		this.activity = activity;
		this.actions = page.actionItems;
		this.panel = findViewById(R.id.shake_panel);
		this.resultView = findViewById(R.id.shake_result);
		int[] ids = { R.id.shake_icon11, R.id.shake_icon12, R.id.shake_icon18, R.id.shake_icon19 };
		for (int i = 0; i < 4; i++) {
			icons[i] = (TextView) findViewById(ids[i]);
			// Icons past the action count are hidden. For example, two actions leave icons 2 and 3
			// gone and unlabelled.
			icons[i].setVisibility(i < actions.size() ? View.VISIBLE : View.GONE);
			if (i < actions.size())
				icons[i].setText(((ActionItem) actions.get(i)).actionName);
		}
		// The rotation swings from -10 to 10 degrees about the centre, 100 ms each way. Three
		// reversing repeats make four passes, or 400 ms.
		shakeAnim = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shakeAnim.setDuration(100);
		shakeAnim.setRepeatCount(3);
		shakeAnim.setRepeatMode(Animation.REVERSE);
		// The pivot is at the bottom centre (y 1.0), so the hand rocks 20 degrees either way from
		// its base over four passes of 150 ms.
		handAnim = new RotateAnimation(-20, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
		handAnim.setDuration(150);
		handAnim.setRepeatCount(3);
		handAnim.setRepeatMode(Animation.REVERSE);
		findViewById(R.id.shake_hand).setAnimation(handAnim);
		soundPlayer.context = activity;
		soundPlayer.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		soundPlayer.soundPool = new SoundPool.Builder().build();
		soundPlayer.soundMap = new HashMap();
		// The shake sound is loaded under key 1. SoundPool.load returns the sound ID that stands
		// under that key.
		soundPlayer.soundMap.put(Integer.valueOf(1), Integer.valueOf(soundPlayer.soundPool.load(activity, R.raw.shake, 1)));
		ShakeDetector detector = new ShakeDetector(activity);
		detector.setListener(new ShakeListener(this));
		// The detector stays registered until the activity's destroy listener runs.
		activity.setDestroyListener(detector::unregister);
	}

	/** Shakes the hand, draws one of the actions and shows the panel with it marked. */
	public void open() {
		busy = true;
		holder.startShake();
		// The draw covers only icons that exist. With 2 actions, nextInt(2) gives 11 or 12; with
		// 6, the bound is capped at 4; with none, max keeps the bound at 1, so the state is always
		// 11.
		state = STATES[new Random().nextInt(Math.max(1, Math.min(4, actions.size())))];
		for (int i = 0; i < 4; i++)
			icons[i].setBackgroundColor(STATES[i] == state ? 0xFFFFD080 : Color.TRANSPARENT);
		panel.setVisibility(View.VISIBLE);
		postDelayed(() -> busy = false, 600);
	}

	/** Closes the panel once the drawn action has shaken, then runs that action. */
	public void close() {
		busy = true;
		// After 600 ms, on the view's thread, the panel closes, the result view shows, busy clears
		// and the drawn action runs.
		postDelayed(() -> {
			panel.setVisibility(View.GONE);
			resultView.setVisibility(View.VISIBLE);
			busy = false;
			// The search maps 11 to 0, 12 to 1, 18 to 2 and 19 to 3.
			int index = Arrays.binarySearch(STATES, state);
			// With no actions, the drawn 11 maps to index 0, which fails this check, so nothing
			// runs.
			if (index < actions.size())
				ActionDispatcher.runAction(activity, (ActionItem) actions.get(index), null);
		}, 600);
	}
}
