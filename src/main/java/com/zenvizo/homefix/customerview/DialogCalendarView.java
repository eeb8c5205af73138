/*
 * A bottom-anchored dialog with a month calendar. Picking a day compares it with today: an earlier
 * day gets a toast and the dialog stays open, otherwise year, month and day go to the registered
 * listener and the dialog closes. initContent supplies the layout, the constructor binds views
 * with ButterKnife, and only then is the calendar's selection callback attached.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.homefix.R;
import com.zenvizo.utils.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class DialogCalendarView extends BaseDialog implements OnDateSelectedListener {

    @BindView(R.id.calendarview)
    MaterialCalendarView calendarview;
    private SelectChangeListener listener;
    public DialogCalendarView(Context context) {
        super(context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_calendarview);
    }

    private void initView() {
        // This needs the binding done first; before ButterKnife.bind runs, the calendar field is
        // still null.
        calendarview.setOnDateChangedListener(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        this.setGravity(Gravity.BOTTOM);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if(selected){

            Date currentdate = new Date();
            // This is whole UTC days since the epoch, truncated: 172,800,000 ms gives
            // 172800000/86400000 = 2.
            int totalDay1 = (int) (currentdate.getTime()/1000/60/60/24);

            // Calendar.getInstance starts at the current instant and set replaces only year, month
            // and day, so both values share the current clock time and differ by whole days.
            Calendar calendar = Calendar.getInstance();
            calendar.set(date.getYear(),date.getMonth(),date.getDay());
            Date selectDate = calendar.getTime();
            int totalDay2 = (int) (selectDate.getTime()/1000/60/60/24);

            LogUtils.d("totalday = "+totalDay1+"\n selectTotalDay = "+totalDay2);
            // An earlier day returns before dismiss, so the dialog stays open for another pick;
            // today itself passes because equal counts are not rejected.
            if(totalDay1>totalDay2){
                ToastUtils.getInstance().makeText("\u4e0d\u80fd\u9078\u64c7\u7576\u524d\u65e5\u671f\u4e4b\u524d\u7684\u6642\u9593").show();
                return;
            }
            if(listener!=null){
                listener.selectChange(widget,date.getYear(),date.getMonth(),date.getDay());
            }
        }
        // Both a valid pick and a deselection reach this line, so either one closes the dialog.
        this.dismiss();
    }

    public void setSelectChangeListener(SelectChangeListener listener){
        this.listener = listener;
    }

    public interface SelectChangeListener{
        void selectChange(MaterialCalendarView view,int year,int month,int day);
    }
}
