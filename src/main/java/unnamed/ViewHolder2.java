package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/// Internal use
final class ViewHolder2 {
	//root view
	View rootView;
	
	//cell icon
    ImageView iconView;
    
    //product title
    TextView titleView;
    
    //price
    TextView priceView;
    
    //subtitle
    TextView subtitleView;
    
	private ViewHolder2(ItemAdapter adapter) {
		//empty constructor
	}

	/**
	 * The adapter and marker are not stored, and all views start null.
	 */
	ViewHolder2(ItemAdapter adapter, byte marker) {
		this(adapter);
	}
}
