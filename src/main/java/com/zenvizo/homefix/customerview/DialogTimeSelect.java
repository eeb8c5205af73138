package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.View;

import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.homefix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom wheel of visit time slots. Confirm reports the slot's position in the list given to
 * setTimeList and its label; cancel tells the cancel listener. Either closes the dialog.
 */
public class DialogTimeSelect extends DialogSingleWheelView {
    private boolean resetTime = false;
    private TimeSelectCancelListener cancelListener;

    public DialogTimeSelect(Context context) {
        super(context);
    }

    /**
     * Replaces the slots and puts the wheel back on the first one.
     */
    public void setTimeList(List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> list) {
        List<String> labels = new ArrayList<>();
        for (BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean bean : list) {
            labels.add(bean.getPeriod_time());
        }
        setList(labels);
        resetTime = true;
    }

    /**
     * Whether a slot list has been set, so the dialog has something to show.
     */
    public boolean isResetTime() {
        return resetTime;
    }

    public void setConfirmClickListener(confirmClickListener listener) {
        setConfimClickListener(listener::timeSelected);
    }

    public void setTimeSelectCancelListener(TimeSelectCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.confirm && cancelListener != null) {
            cancelListener.TimeSelectCancel();
        }
        super.onClick(view);
    }

    public interface confirmClickListener {
        void timeSelected(int position, String text);
    }

    public interface TimeSelectCancelListener {
        void TimeSelectCancel();
    }
}
