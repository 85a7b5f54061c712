/*
 * Holds the icon, label and root views of one cell. Both constructors leave every field null until
 * a caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CellHolder {
    ImageView icon;
    TextView label;
    View root;

    private CellHolder(ModuleCell cell) {
    }

    CellHolder(ModuleCell cell, byte unused) {
        this(cell);
    }
}
