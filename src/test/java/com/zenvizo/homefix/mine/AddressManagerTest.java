/*
 * Tests the address list reached from personal settings, the add and edit form, deletion, and
 * choosing an address for a service order. openAddresses waits until the row count and the empty
 * layout's visibility both match the expected rows, so a list still at zero rows before its load
 * ends does not pass for an empty one. Each save goes through store, and returnResult is called
 * with the list and the form before the list is checked. Server-side state is read through
 * mine("addresses"), and several shared helpers come from ShoppingCartTest.
 */
package com.zenvizo.homefix.mine;

import static com.zenvizo.homefix.shopping.ShoppingCartTest.addAddress;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.shown;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.service.ServiceOrderActivity;
import com.zenvizo.homefix.shopping.AddAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The user's addresses from the personal settings: list, add, edit, delete, and choosing one. */
public class AddressManagerTest extends AppTestBase {

    /** The address list from the personal settings, with the given number of rows loaded. */
    private static AddressManagerActivity openAddresses(int rows) throws Exception {
        PersonalSetActivity settings = start(PersonalSetActivity.class);
        tap(settings, R.id.addressmanager);
        AddressManagerActivity addresses = follow(settings);
        ListView list = addresses.findViewById(R.id.listview);
        // With 0 rows the empty layout must be VISIBLE, otherwise GONE, together with the count.
        waitFor(() -> list.getCount() == rows && addresses.findViewById(R.id.noaddrlay).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return addresses;
    }

    private static View row(Activity addresses, int position) {
        // getChildAt reads only attached child views, so it is null until the list has laid the
        // row out; callers wait on that.
        return ((ListView) addresses.findViewById(R.id.listview)).getChildAt(position);
    }

    /** Scrolls a wheel to an item, as a finger would. */
    private static void scroll(WheelView wheel, int item) {
        // Calls the wheel's private setValueInternal by reflection, passing true as its flag,
        // rather than a public setter.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, item), ClassParameter.from(boolean.class, true));
    }

    /** Saves the form after its confirm dialog; the form closes with RESULT_OK. */
    private static void store(AddAddressActivity form) {
        // Store opens a confirm dialog; its right button saves, and the form finishing marks the
        // end of the save.
        tap(form, R.id.store);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(form::isFinishing);
    }

    @Test
    public void anAddressIsAddedWithItsCountryCodeAndCity() throws Exception {
        signIn();
        AddressManagerActivity addresses = openAddresses(0);
        tap(addresses, R.id.addaddressbtn);
        AddAddressActivity form = follow(addresses);
        ((EditText) form.findViewById(R.id.name)).setText("陳大文");
        ((EditText) form.findViewById(R.id.tel)).setText("66554433");
        tap(form, R.id.areacode);
        pickAreaCode(form, "853");
        assertEquals("+853", shown(form, R.id.areacode));
        tap(form, R.id.area);
        // Several dialogs may have been shown; the last one holding a wheelcity view is the city
        // picker.
        Dialog cities = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.wheelcity) != null).reduce((a, b) -> b).get();
        WheelView city = cities.findViewById(R.id.wheelcity), town = cities.findViewById(R.id.wheeltown);
        // Waits for the city wheel's range to reach a maximum of 2 before scrolling.
        waitFor(() -> city.getMaxValue() == 2);
        // Item 1 on each wheel gives 九龍 and 觀塘區, saved as city 22.
        scroll(city, 1);
        scroll(town, 1);
        tap(cities.findViewById(R.id.confirm));
        assertEquals("九龍觀塘區", shown(form, R.id.area));
        ((EditText) form.findViewById(R.id.addressdetail)).setText("觀塘道2號");
        // setdefault makes this the default address, saved as status 1.
        tap(form, R.id.setdefault);
        store(form);
        returnResult(addresses, form);
        waitFor(() -> row(addresses, 0) != null);
        assertEquals("九龍觀塘區觀塘道2號", text(row(addresses, 0), R.id.address));
        JsonObject saved = mine("addresses").get(0);
        assertEquals("853", saved.get("zone").getAsString());
        assertEquals(22, saved.get("city").getAsInt());
        assertEquals(1, saved.get("status").getAsInt());
    }

    @Test
    public void anAddressIsEditedAndDeletedOnConfirm() throws Exception {
        signIn();
        // One address is created and its id kept, so the edit can be shown to update that record
        // rather than add another.
        addAddress();
        String id = mine("addresses").get(0).get("id").getAsString();
        AddressManagerActivity addresses = openAddresses(1);
        tap(row(addresses, 0).findViewById(R.id.edit));
        AddAddressActivity form = follow(addresses);
        assertEquals("陳大文", shown(form, R.id.name));
        assertEquals("香港島中西區", shown(form, R.id.area));
        ((EditText) form.findViewById(R.id.addressdetail)).setText("皇后大道中2號");
        store(form);
        returnResult(addresses, form);
        // The list shows the new detail after the edited form returns.
        waitFor(() -> text(row(addresses, 0), R.id.address).equals("香港島中西區皇后大道中2號"));
        assertEquals(id, mine("addresses").get(0).get("id").getAsString());
        assertEquals("皇后大道中2號", mine("addresses").get(0).get("address_info").getAsString());

        // Delete asks first; confirming removes the row, toasts, and empties the server's list.
        tap(row(addresses, 0).findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(() -> ((ListView) addresses.findViewById(R.id.listview)).getCount() == 0);
        assertEquals("刪除成功", toast());
        assertEquals(0, mine("addresses").size());
    }

    @Test
    public void anEditedAddressKeepsItsAreaCode() throws Exception {
        signIn();
        // An address with zone 853 is created straight through the API; the edit form must show
        // +853 and save 853 unchanged.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "66554433", "1", "11", "皇后大道中1號", true, "", "853"));
        AddressManagerActivity addresses = openAddresses(1);
        tap(row(addresses, 0).findViewById(R.id.edit));
        AddAddressActivity form = follow(addresses);
        assertEquals("+853", shown(form, R.id.areacode));
        store(form);
        assertEquals("853", mine("addresses").get(0).get("zone").getAsString());
    }

    @Test
    public void theListLoadsTenAtATime() throws Exception {
        signIn();
        // Twelve addresses: the first page holds ten, and pulling loads the other two.
        for (int i = 0; i < 12; i++) addAddress();
        AddressManagerActivity addresses = openAddresses(10);
        pull(addresses.findViewById(R.id.smartrefresh), true);
        waitFor(() -> ((ListView) addresses.findViewById(R.id.listview)).getCount() == 12);
    }

    @Test
    public void theServiceOrderTakesTheChosenAddress() throws Exception {
        signIn();
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("李小明", "61234567", "2", "22", "觀塘道2號", true, "", "852"));
        ServiceOrderActivity booking = start(ServiceOrderActivity.class);
        tap(booking, R.id.dropinaddr);
        AddressManagerActivity addresses = follow(booking);
        // Opened from the booking, the list gets tag "select", and a row click returns that
        // address to the booking.
        assertEquals("select", addresses.getIntent().getStringExtra("tag"));
        waitFor(() -> row(addresses, 0) != null);
        ListView list = addresses.findViewById(R.id.listview);
        list.performItemClick(row(addresses, 0), 0, 0);
        returnResult(booking, addresses);
        // Region "2" with city "22" shows as 九龍觀塘區, and the detail fills its own field.
        assertEquals("九龍觀塘區", shown(booking, R.id.dropinaddr));
        assertEquals("觀塘道2號", shown(booking, R.id.addrdetail));
    }
}
