/*
 * Applies a logistics response to the view. On success, each event gets a note: a date label on
 * the first event of each calendar day and an empty note on later events of that day, with today
 * or tomorrow strings for some. The adapter then shows the events and a wait-time line is filled
 * in. On failure the error runnable is posted. The view's last year, month and day fields hold the
 * running day through the loop.
 */
package unnamed;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable {
    final LogisticQueryRunnable query;
    final LogisticsResponse result;
    
    LogisticResultRunnable(final LogisticQueryRunnable query, final LogisticsResponse result) {
        this.query = query;
        this.result = result;
    }
    
    public final void run() {
        if (this.result.statusInfo.success) {
            // Only the first event of each day keeps a date label
            for (int i = 0; i < this.result.logisticInfo.items.size(); ++i) {
                try {
                    final LogisticsEvent logisticsEvent = (LogisticsEvent) this.result.logisticInfo.items.get(i);
                    // A time that fails to parse skips that event: its note stays as it came and
                    // the running day is not advanced.
                    final Date eventDate = WeShopLogisticView.getDateFormat(this.query.parent.view).parse(logisticsEvent.time);
                    if (i == 0) {
                        WeShopLogisticView.setLastYear(this.query.parent.view, eventDate.getYear());
                        WeShopLogisticView.setLastMonth(this.query.parent.view, eventDate.getMonth());
                        WeShopLogisticView.setLastDay(this.query.parent.view, eventDate.getDate());
                        // The label is the text between the first '-' and the first space of the
                        // time.
                        logisticsEvent.note = logisticsEvent.time.substring(logisticsEvent.time.indexOf("-") + 1, logisticsEvent.time.indexOf(" "));
                    }
                    else {
                        // Year, month and day all match the previous parsed event, so this event
                        // gets an empty note.
                        if (WeShopLogisticView.getLastYear(this.query.parent.view) == eventDate.getYear() && WeShopLogisticView.getLastMonth(this.query.parent.view) == eventDate.getMonth() && WeShopLogisticView.getLastDay(this.query.parent.view) == eventDate.getDate()) {
                            logisticsEvent.note = "";
                        }
                        else {
                            WeShopLogisticView.setLastYear(this.query.parent.view, eventDate.getYear());
                            WeShopLogisticView.setLastMonth(this.query.parent.view, eventDate.getMonth());
                            WeShopLogisticView.setLastDay(this.query.parent.view, eventDate.getDate());
                            logisticsEvent.note = logisticsEvent.time.substring(logisticsEvent.time.indexOf("-") + 1, logisticsEvent.time.indexOf(" "));
                        }
                        // Only events that start a new day are relabeled here; the first event
                        // never enters this block, so it keeps its plain date label even when it
                        // falls today.
                        if (!logisticsEvent.note.equals("")) {
                            final Date now = new Date();
                            if (eventDate.getYear() == now.getYear() && eventDate.getMonth() == now.getMonth() && eventDate.getDate() == now.getDate()) {
                                logisticsEvent.note = WeShopLogisticView.getActivity(this.query.parent.view).getString(R.string.logistic_today);
                            }
                            // When the event's date plus one day equals today, the event is from
                            // the day before now, and it gets the logistic_tomorrow string.
                            final CalendarHelper calendarHelper = new CalendarHelper(eventDate);
                            calendarHelper.addDays(1);
                            if (calendarHelper.getYear() == now.getYear() && calendarHelper.getMonth() == now.getMonth() && calendarHelper.getDay() == now.getDate()) {
                                logisticsEvent.note = WeShopLogisticView.getActivity(this.query.parent.view).getString(R.string.logistic_tomorrow);
                            }
                        }
                    }
                }
                catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
            // The adapter receives the response's own list, carrying the notes set above.
            WeShopLogisticView.getAdapter(this.query.parent.view).setItems(this.result.logisticInfo.items);
            WeShopLogisticView.getAdapter(this.query.parent.view).notifyDataSetChanged();
            try {
                if (this.result.logisticInfo.items.size() > 0) {
                    final Date now = new Date();
                    // After the loop, the running day is reset to the current date.
                    WeShopLogisticView.setLastYear(this.query.parent.view, now.getYear());
                    WeShopLogisticView.setLastMonth(this.query.parent.view, now.getMonth());
                    WeShopLogisticView.setLastDay(this.query.parent.view, now.getDate());
                    // The last item is taken as the oldest event.
                    final Date oldestDate = WeShopLogisticView.getDateFormat(this.query.parent.view).parse(((LogisticsEvent) this.result.logisticInfo.items.get(this.result.logisticInfo.items.size() - 1)).time);
                    // Days and remaining hours elapsed since the oldest event
                    final long days = (now.getTime() - oldestDate.getTime()) / 1000L / 24L / 60L / 60L;
                    // Both divisions truncate: 90,000,000 ms elapsed is 25 whole hours, so "#"
                    // becomes 1 and "*" becomes 25 - 1 * 24 = 1.
                    WeShopLogisticView.getWaitTimeView(this.query.parent.view).setText(WeShopLogisticView.getActivity(this.query.parent.view).getString(R.string.logistic_waittime).replace("#", String.valueOf(days)).replace("*", String.valueOf((now.getTime() - oldestDate.getTime()) / 1000L / 60L / 60L - days * 24L)));
                }
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        else {
            // The error display is posted through the view's handler again instead of being shown
            // directly.
            WeShopLogisticView.getHandler(this.query.parent.view).post(new LogisticErrorRunnable(this));
        }
    }
}
