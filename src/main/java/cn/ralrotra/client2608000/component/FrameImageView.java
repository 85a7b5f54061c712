/*
 * A fixed 4-pixel padding over a light grey background leaves that grey showing as the frame;
 * FIT_XY stretches the image over the rest, ignoring its aspect ratio.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a framed-picture block: a light frame around the image.
 */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPadding(4, 4, 4, 4);
		setBackgroundColor(0xFFDDDDDD);
		setScaleType(ScaleType.FIT_XY);
	}
}
