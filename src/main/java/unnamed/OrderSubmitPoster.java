/*
 * Posted to the cart view's handler, it only starts OrderSubmitTask on a new thread and keeps the
 * click listener reachable as parent.
 */
package unnamed;

final class OrderSubmitPoster implements Runnable
{
	OrderSubmitPoster(AddressCheckClickListener listener)
	{
		parent = listener;
	}

	@Override
	public void run()
	{
		(new Thread(new OrderSubmitTask(this))).start();
	}

	final AddressCheckClickListener parent;
}
