/*
 * Covers the repair case grid and the two forms reached from it: the free measurement booking
 * (FreeSizeActivity) and the decoration quote (RepairCheckActivity). cases opens the list and
 * waits for its first load. Submitted forms are checked through request, which returns the last
 * entry of a given kind in the server's requests array. The test that changes seeded server data
 * restores it in a finally block, so other tests see the original cases.
 */
package com.zenvizo.homefix.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogCalendarView;
import com.zenvizo.homefix.customerview.DialogRemind;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.DialogTimeSelect;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The repair cases, and from them the free measurement booking and the decoration quote.
 */
public class RepairCaseTest extends AppTestBase {


    private static RepairCaseActivity cases() {
        RepairCaseActivity cases = start(RepairCaseActivity.class);
        // Returns only once at least one case is loaded.
        waitFor(() -> cases.recycleview.getAdapter().getItemCount() > 0);
        return cases;
    }

    /** The last request of that kind the server keeps. */
    private static JsonObject request(String kind) {
        JsonObject last = null;
        // Keeps overwriting last, so the newest matching request wins; the result is null when
        // none match.
        for (JsonElement r : server.db.getAsJsonArray("requests")) {
            if (r.getAsJsonObject().get("kind").getAsString().equals(kind)) last = r.getAsJsonObject();
        }
        return last;
    }

    private static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    @Test
    public void theCasesAreInTwoColumnsAndPaged() {
        JsonArray seeded = server.db.getAsJsonArray("repair_cases");
        // Copies the seeded cases and appends nine more with ids 4 to 12; the assertions expect
        // twelve in all.
        JsonArray more = seeded.deepCopy();
        for (int i = 4; i <= 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i);
            c.addProperty("title", "案例" + i);
            more.add(c);
        }
        server.db.add("repair_cases", more);
        try {
            RepairCaseActivity cases = cases();
            assertEquals(2, ((GridLayoutManager) cases.recycleview.getLayoutManager()).getSpanCount());
            // The first page holds ten cases; loading more brings all twelve, and a refresh resets
            // to the first ten.
            assertEquals(10, cases.recycleview.getAdapter().getItemCount());
            waitFor(() -> cases.recycleview.findViewHolderForAdapterPosition(0) != null);
            assertEquals("半山三房翻新", ((TextView) cases.recycleview.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.text)).getText().toString());
            // Each pull waits for the refresh layout to be idle first.
            waitFor(() -> cases.smartrefresh.getState() == RefreshState.None);
            pull(cases.smartrefresh, true);
            waitFor(() -> cases.recycleview.getAdapter().getItemCount() == 12);
            waitFor(() -> cases.smartrefresh.getState() == RefreshState.None);
            pull(cases.smartrefresh, false);
            waitFor(() -> cases.recycleview.getAdapter().getItemCount() == 10);
        } finally {
            // Puts the original array back whether or not the assertions passed.
            server.db.add("repair_cases", seeded);
        }
    }

    @Test
    public void aFreeMeasurementIsBookedWithItsCodeDateAndSlot() throws Exception {
        RepairCaseActivity cases = cases();
        tap(cases.freesize);
        FreeSizeActivity book = follow(cases);
        type(book.name, "陳太");
        type(book.tel, "61234567");
        tap(book.areacode);
        // pickAreaCode chooses 853 and the field shows it with a plus sign.
        pickAreaCode(book, "853");
        assertEquals("+853", book.areacode.getText().toString());

        tap(book.dropindate);
        DialogCalendarView calendar = (DialogCalendarView) ShadowDialog.getLatestDialog();
        MaterialCalendarView view = calendar.findViewById(R.id.calendarview);
        Calendar day = Calendar.getInstance();
        // Yesterday is refused with a toast and the calendar stays open; adding 2 days gives
        // tomorrow, which is accepted and shown as yyyy-MM-dd.
        day.add(Calendar.DAY_OF_MONTH, -1);
        calendar.onDateSelected(view, CalendarDay.from(day), true);
        assertEquals("不能選擇當前日期之前的時間", toast());
        assertTrue(calendar.isShowing());
        day.add(Calendar.DAY_OF_MONTH, 2);
        calendar.onDateSelected(view, CalendarDay.from(day), true);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(date, book.dropindate.getText().toString());

        tap(book.dropintime);
        // Confirming the time dialog without scrolling takes the first slot, 09:00-12:00, sent as
        // period_time_id "1".
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogTimeSelect);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("09:00-12:00", book.dropintime.getText().toString());
        type(book.need, "客廳及睡房");

        tap(book.btnSubmit);
        // Submit opens a confirm dialog; its right button sends the request, after which a
        // DialogRemind shows the booking reminder text.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogRemind);
        JsonObject booked = request("measure");
        assertEquals("陳太", booked.get("name").getAsString());
        // The zone is sent without the plus sign.
        assertEquals("853", booked.get("zone").getAsString());
        assertEquals(date, booked.get("date_time").getAsString());
        assertEquals("1", booked.get("period_time_id").getAsString());
        assertEquals("客廳及睡房", booked.get("demand").getAsString());
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals(book.getString(R.string.dialog_freesizeremind), ((TextView) remind.findViewById(R.id.content)).getText().toString());
        // Closing the reminder finishes the booking screen.
        tap(remind.findViewById(R.id.btn));
        assertTrue(book.isFinishing());
    }

    @Test
    public void theBookingAsksForNamePhoneDateAndSlotFirst() {
        FreeSizeActivity book = start(FreeSizeActivity.class);
        // Remembers the latest dialog so the end can show that no confirm dialog opened while
        // fields were missing.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(book.btnSubmit);
        // Each submit names the first missing field in a toast, in the order name, phone, date,
        // slot.
        assertEquals(book.getString(R.string.repaircheck_namehint), toast());
        type(book.name, "陳太");
        tap(book.btnSubmit);
        assertEquals(book.getString(R.string.repaircheck_telhint), toast());
        type(book.tel, "61234567");
        tap(book.btnSubmit);
        assertEquals(book.getString(R.string.repaircheck_dropindate_hint), toast());
        // Setting the date field's text directly satisfies the date check without the calendar.
        type(book.dropindate, "2030-01-01");
        tap(book.btnSubmit);
        assertEquals(book.getString(R.string.repaircheck_dropintime_hint), toast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDecorationQuoteIsSent() throws Exception {
        RepairCaseActivity cases = cases();
        tap(cases.repaircaseCheck);
        RepairCheckActivity quote = follow(cases);
        // An empty form is refused with the name hint first.
        tap(quote, R.id.btn_submit);
        assertEquals(quote.getString(R.string.repaircheck_namehint), toast());
        type(quote.findViewById(R.id.name), "李先生");
        type(quote.findViewById(R.id.tel), "61234568");
        tap(quote, R.id.areacode);
        pickAreaCode(quote, "886");
        type(quote.findViewById(R.id.housearea), "800");
        type(quote.findViewById(R.id.budget), "200000");
        type(quote.findViewById(R.id.need), "全屋翻新");
        tap(quote, R.id.btn_submit);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShowMessage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(quote::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject asked = request("decorate_query");
        assertEquals("李先生", asked.get("name").getAsString());
        assertEquals("886", asked.get("zone").getAsString());
        // housearea is sent as house_area and need as decorate_demand.
        assertEquals("800", asked.get("house_area").getAsString());
        assertEquals("全屋翻新", asked.get("decorate_demand").getAsString());
    }
}
