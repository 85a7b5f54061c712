/*
 * Pairs an input field with the view that shows it and its position; children stays null until a
 * caller assigns a list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionSlot 
{
	public InputField item;
	public View view;
	public int position;
	public ArrayList children;
	
	public ActionSlot(InputField item, View view, int position)
	{
		this.item = item;
		this.view = view;
		this.position = position;			
	}	
}
