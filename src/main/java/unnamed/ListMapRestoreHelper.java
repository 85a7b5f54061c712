package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2608000.view.CListMapView;

public class ListMapRestoreHelper
{
  public ListMapRestoreHelper(CListMapView paramCListMapView)
  {
  }

  public void restoreState(Bundle paramBundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(paramBundle);
  }
}
