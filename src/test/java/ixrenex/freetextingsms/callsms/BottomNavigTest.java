/*
 * Robolectric tests that drive BottomNavig and EarnGift through their views. Each test builds an
 * activity, clicks buttons or selects tabs, then idles the main looper so that posted fragment and
 * dialog work finishes before anything is asserted. Dialog checks read ShadowDialog's latest
 * dialog, and toasts and started intents are caught by Robolectric shadows. Credits and the pack
 * flag are read and written through BottomNavig's PrefGet and PrefSave, so within one test a later
 * activity sees what an earlier one stored.
 */
package ixrenex.freetextingsms.callsms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigTest {

    /**
     * setup runs create, start and resume, so onCreate's tab choice, starting credits and ad
     * loading are done when this returns.
     */
    private BottomNavig start() {
        return Robolectric.buildActivity(BottomNavig.class).setup().get();
    }

    /**
     * Idling after the click runs work the handler posted to the main looper, such as fragment
     * commits, before the next assertion reads the screen.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Targets the most recently created dialog, so it only means something right after a click
     * that opened one.
     */
    private void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Selecting the item fires BottomNavig's item listener as a tap would. The idle lets the
     * fragment replacement commit before shown reads it.
     */
    private void tab(BottomNavig activity, int id) {
        activity.getNavigation().setSelectedItemId(id);
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shown(BottomNavig activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be
     * checked only once.
     */
    private void assertStarted(BottomNavig activity, Class<?> started) {
        assertEquals(started.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The "Ops" dialog appears when no pack is active, and its second button must switch the
     * screen to the gift tab.
     */
    private void assertOpsLeadsToGiftTab(BottomNavig activity) {
        assertEquals("Ops", dialogText(R.id.title));
        clickInDialog(R.id.secondbtn);
        assertTrue(shown(activity) instanceof NabGift);
    }

    /**
     * The first start grants 15 credits. A second start over the same preferences with 40 stored
     * still reads 40, so the grant does not repeat.
     */
    @Test
    public void startShowsContactTabAndGrantsStartingCreditsOnce() {
        BottomNavig activity = start();
        assertTrue(shown(activity) instanceof NabContact);
        assertEquals(R.id.nabcontact, activity.getNavigation().getSelectedItemId());
        assertEquals(15, activity.PrefGet("nabbalance"));

        activity.PrefSave("nabbalance", 40);
        assertEquals(40, start().PrefGet("nabbalance"));
    }

    /**
     * The stub banner loads at once and puts a click listener on each registered view. Two clicks
     * therefore give two "Native ad clicked!" lines under the tag "tag".
     */
    @Test
    public void nativeBannerAdIsShownAndReportsClicks() {
        BottomNavig activity = start();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
        assertFalse(text(activity, R.id.native_ad_title).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());

        click(activity, R.id.native_ad_title);
        click(activity, R.id.native_ad_call_to_action);
        assertEquals(2, ShadowLog.getLogsForTag("tag").stream().filter(log -> log.msg.equals("Native ad clicked!")).count());
    }

    @Test
    public void bottomBarLoadsEachTab() {
        BottomNavig activity = start();
        tab(activity, R.id.nabsms);
        assertTrue(shown(activity) instanceof NavSMS);
        tab(activity, R.id.nabcall);
        assertTrue(shown(activity) instanceof NabCall);
        tab(activity, R.id.nabgift);
        assertTrue(shown(activity) instanceof NabGift);
        tab(activity, R.id.nabcontact);
        assertTrue(shown(activity) instanceof NabContact);
    }

    /**
     * After recreate only one fragment may exist, so restoring state must not add a second tab
     * fragment. Back from the SMS tab returns to contacts. Back from contacts finishes the
     * activity and leaves the contact fragment in place.
     */
    @Test
    public void rotationKeepsTabAndBackLeavesFromFirstTab() {
        ActivityController<BottomNavig> controller = Robolectric.buildActivity(BottomNavig.class).setup();
        tab(controller.get(), R.id.nabsms);
        BottomNavig activity = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(activity) instanceof NavSMS);
        assertEquals(R.id.nabsms, activity.getNavigation().getSelectedItemId());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof NabContact);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(shown(activity) instanceof NabContact);
    }

    @Test
    public void drawerOpensPrivacyPolicy() {
        BottomNavig activity = start();
        ((NavigationView) activity.findViewById(R.id.navigationview)).getMenu().performIdentifierAction(R.id.privacypolicy, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policy", intent.getDataString());
    }

    /**
     * An empty number gives the lblinfo warning. Each key appends its character, and any key press
     * clears the warning. btnClearAll removes only the last character, so "123456789*0#" becomes
     * "123456789*0", and btndel returns to contacts.
     */
    @Test
    public void dialerKeysAppendClearAndLeave() {
        BottomNavig activity = start();
        tab(activity, R.id.nabcall);
        click(activity, R.id.btnCall);
        assertEquals("Please enter a number to call on!", text(activity, R.id.lblinfo));

        int[] keys = {R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix,
                R.id.btnSeven, R.id.btnEight, R.id.btnNine, R.id.btnAterisk, R.id.btnZero, R.id.btnHash};
        for (int key : keys) {
            click(activity, key);
        }
        assertEquals("123456789*0#", text(activity, R.id.edtPhoneNumber));
        assertEquals("", text(activity, R.id.lblinfo));
        click(activity, R.id.btnClearAll);
        assertEquals("123456789*0", text(activity, R.id.edtPhoneNumber));

        click(activity, R.id.btndel);
        assertTrue(shown(activity) instanceof NabContact);
    }

    /**
     * Without "nab" set, the call is refused with "Ops". With "nab" at 1 a wait dialog shows, and
     * only after two seconds of looper time does it close and the result toast appear.
     */
    @Test
    public void callNeedsActivationThenCalls() {
        BottomNavig activity = start();
        tab(activity, R.id.nabcall);
        click(activity, R.id.btnFive);
        click(activity, R.id.btnCall);
        assertOpsLeadsToGiftTab(activity);

        activity.PrefSave("nab", 1);
        tab(activity, R.id.nabcall);
        click(activity, R.id.btnFive);
        click(activity, R.id.btnCall);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(wait.isShowing());
        assertEquals("We Are unable to make the call , please check the phone number", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A number without a message gives the fields toast. With both fields filled but no active
     * pack, the send is refused with "Ops", and btndelete returns to contacts.
     */
    @Test
    public void smsNeedsBothFieldsAndActivation() {
        BottomNavig activity = start();
        tab(activity, R.id.nabsms);
        type(activity, R.id.phonenume, "555");
        click(activity, R.id.btnsend);
        assertEquals("Fill in the required fields", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.messa, "hello");
        click(activity, R.id.btnsend);
        assertOpsLeadsToGiftTab(activity);

        tab(activity, R.id.nabsms);
        click(activity, R.id.btndelete);
        assertTrue(shown(activity) instanceof NabContact);
    }

    /**
     * Declining offer one leads to the "Free Credits" dialog. Accepting it with the starting 15
     * credits reports too few and leaves 15 stored. The dialog's second button and giftpage both
     * start EarnGift and finish BottomNavig.
     */
    @Test
    public void giftOffersLeadToEarnGiftWithoutEnoughCredits() {
        BottomNavig activity = start();
        tab(activity, R.id.nabgift);
        click(activity, R.id.offerone);
        assertEquals("Activation!", dialogText(R.id.title));
        clickInDialog(R.id.btnno);
        assertEquals("Free Credits", dialogText(R.id.title));

        click(activity, R.id.offerone);
        clickInDialog(R.id.btnyes);
        assertEquals("Insufficient Balance, Earn Unlimited Free Credits By Watching Ads", dialogText(R.id.desc));
        assertEquals(15, activity.PrefGet("nabbalance"));
        clickInDialog(R.id.secondbtn);
        assertStarted(activity, EarnGift.class);
        assertTrue(activity.isFinishing());

        activity = start();
        tab(activity, R.id.nabgift);
        click(activity, R.id.giftpage);
        assertStarted(activity, EarnGift.class);
        assertTrue(activity.isFinishing());
    }

    /**
     * The stub rewarded ad completes as soon as it loads, so nine clicks add 90: 15 + 90 = 105.
     * Activating offer one then leaves 5, so it costs 100, and it sets "nab" to 1. After that the
     * SMS is sent once two seconds of looper time pass.
     */
    @Test
    public void earnedCreditsActivateThePackAndSmsIsSent() {
        start();
        EarnGift earn = Robolectric.buildActivity(EarnGift.class).setup().get();
        assertEquals("Balance: 15", text(earn, R.id.balance));
        for (int ad = 0; ad < 9; ad++) {
            click(earn, R.id.watchad);
        }
        assertEquals("Balance: 105", text(earn, R.id.balance));

        BottomNavig activity = start();
        tab(activity, R.id.nabgift);
        click(activity, R.id.offerone);
        clickInDialog(R.id.btnyes);
        assertEquals("Congratulations! Offer Activated", ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.PrefGet("nabbalance"));
        assertEquals(1, activity.PrefGet("nab"));

        tab(activity, R.id.nabsms);
        type(activity, R.id.phonenume, "555");
        type(activity, R.id.messa, "hello");
        click(activity, R.id.btnsend);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }
}
