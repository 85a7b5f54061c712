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
public final class DetailListAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  /**
   * The view argument is not kept; rows and clicks go through the activity.
   */
  DetailListAdapter(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  /**
   * The position doubles as the id, so ids change when the list changes.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A null item returns convertView unchanged, and that may be null.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Tweet localGroupItem = (Tweet)this.items.get(paramInt);
    View localObject;
    if (localGroupItem == null)
    {
      localObject = paramView;
    }
    else
    {
      DetailViewHolder localViewHolder;
      // A recycled view is reused only if its tag is a DetailViewHolder; otherwise a fresh row is
      // inflated and tagged.
      if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof DetailViewHolder)))
      {
        localViewHolder = new DetailViewHolder(this, (byte)0);
        localObject = this.inflater.inflate(R.layout.tweet_item, null);
        localViewHolder.avatar = ((ImageView)((View)localObject).findViewById(R.id.item_icon));
        localViewHolder.title = ((TextView)((View)localObject).findViewById(R.id.item_title));
        localViewHolder.subtitle = ((TextView)((View)localObject).findViewById(R.id.tweet_content));
        localViewHolder.image = ((ImageView)((View)localObject).findViewById(R.id.tweet_image));
        localViewHolder.quoteLayout = ((RelativeLayout)((View)localObject).findViewById(R.id.tweet_quote_layout));
        localViewHolder.quoteTitle = ((TextView)((View)localObject).findViewById(R.id.tweet_quote_name));
        localViewHolder.quoteSubtitle = ((TextView)((View)localObject).findViewById(R.id.tweet_quote_content));
        localViewHolder.quoteImage = ((ImageView)((View)localObject).findViewById(R.id.tweet_quote_image));
        localViewHolder.tagText = ((TextView)((View)localObject).findViewById(R.id.tweet_time));
        localViewHolder.quotePriceText = ((TextView)((View)localObject).findViewById(R.id.tweet_quote_comments));
        localViewHolder.quoteTimeText = ((TextView)((View)localObject).findViewById(R.id.tweet_quote_forwards));
        ((View)localObject).setTag(localViewHolder);
      }
      else
      {
        localObject = paramView;
        localViewHolder = (DetailViewHolder)paramView.getTag();
      }
      // String fields are compared with equals, so they must not be null. An empty string hides
      // the matching view (0 is VISIBLE, 8 is GONE).
      if (!localGroupItem.avatar.equals(""))
      {
        localViewHolder.avatar.setVisibility(0);
        // The avatar thumbnail is a 32 dp square, e.g. 64 px at density 2.
        int j = BitmapUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localGroupItem.avatar, j, j), localViewHolder.avatar, this.activity.defaultImage, 0, 0, null, 0);
      }
      else
      {
        localViewHolder.avatar.setVisibility(8);
      }
      if (!localGroupItem.name.equals(""))
      {
        localViewHolder.title.setVisibility(0);
        localViewHolder.title.setText(localGroupItem.name);
      }
      else
      {
        localViewHolder.title.setVisibility(8);
      }
      if (!localGroupItem.content.equals(""))
      {
        localViewHolder.subtitle.setVisibility(0);
        localViewHolder.subtitle.setText(localGroupItem.content);
      }
      else
      {
        localViewHolder.subtitle.setVisibility(8);
      }
      // A picture takes precedence. When present, the quote block is hidden even if reTweet is
      // set.
      if (!localGroupItem.picture.equals(""))
      {
        localViewHolder.image.setVisibility(0);
        localViewHolder.quoteLayout.setVisibility(8);
        // 150 dp square thumbnail, e.g. 300 px at density 2.
        int i = BitmapUtil.dipToPx(this.activity, 150.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localGroupItem.picture, i, i), localViewHolder.image, this.activity.defaultImage, 0, 0, null, 0);
        // Listeners are made again on every bind, so a recycled row opens the item now shown
        // rather than an earlier one.
        localViewHolder.image.setOnClickListener(new ImagePreviewClickListener(this, localGroupItem));
      }
      else if (localGroupItem.reTweet == null)
      {
        localViewHolder.quoteLayout.setVisibility(8);
        localViewHolder.image.setVisibility(8);
      }
      else
      {
        localViewHolder.quoteLayout.setVisibility(0);
        localViewHolder.image.setVisibility(8);
        if (localGroupItem.reTweet != null)
        {
          PostItem localQuoteItem = localGroupItem.reTweet;
          if (!localQuoteItem.name.equals(""))
          {
            localViewHolder.quoteTitle.setVisibility(0);
            localViewHolder.quoteTitle.setText(localQuoteItem.name);
          }
          else
          {
            localViewHolder.quoteTitle.setVisibility(8);
          }
          if (!localQuoteItem.content.equals(""))
          {
            localViewHolder.quoteSubtitle.setVisibility(0);
            localViewHolder.quoteSubtitle.setText(localQuoteItem.content);
          }
          else
          {
            localViewHolder.quoteSubtitle.setVisibility(8);
          }
          if (!localQuoteItem.picture.equals(""))
          {
            localViewHolder.quoteImage.setVisibility(0);
            int k = BitmapUtil.dipToPx(this.activity, 150.0F);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localQuoteItem.picture, k, k), localViewHolder.quoteImage, this.activity.defaultImage, 0, 0, null, 0);
            localViewHolder.quoteImage.setOnClickListener(new AltImagePreviewClickListener(this, localQuoteItem));
          }
          else
          {
            localViewHolder.quoteImage.setVisibility(8);
          }
          // The counts are appended to the label strings: commentNumber into the price field,
          // forwardNumber into the time field.
          localViewHolder.quotePriceText.setText(this.activity.getString(R.string.label_comments) + localQuoteItem.commentNumber);
          localViewHolder.quoteTimeText.setText(this.activity.getString(R.string.label_forwards) + localQuoteItem.forwardNumber);
        }
      }
      if (!localGroupItem.createTime.equals(""))
      {
        localViewHolder.tagText.setVisibility(0);
        localViewHolder.tagText.setText(localGroupItem.createTime);
      }
      else
      {
        localViewHolder.tagText.setVisibility(8);
      }
      ((View)localObject).setOnTouchListener(new ItemTouchHighlightListener(this));
      ((View)localObject).setBackgroundColor(((View)localObject).getResources().getColor(R.color.item_odd));
      ((View)localObject).setClickable(true);
      ((View)localObject).setOnClickListener(new ItemActionClickListener(this, localGroupItem));
    }
    return localObject;
  }
}
