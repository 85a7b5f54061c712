/*
 * Binds a list of Tweet objects to rows inflated from R.layout.tweet_item, caching each row's
 * child views in a TweetViewHolder stored as the row's tag. getView resets every child's
 * visibility on each bind, because a recycled row still shows what its previous tweet set. Images
 * go through the activity's imageLoader with sized URLs from ApiClient.buildImageUrl. Per-row
 * click listeners are built from this adapter and the current tweet.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * List adapter for Tweet rows. Each row shows an avatar, name, content, either a picture or a
 * quoted post, and a time.
 */
public final class TweetListAdapter extends BaseAdapter
{
  /**
   * Package-visible, unlike the other fields; it supplies the image loader, the default image and
   * the strings for each bind.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * A raw list: every element is cast to Tweet in getView, so an element of another type throws
   * ClassCastException.
   */
  private ArrayList items;

  /**
   * The view argument is not kept; rows and clicks go through the activity.
   */
  TweetListAdapter(PersonDetailPageView pageView, BaseActivity activity, ArrayList items)
  {
    this.items = items;
    this.activity = activity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    // Counts null entries too; those rows are handled by getView's null branch.
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * The position doubles as the id, so ids change when the list changes.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * A null item returns convertView unchanged, and that may be null.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The cast runs before the null check, so a null entry passes it and a wrong type fails here.
    Tweet tweet = (Tweet)this.items.get(position);
    View rowView;
    if (tweet == null)
    {
      rowView = convertView;
    }
    else
    {
      TweetViewHolder holder;
      // A recycled view is reused only if its tag is a TweetViewHolder; otherwise a fresh row is
      // inflated and tagged.
      if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof TweetViewHolder)))
      {
        // The byte constructor just delegates to the private one, so its 0 value has no effect.
        holder = new TweetViewHolder(this, (byte)0);
        rowView = this.inflater.inflate(R.layout.tweet_item, null);
        holder.avatar = ((ImageView)rowView.findViewById(R.id.item_icon));
        holder.title = ((TextView)rowView.findViewById(R.id.item_title));
        holder.subtitle = ((TextView)rowView.findViewById(R.id.tweet_content));
        holder.image = ((ImageView)rowView.findViewById(R.id.tweet_image));
        holder.quoteLayout = ((RelativeLayout)rowView.findViewById(R.id.tweet_quote_layout));
        holder.quoteTitle = ((TextView)rowView.findViewById(R.id.tweet_quote_name));
        holder.quoteSubtitle = ((TextView)rowView.findViewById(R.id.tweet_quote_content));
        holder.quoteImage = ((ImageView)rowView.findViewById(R.id.tweet_quote_image));
        holder.tagText = ((TextView)rowView.findViewById(R.id.tweet_time));
        holder.quotePriceText = ((TextView)rowView.findViewById(R.id.tweet_quote_comments));
        holder.quoteTimeText = ((TextView)rowView.findViewById(R.id.tweet_quote_forwards));
        // Tagging the holder lets the instanceof check accept this row when it comes back
        // recycled.
        rowView.setTag(holder);
      }
      else
      {
        rowView = convertView;
        // The holder's views belong to convertView, so every setting below overwrites what the
        // last tweet left.
        holder = (TweetViewHolder)convertView.getTag();
      }
      // String fields are compared with equals, so they must not be null. An empty string hides
      // the matching view.
      if (!tweet.avatar.equals(""))
      {
        holder.avatar.setVisibility(View.VISIBLE);
        // The avatar thumbnail is a 32 dp square, e.g. 64 px at density 2.
        int avatarSize = BitmapUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, tweet.avatar, avatarSize, avatarSize), holder.avatar, this.activity.defaultImage, 0, 0, null, 0);
      }
      else
      {
        holder.avatar.setVisibility(View.GONE);
      }
      if (!tweet.name.equals(""))
      {
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(tweet.name);
      }
      else
      {
        holder.title.setVisibility(View.GONE);
      }
      if (!tweet.content.equals(""))
      {
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setText(tweet.content);
      }
      else
      {
        holder.subtitle.setVisibility(View.GONE);
      }
      // A picture takes precedence. When present, the quote block is hidden even if reTweet is
      // set.
      if (!tweet.picture.equals(""))
      {
        holder.image.setVisibility(View.VISIBLE);
        // The quote block is hidden explicitly, since a recycled row may have shown it.
        holder.quoteLayout.setVisibility(View.GONE);
        // 150 dp square thumbnail, e.g. 300 px at density 2.
        int pictureSize = BitmapUtil.dipToPx(this.activity, 150.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, tweet.picture, pictureSize, pictureSize), holder.image, this.activity.defaultImage, 0, 0, null, 0);
        // Listeners are made again on every bind, so a recycled row opens the item now shown
        // rather than an earlier one.
        holder.image.setOnClickListener(new ImagePreviewClickListener(this, tweet));
      }
      else if (tweet.reTweet == null)
      {
        // With neither picture nor reTweet, both the image and quote areas are hidden.
        holder.quoteLayout.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
      }
      else
      {
        holder.quoteLayout.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        if (tweet.reTweet != null)
        {
          // Each quote field follows the same empty-string rule as the tweet's own fields, so
          // name, content and picture must be non-null.
          PostItem quote = tweet.reTweet;
          if (!quote.name.equals(""))
          {
            holder.quoteTitle.setVisibility(View.VISIBLE);
            holder.quoteTitle.setText(quote.name);
          }
          else
          {
            holder.quoteTitle.setVisibility(View.GONE);
          }
          if (!quote.content.equals(""))
          {
            holder.quoteSubtitle.setVisibility(View.VISIBLE);
            holder.quoteSubtitle.setText(quote.content);
          }
          else
          {
            holder.quoteSubtitle.setVisibility(View.GONE);
          }
          if (!quote.picture.equals(""))
          {
            holder.quoteImage.setVisibility(View.VISIBLE);
            // Same 150 dp size as the main picture.
            int quotePictureSize = BitmapUtil.dipToPx(this.activity, 150.0F);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, quote.picture, quotePictureSize, quotePictureSize), holder.quoteImage, this.activity.defaultImage, 0, 0, null, 0);
            // This listener is built from the PostItem rather than the Tweet.
            holder.quoteImage.setOnClickListener(new QuoteImagePreviewClickListener(this, quote));
          }
          else
          {
            holder.quoteImage.setVisibility(View.GONE);
          }
          // The counts are appended to the label strings: commentNumber into the price field,
          // forwardNumber into the time field.
          holder.quotePriceText.setText(this.activity.getString(R.string.label_comments) + quote.commentNumber);
          // With forwardNumber 3, the text is the label_forwards string followed by 3.
          holder.quoteTimeText.setText(this.activity.getString(R.string.label_forwards) + quote.forwardNumber);
        }
      }
      // createTime shows in the view named tagText; an empty string hides it.
      if (!tweet.createTime.equals(""))
      {
        holder.tagText.setVisibility(View.VISIBLE);
        holder.tagText.setText(tweet.createTime);
      }
      else
      {
        holder.tagText.setVisibility(View.GONE);
      }
      // Touch and click listeners are replaced on every bind, so a click targets the tweet now at
      // this position.
      rowView.setOnTouchListener(new ItemTouchHighlightListener(this));
      // Every row gets the item_odd colour, whatever its position.
      rowView.setBackgroundColor(rowView.getResources().getColor(R.color.item_odd));
      // Keeps the row clickable regardless of what the listener call does.
      rowView.setClickable(true);
      rowView.setOnClickListener(new ItemActionClickListener(this, tweet));
    }
    // The returned row is either the reused convertView or the new inflation, already tagged.
    return rowView;
  }
}
