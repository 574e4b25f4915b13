// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by the registry: a wheel for
// each field setType turns on (year, month, day, hours, minutes, seconds), starting at setDate (or
// now) and kept within setRangDate; submit calls OnTimeSelectListener with the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) calendar.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int field = FIELDS[i];
            wheels[i] = addWheel(context, row, options.labels[i], options.cyclic[0]);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) ->
                    set(field, field == Calendar.MONTH ? newVal - 1 : newVal));
        }
        update();
        return row;
    }

    private void set(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            calendar.set(field, value);
        } else {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        update();
    }

    private void clamp() {
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            calendar.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void update() {
        // Only the year wheel follows setRangDate here. The month, day and time wheels always span
        // their full range, and an out-of-range pick snaps back through clamp. Android-PickerView
        // instead narrows those wheels in the range's first and last year.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMaxValue(max[i]);
            wheels[i].setMinValue(min[i]);
            wheels[i].setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    protected void submit(View submitButton) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(calendar.getTime(), submitButton);
        }
    }
}
