/*
 * Lets a component restore itself from a saved Bundle.
 */
package unnamed;

import android.os.Bundle;

public abstract interface StateRestorable
{
  public abstract void restoreState(Bundle state);
}
