/*
 * Reacts to a shake on a CShakeView and does nothing while the view is busy. If the panel is
 * shown, it animates the icon for the current state and closes the panel. In both cases it then
 * hides the result view and plays sound 1.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2608000.view.CShakeView;

public class ShakeListener
{
  public final CShakeView view;

  public ShakeListener(CShakeView view)
  {
    this.view = view;
  }

  public void onShake() {
    if (!CShakeView.isBusy(view)) {
      // A hidden panel is opened rather than closed.
      if (CShakeView.getPanel(view).getVisibility() == View.GONE) {
        view.open();
      } else {
        // Only states 11, 12, 18 and 19 have an icon animation. Any other state just closes the
        // panel.
        switch (CShakeView.getState(view)) {
        case 11:
          CShakeView.getIcon11(view).startAnimation(CShakeView.getShakeAnim(view));
          break;
        case 12:
          CShakeView.getIcon12(view).startAnimation(CShakeView.getShakeAnim(view));
          break;
        case 18:
          CShakeView.getIcon18(view).startAnimation(CShakeView.getShakeAnim(view));
          break;
        case 19:
          CShakeView.getIcon19(view).startAnimation(CShakeView.getShakeAnim(view));
        }

        view.close();
      }CShakeView.getResultView(view).setVisibility(View.INVISIBLE);
      ShakeSoundPlayer player = CShakeView.getSoundPlayer(view);
      float streamVolumeCurrent = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      float streamVolumeMax = player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      // Volume is the music stream's current level divided by its maximum. For example, 6 of 15
      // gives 0.4 on both channels. soundMap must contain key 1, or unboxing its value throws.
      float volume = streamVolumeCurrent / streamVolumeMax;
      player.soundPool.play(((Integer)player.soundMap.get(Integer.valueOf(1))).intValue(), volume, volume, 1, 0, 1.0F);
    }
  }
}
