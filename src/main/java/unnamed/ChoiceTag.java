/*
 * A plain label-and-value pair; both public fields are filled by the constructor.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ActionView;

public final class ChoiceTag 
{
	public String label;
	public String value;

	/**
	 * The parent view is accepted but not stored; actionCode becomes value.
	 */
	public ChoiceTag(ActionView parent, String label, String actionCode)
	{
		super();
		this.label = label;
		this.value = actionCode;
	}
}
