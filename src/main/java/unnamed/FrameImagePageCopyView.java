/*
 * Builds an image page by inflating module_image_page into this LinearLayout. It keeps the page's
 * FrameImageView in the public image field, so callers can set the picture.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.component.FrameImageView;
import cn.ralrotra.client2608000.component.ModulePageLayout;

public final class FrameImagePageCopyView extends LinearLayout {
    public FrameImageView image;

    public FrameImagePageCopyView(ModulePageLayout layout, Context context) {
        super(context);

        // Passing this as the root attaches the inflated children here, which lets findViewById
        // below find the image.
        this.inflate(context, R.layout.module_image_page, this);
        this.image = ((FrameImageView) this
                .findViewById(R.id.module_frame_image));
    }
}
