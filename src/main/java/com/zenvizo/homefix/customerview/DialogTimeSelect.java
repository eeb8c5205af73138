package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.homefix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom wheel of visit time slots. Confirm reports the slot's position in the list given to
 * setTimeList and its label; cancel tells the cancel listener. Either closes the dialog.
 */
public class DialogTimeSelect extends BaseDialog implements View.OnClickListener {
    private WheelView wheel;
    private List<String> labels = new ArrayList<>();
    private int position = 0;
    private boolean resetTime = false;
    private confirmClickListener confirmListener;
    private TimeSelectCancelListener cancelListener;

    public DialogTimeSelect(Context context) {
        super(context);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        wheel = findViewById(R.id.wheel);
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
     * Replaces the slots and puts the wheel back on the first one.
     */
    public void setTimeList(List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> list) {
        labels.clear();
        for (BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean bean : list) {
            labels.add(bean.getPeriod_time());
        }
        wheel.setAdapter(new ArrayWheelAdapter(labels));
        wheel.setCurrentItem(0);
        position = 0;
        resetTime = true;
    }

    /**
     * Whether a slot list has been set, so the dialog has something to show.
     */
    public boolean isResetTime() {
        return resetTime;
    }

    public void setConfirmClickListener(confirmClickListener listener) {
        this.confirmListener = listener;
    }

    public void setTimeSelectCancelListener(TimeSelectCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            // With no slots loaded yet there is nothing to report.
            if (confirmListener != null && position < labels.size()) {
                confirmListener.timeSelected(position, labels.get(position));
            }
        } else if (cancelListener != null) {
            cancelListener.TimeSelectCancel();
        }
        dismiss();
    }

    public interface confirmClickListener {
        void timeSelected(int position, String text);
    }

    public interface TimeSelectCancelListener {
        void TimeSelectCancel();
    }
}
