/*
 * Plain holder of the audio manager, sound pool and sound-id map that ShakeListener reads to play
 * the shake sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class ShakeSoundPlayer
{
  public AudioManager audioManager;
  public Context context;
  public SoundPool soundPool;
  public HashMap soundMap;
}
