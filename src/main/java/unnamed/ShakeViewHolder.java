/*
 * Starts the hand animation that CShakeView exposes for the held view.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CShakeView;

public class ShakeViewHolder
{
  public final CShakeView shakeView;

  public ShakeViewHolder(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public void startShake()
  {
    CShakeView.getHandAnim(this.shakeView).start();
  }
}
