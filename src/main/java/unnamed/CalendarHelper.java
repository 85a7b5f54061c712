/*
 * Wraps a Calendar in the default time zone, set once from a Date and then shifted by addDays.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date moved by whole days. The getters count as java.util.Date's do: years since 1900, months
 * from 0, and the day of the month.
 */
final class CalendarHelper {
	private Calendar calendar = Calendar.getInstance();

	CalendarHelper(Date date) {
		calendar.setTime(date);
	}

	void addDays(int days) {
		// Rolls over months and years: Jan 31 plus 1 gives getMonth 1, getDay 1; negative days go
		// back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
