/*
 * Turns a click into a month step on a CalendarSequenceView by passing both the stored view and
 * the clicked View to a static handler on that class.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import android.view.View;

// Dispatches a click to one of the calendar sequence view's handlers, chosen by kind.
public final class CalendarSequenceClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarSequenceView sequenceView;

    public CalendarSequenceClickListener(CalendarSequenceView calendarSequenceView, int kind) {
        this.kind = kind;
        this.sequenceView = calendarSequenceView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarSequenceView.scrollToPreviousMonth(this.sequenceView, view);
                return;
            // Only kind 0 scrolls back; every other value, negatives included, scrolls forward.
            default:
                CalendarSequenceView.scrollToNextMonth(this.sequenceView, view);
                return;
        }
    }
}
