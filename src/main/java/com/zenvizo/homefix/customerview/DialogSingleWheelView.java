/*
 * Copies each new list into its own list and hands it to the wheel through an ArrayWheelAdapter.
 * The selection listener keeps the wheel's choice in position. onClick reads that position against
 * the copied list, so the reported text matches the entry the wheel shows.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenvizo.homefix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom wheel over a list of texts. Confirm reports the chosen position and text; cancel and
 * confirm both close it.
 */
public class DialogSingleWheelView extends BaseDialog implements View.OnClickListener {
    private WheelView wheel;
    private List<String> list = new ArrayList<>();
    /**
     * Index of the wheel's current entry. It starts at 0 and is set again by setList and by the
     * selection listener.
     */
    private int position = 0;
    private ConfimClickListener listener;

    public DialogSingleWheelView(Context context) {
        super(context);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        wheel = findViewById(R.id.wheel);
        // Not cyclic, so the wheel stops at the first and last entries instead of wrapping.
        wheel.setCyclic(false);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position = index;
            }
        });
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_wheel);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    /**
     * Copies the texts, so later changes to the caller's list don't reach the wheel. The wheel and
     * position both go back to the first entry, so confirming without scrolling reports index 0.
     */
    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        wheel.setAdapter(new ArrayWheelAdapter(this.list));
        wheel.setCurrentItem(0);
        position = 0;
    }

    public void setConfimClickListener(ConfimClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no texts loaded yet there is nothing to report.
        if (view.getId() == R.id.confirm && listener != null && position < list.size()) {
            listener.ConfirmClick(position, list.get(position));
        }
        dismiss();
    }

    public interface ConfimClickListener {
        void ConfirmClick(int position, String name);
    }
}
