/*
 * A plain holder for one evaluation picture row: its image, bar view, percent text and retry
 * button. The adapter argument is ignored, and every field starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one picture row, so a reused row skips the lookups.
 */
final class EvaluationPictureHolder {
    public ImageView picture;
    public View bar;
    public TextView percent;
    public ImageView retryButton;

    EvaluationPictureHolder(EvaluationAdapter adapter) {
    }
}
