/*
 * Binds a list of Comment objects to rows of one layout, recycling rows through a
 * DetailCommentViewHolder kept as the view tag. Each bind shows or hides the photo strip, avatar,
 * name, thumb, text, time and delete button from the comment's fields. It also attaches fresh
 * listeners for the photos, delete and reply. The photo listeners of a row share one Intent toward
 * ImageViewDialogActivity, and each writes the SourceID of its own picture before starting it. The
 * hosting activity is always reached through WeShopDetailPageView.getActivity on the view field.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.ImageViewDialogActivity;
import cn.ralrotra.client2608000.component.LayoutImageView;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailAdapter extends BaseAdapter {
    /**
     * The page that owns this adapter; row listeners reach the activity through it.
     */
    final WeShopDetailPageView view;
    /**
     * Elements are cast to Comment in getView, and getCount and getItem read this list directly,
     * so edits appear after notifyDataSetChanged.
     */
    ArrayList items;
    private LayoutInflater inflater;

    public DetailAdapter(WeShopDetailPageView detailPageView, ArrayList items) {
        super();
        this.view = detailPageView;
        this.items = items;
        // The inflater is made once from the page's activity and reused for every new row.
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailPageView));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Row ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        Comment comment = (Comment) this.items.get(position);
        // A null element binds nothing and hands back the recycled view unchanged, which may
        // itself be null.
        if (comment == null)
            return convertView;
        DetailCommentViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater applies no layout parameters from the
            // parent to the row's root.
            itemView = this.inflater.inflate(R.layout.comment_item, null);
            holder = new DetailCommentViewHolder(this);
            holder.icon = ((ImageView) itemView.findViewById(R.id.item_icon));
            holder.title = ((TextView) itemView.findViewById(R.id.item_title));
            holder.thumb = ((ImageView) itemView.findViewById(R.id.comment_thumb));
            holder.subtitle = ((TextView) itemView.findViewById(R.id.item_subtitle));
            holder.time = ((TextView) itemView.findViewById(R.id.comment_time));
            holder.replyView = ((ImageView) itemView.findViewById(R.id.html_menu));
            holder.deleteView = ((TextView) itemView.findViewById(R.id.comment_delete));
            holder.photo = ((LayoutImageView) itemView.findViewById(R.id.comment_photos));
            // Storing the holder as the tag lets a recycled row skip these findViewById lookups.
            itemView.setTag(holder);
        } else {
            // There is only one row layout, so any recycled view is expected to carry a
            // DetailCommentViewHolder.
            holder = (DetailCommentViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // A null or empty picture list removes the photo area from the layout.
        if (comment.pictures == null || comment.pictures.size() <= 0) {
            holder.photo.setVisibility(View.GONE);
        } else {
            holder.photo.setVisibility(View.VISIBLE);
            // The strip gets the whole picture list, while the checks below wire click listeners
            // only to cells that have a picture.
            holder.photo.setImageResource(WeShopDetailPageView.getActivity(this.view), comment.pictures);
            // One Intent per row, shared by all its photo listeners; each overwrites SourceID
            // right before starting the activity.
            Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ImageViewDialogActivity.class);
            if (comment.pictures.size() == 1)
                holder.photo.getSingleImageView().setOnClickListener(new FirstImageClickListener(this, intent, comment));
            // Example: with 3 pictures the checks for size > 0, > 1 and > 2 pass, so image views
            // 0, 1 and 2 get listeners for indexes 0 to 2; with exactly 1 the single-image view
            // and image view 0 both open picture 0.
            if (comment.pictures.size() > 0)
                holder.photo.getImageView0().setOnClickListener(new ItemSourceClickListener0(this, intent, comment));
            if (comment.pictures.size() > 1)
                holder.photo.getImageView1().setOnClickListener(new ItemSourceClickListener1(this, intent, comment));
            if (comment.pictures.size() > 2)
                holder.photo.getImageView2().setOnClickListener(new ItemSourceClickListener2(this, intent, comment));
            if (comment.pictures.size() > 3)
                holder.photo.getImageView3().setOnClickListener(new ItemSourceClickListener3(this, intent, comment));
            if (comment.pictures.size() > 4)
                holder.photo.getImageView4().setOnClickListener(new ItemSourceClickListener4(this, intent, comment));
            if (comment.pictures.size() > 5)
                holder.photo.getImageView5().setOnClickListener(new ItemSourceClickListener5(this, intent, comment));
            if (comment.pictures.size() > 6)
                holder.photo.getImageView6().setOnClickListener(new ItemSourceClickListener6(this, intent, comment));
            if (comment.pictures.size() > 7)
                holder.photo.getImageView7().setOnClickListener(new ItemSourceClickListener7(this, intent, comment));
            // At most nine pictures get click listeners; the ninth, at index 8, uses
            // NinthImageClickListener.
            if (comment.pictures.size() > 8)
                holder.photo.getImageView8().setOnClickListener(new NinthImageClickListener(this, intent, comment));
        }
        // avatar, nickName, comment and commentTime must not be null, because equals is called on them.
        // An empty string hides the matching view.
        if (!comment.avatar.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            // The avatar is requested at full screen width by 739/1000 of that width, with integer
            // division; a 1080-pixel screen asks for 1080 by 798.
            WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view),
                    ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(this.view),
                            comment.avatar, WeShopDetailPageView.getActivity(this.view).screenWidth,
                            WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000),
                    holder.icon, WeShopDetailPageView.getActivity(this.view).defaultImage,
                    0, 0, null, 0);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        if (!comment.nickName.equals("")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(comment.nickName);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // imgId 0 hides the thumb and 1 picks one image. Any other value picks the second
        // image.
        if (comment.imgId == 0) {
            holder.thumb.setVisibility(View.GONE);
        } else {
            holder.thumb.setVisibility(View.VISIBLE);
            if (comment.imgId == 1)
                holder.thumb.setImageResource(R.drawable.comment_thumb_one);
            else
                holder.thumb.setImageResource(R.drawable.comment_thumb_other);
        }
        if (!comment.comment.equals("")) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(comment.comment);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        if (!comment.commentTime.equals("")) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(comment.commentTime);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        if (comment.canDelete)
            holder.deleteView.setVisibility(View.VISIBLE);
        else
            holder.deleteView.setVisibility(View.GONE);
        // Delete and reply listeners get the row position along with the comment, and are replaced
        // on every bind, so a recycled row never keeps the previous comment's handlers.
        holder.deleteView.setOnClickListener(new DetailCommentDeleteListener(this, comment, position));
        holder.replyView.setOnClickListener(new ReplyInputClickListener(this, comment, position));
        return itemView;
    }
}
