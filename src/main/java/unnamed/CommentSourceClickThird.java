/*
 * On click, puts the picUrl of the comment's third picture into the Intent's SourceID extra and
 * starts that Intent from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class CommentSourceClickThird implements View.OnClickListener
{
    private CommentAdapter adapter;
    private Intent intent;
    private Comment item;

    CommentSourceClickThird(CommentAdapter adapter, Intent intent, Comment comment)
    {
        this.adapter = adapter;
        this.intent = intent;
        item = comment;
    }

	@Override
	public final void onClick(View v)
	{
		// Index 2 requires at least three pictures; the same Intent object is kept, so each click
		// overwrites SourceID.
		intent.putExtra("SourceID", ((PictureInfo) item.pictures.get(2)).picUrl);
		adapter.context.startActivity(intent);
	}
}
