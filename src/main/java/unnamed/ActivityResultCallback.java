/*
 * Callback that receives an activity result's request code, result code and data.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultCallback {

	public abstract void handleResult(int requestCode, int resultCode, Intent data);
}
