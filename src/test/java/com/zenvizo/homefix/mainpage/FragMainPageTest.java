/*
 * Drives the home tab of MainActivity through each of its entry points and checks where each one
 * leads. The home helper finds the FragMainPage fragment's view, and opened reduces a started
 * Intent to its target class name. The single test walks the hot list, the new and discount lists,
 * the repair cases, the message center and the store tab in that order, and the message-center
 * checks depend on signIn coming between its two taps.
 */
package com.zenvizo.homefix.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.FragmentCategory;
import com.zenvizo.homefix.category.SpecialOfferActivity;

import org.junit.Test;

/**
 * The home tab and its ways in: the hot lists from the server, the new and discount lists, the
 * repair cases, the store tab and the message center.
 */
public class FragMainPageTest extends AppTestBase {


    private static View home(MainActivity main) {
        // Picks the first FragMainPage among the activity's fragments; get() throws if no such
        // fragment is attached.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragMainPage).findFirst().get().getView();
    }

    private static String opened(MainActivity main) {
        return started(main).getComponent().getClassName();
    }

    @Test
    public void theHomeTabListsTheHotListsAndOpensEachScreen() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        LinearLayout hot = home.findViewById(R.id.hotlay);
        // The hot list is filled from the server response, so the test waits until exactly one row
        // is inflated before reading its label.
        waitFor(() -> hot.getChildCount() == 1);
        assertEquals("人氣熱銷", ((TextView) hot.getChildAt(0).findViewById(R.id.text)).getText().toString());
        tap(hot.getChildAt(0));
        Intent list = started(main);
        // The tapped row passes its hot list id and title as extras; -1 is only the default for a
        // missing id.
        assertEquals(1, list.getIntExtra("hotId", -1));
        assertEquals("人氣熱銷", list.getStringExtra("title"));

        tap(home.findViewById(R.id.newproduct));
        SpecialOfferActivity offers = follow(main);
        assertTrue(offers.getIntent().getBooleanExtra("isFromNew", false));
        RecyclerView goods = offers.findViewById(R.id.recyclerViewGoods);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);

        tap(home.findViewById(R.id.discount));
        assertTrue(started(main).getBooleanExtra("isFromDiscount", false));
        tap(home.findViewById(R.id.repaircase));
        assertEquals(RepairCaseActivity.class.getName(), opened(main));

        // Signed out, the message center leads to LoginActivity; after signIn the same tap leads
        // to MessageCenterActivity.
        tap(home.findViewById(R.id.msgcenter));
        assertEquals(LoginActivity.class.getName(), opened(main));
        signIn();
        tap(home.findViewById(R.id.msgcenter));
        assertEquals(MessageCenterActivity.class.getName(), opened(main));

        // Switching to the store tab shows FragmentCategory and sets the home view to GONE.
        tap(home.findViewById(R.id.store));
        assertFalse(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCategory).findFirst().get().isHidden());
        assertEquals(View.GONE, home.getVisibility());
    }
}
