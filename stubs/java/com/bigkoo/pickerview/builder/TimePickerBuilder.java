// Stand-in for the picker library's TimePickerBuilder (not served here): builds a year-month-day picker dialog,
// kept within its date range, that hands the chosen date to the listener on submit.
package com.bigkoo.pickerview.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Only the year, month and day wheels exist; setType shows or hides them. The picker is always a dialog with
 * each label beside its wheel. The chosen date is at 00:00 local time.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private String[] labels;
    private String title, cancelText, submitText;
    /**
     * An unset colour or text size stays 0 in this stub, which gives transparent colours and
     * zero-size text, unlike the library, which has visible defaults for each.
     */
    private int cancelColor, submitColor, bgColor, textSize;
    private boolean outSideCancelable;
    private Calendar date, startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * This stub ignores the hours, minutes and seconds labels, unlike the library, whose setLabel
     * applies all six.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day};
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    /**
     * This stub ignores the flag, unlike the library, where it chooses whether a label shows only
     * on the centre row or on every row.
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Text size in sp of the title, buttons and labels. */
    public TimePickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        // This stub needs setDate and setRangDate to have been called, since a null date, start or
        // end throws here, unlike the library, which falls back to the current time and to default
        // years.
        Calendar initial = date.before(startDate) ? startDate : date.after(endDate) ? endDate : date;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(bgColor);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(cancelText, cancelColor);
        TextView titleView = text(title, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = text(submitText, submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, 0);
        final NumberPicker month = wheel(wheels, 1);
        final NumberPicker day = wheel(wheels, 2);
        container.addView(wheels);

        year.setMaxValue(endDate.get(Calendar.YEAR));
        year.setMinValue(startDate.get(Calendar.YEAR));
        year.setWrapSelectorWheel(false);
        year.setValue(initial.get(Calendar.YEAR));
        fitRange(year, month, day, startDate, endDate);
        month.setValue(initial.get(Calendar.MONTH) + 1);
        fitRange(year, month, day, startDate, endDate);
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitRange(year, month, day, startDate, endDate);
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(day(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), submit);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new TimePickerView(dialog, container);
    }

    /** Narrows the month wheel to the chosen year and the day wheel to the chosen month, inside the range. */
    private static void fitRange(NumberPicker year, NumberPicker month, NumberPicker day, Calendar start, Calendar end) {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        narrow(month, 12, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        narrow(day, 31, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : day(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Widens first so that the minimum never passes the maximum; the value is kept when it stays in range. */
    private static void narrow(NumberPicker wheel, int widest, int min, int max) {
        wheel.setMaxValue(widest);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    private NumberPicker wheel(LinearLayout wheels, int index) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        TextView label = text(labels[index], Color.BLACK);
        int visibility = type[index] ? View.VISIBLE : View.GONE;
        wheel.setVisibility(visibility);
        label.setVisibility(visibility);
        wheels.addView(wheel);
        wheels.addView(label);
        return wheel;
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(textSize);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
