// Stand-in for the picker library's WheelView (not served here): a scrolling wheel over a list that keeps a
// current item and reports a change; the framework's NumberPicker does the wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * setAdapter copies the items, so the caller may refill its list afterwards. The current item stays across
 * adapters; if the new list is shorter it moves to the last item, and the listener is told.
 */
public class WheelView extends NumberPicker {

    private boolean cyclic = true;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A wheel is only scrolled, never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) listener.onItemSelected(newVal);
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        int count = Math.max(adapter.getItemsCount(), 1);
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(adapter.getItem(i));
        }
        int previous = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(items);
        setWrapSelectorWheel(cyclic);
        if (getValue() != previous && listener != null) listener.onItemSelected(getValue());
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
