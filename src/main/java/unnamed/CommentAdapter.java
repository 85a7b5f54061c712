/*
 * Binds each Comment of a list to a row view that can be reused. The row's child views are cached
 * in a CommentViewHolder stored as the view's tag. getView loads the avatar through the hosting
 * BaseActivity's imageLoader. It gives every shown picture a click listener that opens
 * ImageViewDialogActivity, and it wires delete and reply listeners that carry the comment and the
 * row position. The list is kept by reference and read on every call, so getCount and getView
 * reflect changes made to it elsewhere.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.ImageViewDialogActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.LayoutImageView;
import cn.ralrotra.client2608000.view.WeShopCommentListView;

import java.util.List;

/**
 * Rows of the comment list: avatar, name, text, pictures, time, a reply button and, for the
 * user's own comments, delete. context must be the BaseActivity that shows the list.
 */
public final class CommentAdapter extends BaseAdapter {
	/**
	 * Cast to BaseActivity in getView; the delete path also casts it to Activity when it reads it
	 * through this adapter.
	 */
	final Context context;
	/**
	 * Handed to every new CommentViewHolder.
	 */
	final WeShopCommentListView listView;
	/**
	 * A raw List of Comment objects, indexed directly by row position, so positions outside 0 to
	 * size-1 throw.
	 */
	final List comments;
	private LayoutInflater inflater;

	public CommentAdapter(Context context, WeShopCommentListView listView, List comments) {
		this.context = context;
		this.listView = listView;
		this.comments = comments;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return this.comments.size();
	}

	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	/**
	 * Ids are plain positions, so they are not stable when the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = (Comment) this.comments.get(position);
		BaseActivity activity = (BaseActivity) this.context;
		View itemView = convertView;
		CommentViewHolder holder;
		// A null convertView means there is no row to reuse. The row is then inflated and its
		// children are looked up once and kept in the tag, and a reused row takes them back from
		// the tag.
		if (itemView == null) {
			itemView = this.inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder(this.listView);
			holder.avatarView = (ImageView) itemView.findViewById(R.id.item_icon);
			holder.nameView = (TextView) itemView.findViewById(R.id.item_title);
			holder.badgeView = (ImageView) itemView.findViewById(R.id.comment_thumb);
			holder.contentView = (TextView) itemView.findViewById(R.id.item_subtitle);
			holder.timeView = (TextView) itemView.findViewById(R.id.comment_time);
			// the reply button and the delete text
			holder.replyButton = (ImageView) itemView.findViewById(R.id.html_menu);
			holder.deleteView = (TextView) itemView.findViewById(R.id.comment_delete);
			holder.picturesView = (LayoutImageView) itemView.findViewById(R.id.comment_photos);
			itemView.setTag(holder);
		} else {
			holder = (CommentViewHolder) itemView.getTag();
		}
		// The avatar is loaded on every bind, because a reused row still shows the previous
		// comment's image until the new one arrives.
		activity.imageLoader.loadImage(activity, comment.avatar, holder.avatarView, activity.defaultImage, 0, 0,
				null, 0);
		holder.nameView.setText(comment.nickName);
		holder.contentView.setText(comment.comment);
		holder.timeView.setText(comment.commentTime);
		// ImgId 0 shows no badge, 1 the first one and any other value the second.
		holder.badgeView.setVisibility(comment.imgId == 0 ? View.GONE : View.VISIBLE);
		holder.badgeView.setImageResource(comment.imgId == 1 ? R.drawable.comment_thumb_one
				: R.drawable.comment_thumb_other);
		// An empty picture list hides the picture grid; pictures must be non-null, or size()
		// throws.
		if (comment.pictures.size() == 0) {
			holder.picturesView.setVisibility(View.GONE);
		} else {
			holder.picturesView.setVisibility(View.VISIBLE);
			holder.picturesView.setImageResource(activity, comment.pictures);
			// One intent for the row; each picture writes its own SourceID into it.
			Intent intent = new Intent(this.context, ImageViewDialogActivity.class);
			// Both arrays are indexed by picture position, so listeners[i] is attached to
			// views[i].
			View.OnClickListener[] listeners = { new CommentSourceClickFirst(this, intent, comment),
					new CommentSourceClickSecond(this, intent, comment), new CommentSourceClickThird(this, intent, comment),
					new CommentSourceClickFourth(this, intent, comment), new CommentSourceClickFifth(this, intent, comment),
					new CommentSourceClickSixth(this, intent, comment), new CommentSourceClickSeventh(this, intent, comment),
					new CommentSourceClickEighth(this, intent, comment) };
			ImageView[] views = { holder.picturesView.getImageView0(), holder.picturesView.getImageView1(),
					holder.picturesView.getImageView2(), holder.picturesView.getImageView3(),
					holder.picturesView.getImageView4(), holder.picturesView.getImageView5(),
					holder.picturesView.getImageView6(), holder.picturesView.getImageView7() };
			// For example, three pictures set listeners on image views 0, 1 and 2. A ninth or
			// later picture gets no listener, because views has eight entries.
			for (int i = 0; i < views.length && i < comment.pictures.size(); i++)
				views[i].setOnClickListener(listeners[i]);
			// With exactly one picture, the layout's single image view also gets the first
			// listener, so it opens the same picture.
			if (comment.pictures.size() == 1)
				holder.picturesView.getSingleImageView().setOnClickListener(listeners[0]);
		}
		// The delete listener is set whether or not the text is shown, and it keeps the position
		// of this bind.
		holder.deleteView.setVisibility(comment.canDelete ? View.VISIBLE : View.GONE);
		holder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
		holder.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
		return itemView;
	}
}
