/*
 * Passes a saved Bundle to the map view from CListMapView's static getter so the map can restore
 * its state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2608000.view.CListMapView;

public class ListMapRestoreHelper
{
  public ListMapRestoreHelper(CListMapView view)
  {
  }

  public void restoreState(Bundle state)
  {
    CListMapView.getMapView().onRestoreInstanceState(state);
  }
}
