/*
 * Plain holder for one tweet row's views. The fields start null, and TweetListAdapter.getView sets
 * each one right after construction, before tagging the row with the holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's child views so recycled rows skip findViewById. It is created only through the
 * two-argument constructor.
 */
final class TweetViewHolder {
	ImageView avatar;
	  TextView title;
	  TextView subtitle;
	  ImageView image;
	  
	  ImageView quoteImage;
	  TextView quotePriceText;
	  TextView quoteTimeText;
	  
	TextView quoteSubtitle;
	TextView quoteTitle;
	RelativeLayout quoteLayout;
	
	TextView tagText;
	
	private TweetViewHolder(TweetListAdapter adapter)
	{
	 }

	TweetViewHolder(TweetListAdapter adapter, byte marker)
	{
		this(adapter);
	}

}
