/*
 * Builds the form inside a vertical LinearLayout in this ScrollView. Every input row and every
 * choice checkbox is recorded as an ActionSlot, in the order it was added. getFormQuery walks
 * those slots to build the query that FormSubmitClickListener uses for its action. The activity is
 * kept so those listeners can reach it, and init also sets the page title on it.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionButtonView;
import unnamed.ActionInputView;
import unnamed.ActionItem;
import unnamed.ChoiceTag;
import unnamed.ActionSlot;
import unnamed.CheckableActionView;
import unnamed.FormPage;
import unnamed.FormSubmitClickListener;
import unnamed.InputField;
import unnamed.KeyValue;

/**
 * Form page: its description, one input row per text field, one checkbox per choice of a choice
 * field, and one button per action. A button runs its action with the form's values added as
 * "&ID=value" (checked choices each add their value).
 */
public class ActionView extends ScrollView {
	private BaseActivity activity;
	/**
	 * Holds one ActionSlot per input row and per choice, so a field with three choices has three
	 * slots.
	 */
	private ArrayList slots = new ArrayList();

	public ActionView(Context context) {
		super(context);
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	/** The form's values as "&ID=value" pairs, URL-encoded. */
	public static String getFormQuery(ActionView view) {
		// Example: an input slot with id 5 and text "a b" adds "&5=a+b", because URLEncoder turns
		// a space into "+".
		StringBuilder query = new StringBuilder();
		for (int i = 0; i < view.slots.size(); i++) {
			ActionSlot slot = (ActionSlot) view.slots.get(i);
			// Any slot that is not an input row is treated as a choice row. An unchecked choice
			// adds nothing, so a choice field with nothing checked is left out of the query.
			if (slot.view instanceof ActionInputView)
				query.append("&" + slot.item.id + "=" + URLEncoder.encode(((ActionInputView) slot.view).input.getText().toString()));
			else if (((CheckableActionView) slot.view).checkBox.isChecked())
				query.append("&" + slot.item.id + "=" + URLEncoder.encode(((ChoiceTag) slot.view.getTag()).value));
		}
		return query.toString();
	}

	public final void init(BaseActivity activity, ActionItem item, FormPage page) {
		this.activity = activity;
		Context context = getContext();
		LinearLayout form = new LinearLayout(context);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
		TextView description = new TextView(context);
		description.setText(page.description);
		form.addView(description);
		for (int i = 0; i < page.items.size(); i++) {
			InputField field = (InputField) page.items.get(i);
			// A field with choices gets only checkboxes and never a text row, because the text row
			// below is built only when there are no choices.
			for (int j = 0; j < field.selectItems.size(); j++) {
				KeyValue choice = (KeyValue) field.selectItems.get(j);
				CheckableActionView row = new CheckableActionView(this, context);
				row.setTag(new ChoiceTag(this, choice.text, choice.value));
				row.checkBox.setText(choice.text);
				// A checkbox starts checked when its value equals the field's default. The
				// checkboxes are independent of each other, so several can be checked at once.
				row.checkBox.setChecked(choice.value.equals(field.defaultValue));
				addField(form, field, row);
			}
			if (field.selectItems.size() == 0) {
				ActionInputView row = new ActionInputView(this, context);
				row.icon.setVisibility(View.GONE);
				row.button.setVisibility(View.GONE);
				row.caption.setText(field.description);
				row.input.setHint(field.hint);
				row.input.setText(field.defaultValue);
				addField(form, field, row);
			}
		}
		for (int i = 0; i < page.actionItems.size(); i++) {
			ActionItem action = (ActionItem) page.actionItems.get(i);
			ActionButtonView row = new ActionButtonView(this, context);
			row.icon.setVisibility(View.GONE);
			row.button.setText(action.actionName);
			row.button.setOnClickListener(new FormSubmitClickListener(this, action));
			form.addView(row);
		}
		activity.setTitleBar(page.title, null);
	}

	private void addField(LinearLayout form, InputField field, View row) {
		// The slot index is the count before adding, so slots are numbered 0, 1, 2 and so on in
		// form order.
		slots.add(new ActionSlot(field, row, slots.size()));
		form.addView(row);
	}
}
