/*
 * Copies the text of a note row's comment box into the cart view's sellerComments after each edit.
 * Only afterTextChanged acts: every SellerComment whose itemId equals the item's sellerUid
 * receives the whole current text, and OrderSubmitTask reads these comments when submitting.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        for(int i = 0; i < adapter.cartView.sellerComments.size(); i++)
            if(((SellerComment)adapter.cartView.sellerComments.get(i)).itemId == item.sellerUid)
            {
                ((SellerComment)adapter.cartView.sellerComments.get(i)).comment = editable.toString();
            }

    }

    CommentTextWatcher(CartItemAdapter adapter, CartItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    private CartItemAdapter adapter;
    private CartItem item;
}
