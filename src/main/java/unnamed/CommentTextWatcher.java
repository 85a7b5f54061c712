package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies typed comment text into the seller comments.
 */
final class CommentTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Every comment whose itemId equals the item's sellerUid is updated. If none match, the
        // text is not kept.
        for(int i = 0; i < adapter.cartView.sellerComments.size(); i++)
            if(((SellerComment)adapter.cartView.sellerComments.get(Integer.valueOf(i))).itemId == item.sellerUid)
            {
                ((SellerComment)adapter.cartView.sellerComments.get(i)).comment = editable.toString();
            }

    }

    CommentTextWatcher(CartItemAdapter cartitemadapter, CartItem cartitem)
    {
        adapter = cartitemadapter;
        item = cartitem;
    }

    private CartItemAdapter adapter;
    private CartItem item;
}
