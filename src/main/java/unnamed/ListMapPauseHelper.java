package unnamed;

import cn.ralrotra.client2608000.view.CListMapView;

public class ListMapPauseHelper
{
  public ListMapPauseHelper(CListMapView paramCListMapView)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
