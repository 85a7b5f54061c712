/*
 * Pauses the map view that CListMapView returns from its static getter.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListMapView;

public class ListMapPauseHelper
{
  public ListMapPauseHelper(CListMapView view)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
