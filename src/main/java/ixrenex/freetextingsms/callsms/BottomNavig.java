/*
 * Hosts four tabbed fragments behind a bottom navigation bar, a side drawer, a native banner ad
 * and a small credit scheme kept in the private "Data" preferences. onCreate loads the first tab,
 * starts the ad request and grants 15 credits on first launch. The public click handlers read
 * input views from whichever fragment is showing: the keypad edits the dialed number, while
 * sending or calling first checks the "nab" flag. That flag is set only when showDialogSec spends
 * credits. Without it, showDialog steers the user to the gift tab or to EarnGift.
 */
package ixrenex.freetextingsms.callsms;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavig extends AppCompatActivity {

    /**
     * Shared by the send and call paths; each delayed Runnable reads this field when it runs, not
     * when it was posted.
     */
    ProgressDialog progressDialog;
    private final String TAG = "tag";
    BottomNavigationView navigation;
    EditText edtPhoneNo;
    TextView lblinfo;
    /**
     * Assigned in onCreate after the first tab is loaded; PrefGet tolerates null here by returning
     * 0, but PrefSave does not.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    private DrawerLayout drawerLayout;
    private ActionBar toolbar;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private NavigationView navigationView;
    public ViewDialog dial;
    /**
     * One field serves both showDialog and showDialogSec, so a new dialog replaces the reference
     * to the previous one.
     */
    public Dialog dialog;
    /**
     * Read by showDialog's button listener at click time, so the most recent showDialog call
     * decides where the button leads.
     */
    public int dialogType;
    EditText smsphonenum,smsMessage;
    /**
     * Each selection builds a new fragment instance and replaces the container through
     * FragmentLoader; returning true marks the tapped item as selected, while an unknown id
     * returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.nabsms:
                    Log.d(TAG, "contact page");
                    FragmentLoader(new NavSMS());
                    return true;
                case R.id.nabcontact:
                    Log.d(TAG, "contact page");
                    FragmentLoader(new NabContact());
                    return true;
                case R.id.nabcall:
                    Log.d(TAG, "contact page");
                    FragmentLoader(new NabCall());
                    return true;
                case R.id.nabgift:
                    Log.d(TAG, "contact page");
                    FragmentLoader(new NabGift());
                    return true;
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navig);

        navigation = findViewById(R.id.nav_view);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The first tab is loaded directly rather than through the listener, so no tab-selected
        // callback runs for it. After a rotation the fragment manager restores the shown tab.
        if (savedInstanceState == null) {
            Fragment fragment = new NabContact();
            FragmentLoader(fragment);
        }
        // PrefGet returns 0 for every key until this line has run, because sharedPreferences is
        // still null before it.
        sharedPreferences = getApplicationContext().getSharedPreferences("Data", MODE_PRIVATE);
        // The SDK is initialized before the NativeBannerAd is created and loaded below.
        AudienceNetworkAds.initialize(this);

        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Ignore ads other than the current one
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // request an ad
        nativeBannerAd.loadAd();

        // Grant starting credits on first launch
        if (PrefGet("nabfirst")!=1){
            // An absent "nabfirst" reads as 0, so the first run stores a balance of 15 and sets
            // the flag; later launches skip this and keep whatever balance was left. 15 credits is
            // below the 100-credit offer cost, so activating it first needs more credits.
            PrefSave("nabbalance",15);
            PrefSave("nabfirst",1);
        }
  navigationView = findViewById(R.id.navigationview);
        drawerLayout = findViewById(R.id.drawer);
        // Only the privacy item acts, handing the address to any app that handles ACTION_VIEW;
        // returning false means the tapped drawer item is not shown as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                int id = item.getItemId();
                if (id==R.id.privacypolicy){
                    Uri webaddress = Uri.parse("https://privacy.example/policy");
                    startActivity(new Intent(Intent.ACTION_VIEW, webaddress));
                }
                return false;
            }
        });
    }

    /**
     * Called from onAdLoaded only for the current ad. unregisterView runs first so the ad is not
     * still bound to views from an earlier inflation before it is registered again.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(BottomNavig.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(BottomNavig.this, nativeBannerAd, nativeAdLayout);
        // Clearing the container first keeps a single options view in it even if this method runs
        // more than once for the same layout.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

/**
 * Both input views are looked up from the activity's whole view tree on every click, so they must
 * be present in the layout currently shown in the frame container.
 */
public void buttonClick(View view){
     smsphonenum = findViewById(R.id.phonenume);
         smsMessage = findViewById(R.id.messa);

        String callNumber = smsphonenum.getText().toString();
        String message = smsMessage.getText().toString();
    switch (view.getId()) {
        case R.id.btnsend:
            // Both fields must be non-empty. Unlike the call path, nothing is trimmed here, so a
            // message of a single space counts as filled in.
            if (callNumber.length()>0&&message.length()>0){

                // "nab" reads 0 until the yes button in showDialogSec stores 1 after a successful
                // credit deduction.
                if (PrefGet("nab")==1){
                    // The blocking progress dialog is closed by the posted Runnable 1000 ms later
                    // on the main thread, unless the activity and its window are gone by then, and
                    // then the toast is shown.
                    progressDialog = ProgressDialog.show(BottomNavig.this, "", "wait...", true);
                    new Handler().postDelayed(new Runnable()
                                              {
                                                  @Override
                                                  public void run()
                                                  {
                                                      if (!isDestroyed()) {
                                                          progressDialog.dismiss();
                                                      }
                                                      // The toast uses the application context, so it can
                                                      // still appear after the activity has been
                                                      // destroyed.
                                                      Toast.makeText(getApplicationContext(),"Sent",Toast.LENGTH_LONG).show();
                                                  }
                                              },
                            1000);
                }else{
                    // Type 1 makes the dialog button switch to the gift tab instead of leaving
                    // this activity.
                    showDialog("Ops","Please Activate At Least One Pack For Free","Activate For Free Now",1);
                }

            }else{
                Toast.makeText(getApplicationContext(),"Fill in the required fields",Toast.LENGTH_LONG).show();

            }



            break;
        case R.id.btndelete:
            // Setting the selected item runs the navigation listener, which loads a new NabContact
            // fragment and pushes the current tab onto the back stack.
            navigation.setSelectedItemId(R.id.nabcontact);
            break;

    }
}
    /**
     * Returns the bar found in onCreate; it is null if called before onCreate has run.
     */
    public BottomNavigationView getNavigation(){

        return navigation;
    }
    /**
     * Keypad handler: every digit, '*' and '#' case clears the status label, then appends one
     * character to the text read from the field at the start of this call, so edits typed directly
     * into the field are kept.
     */
    public void buttonClickEvent(View v) {
       Log.d("tagt","button clickedkkk");
        lblinfo = findViewById(R.id.lblinfo);
        edtPhoneNo = findViewById(R.id.edtPhoneNumber);

        String callNumber = edtPhoneNo.getText().toString();


        switch (v.getId()) {

            case R.id.btnAterisk:
                lblinfo.setText("");
                callNumber =  callNumber  + "*";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnCall:

                // trim() makes a number of only spaces count as empty; the error goes to the label
                // rather than to a toast.
                if(callNumber.trim().equals("")){
                    lblinfo.setText("Please enter a number to call on!");

                }

                else
                {
                    // Same credit gate as sending: only an activated offer reaches the one-second
                    // wait, otherwise the dialog sends the user to the gift tab.
                    if (PrefGet("nab")==1){
                        progressDialog = ProgressDialog.show(BottomNavig.this, "", "wait...", true);
                        new Handler().postDelayed(new Runnable()
                                                  {
                                                      @Override
                                                      public void run()
                                                      {
                                                          if (!isDestroyed()) {
                                                              progressDialog.dismiss();
                                                          }
                                                          Toast.makeText(getApplicationContext(),"We Are unable to make the call , please check the phone number",Toast.LENGTH_LONG).show();
                                                      }
                                                  },
                                1000);
                    }else{
                        showDialog("Ops","Please Activate At Least One Pack For Free","Activate For Free Now",1);
                    }


                }
                break;
            case R.id.btnClearAll:
                lblinfo.setText("");
                // Removes only the last character, so "123" becomes "12", and an empty field stays
                // empty instead of failing in substring.
                if(callNumber!=null && callNumber.length() > 0)
                {
                    callNumber = callNumber.substring(0,callNumber.length()-1);
                }
                edtPhoneNo.setText(callNumber);

                break;
            case R.id.btnEight:
                lblinfo.setText("");
                callNumber =  callNumber  + "8";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnFive:
                lblinfo.setText("");
                callNumber =  callNumber  + "5";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnFour:
                lblinfo.setText("");
                callNumber =  callNumber  + "4";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnHash:
                lblinfo.setText("");
                callNumber =  callNumber  + "#";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnNine:
                lblinfo.setText("");
                callNumber =  callNumber  + "9";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnOne:
                lblinfo.setText("");
                callNumber =  callNumber  + "1";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnSeven:
                lblinfo.setText("");
                callNumber =  callNumber  + "7";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnSix:
                lblinfo.setText("");
                callNumber =  callNumber  + "6";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnThree:
                lblinfo.setText("");
                callNumber =  callNumber  + "3";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnTwo:
                lblinfo.setText("");
                callNumber =  callNumber  + "2";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btnZero:
                lblinfo.setText("");
                callNumber =  callNumber  + "0";
                edtPhoneNo.setText(callNumber);
                break;
            case R.id.btndel:
                lblinfo.setText("");
                // Leaves the dialer by switching tabs through the listener, as btndelete does on
                // the SMS side.
                navigation.setSelectedItemId(R.id.nabcontact);
                break;
        }
    }

    /**
     * giftpage opens EarnGift and finishes this activity, so Back from EarnGift does not return
     * here; offerone asks whether to spend 100 credits.
     */
    public void GiftClicker(View view){

        switch (view.getId()){

            case R.id.giftpage:
                startActivity(new Intent(BottomNavig.this, EarnGift.class));
                finish();
                break;
            case R.id.offerone:
                showDialogSec("Activation!","Activation For 100 Credits Per Month",100);
                break;


        }

    }

    /**
     * commit() writes synchronously on the calling thread and its result is ignored;
     * sharedPreferences must already be loaded by onCreate, or this call fails.
     */
    public void PrefSave(String keyname,int number) {
         prefsEditor = sharedPreferences.edit();
        prefsEditor.putInt(keyname, number);
        prefsEditor.commit();
    }
    /**
     * A missing key and unloaded preferences both give 0, which is why "nabfirst" and "nab" work
     * as flags that start out unset.
     */
    public int PrefGet(String keyname){

        int number = 0;
        if (sharedPreferences != null) {
            number = sharedPreferences.getInt(keyname, 0);
        }

        return number;
    }



    /**
     * Not cancelable, so Back and outside taps do nothing; only the single button closes it.
     */
    public void showDialog(String title, String description, String button,int type){
        dialogType = type;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);
        TextView ti = dialog.findViewById(R.id.title);
        ti.setText(title);

        TextView de = dialog.findViewById(R.id.desc);


        de.setText(description);

        TextView se = dialog.findViewById(R.id.secondtitle);
        se.setText(button);
        LinearLayout secondbtn = dialog.findViewById(R.id.secondbtn);
        secondbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 switches to the gift tab; any other type, 3 in this file, opens EarnGift
                // and finishes this activity.
                if (dialogType ==1){
                    navigation.setSelectedItemId(R.id.nabgift);
                }else{
                    Intent intent = new Intent(BottomNavig.this, EarnGift.class);
                    startActivity(intent);
                    finish();
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * creds is the price of the offer. Yes deducts it when the balance allows, and every other
     * outcome leads to an earn-credits dialog.
     */
    public void showDialogSec(String title, String description, int creds){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_two);
        TextView tit = dialog.findViewById(R.id.title);
        tit.setText(title);
        TextView de = dialog.findViewById(R.id.desc);

        de.setText(description);
        LinearLayout yesButton = dialog.findViewById(R.id.btnyes);
        LinearLayout noButton = dialog.findViewById(R.id.btnno);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: balance 15 with creds 100 fails the check and shows the
                // insufficient-balance dialog; balance 120 stores 20 and then sets "nab" to 1, in
                // two separate commits.
                if (PrefGet("nabbalance")>=creds){
                    PrefSave("nabbalance",PrefGet("nabbalance")-creds);
                    PrefSave("nab",1);

                    Toast.makeText(getApplicationContext(), "Congratulations! Offer Activated", Toast.LENGTH_LONG).show();
                    dialog.dismiss();

                }else{
                    // Dismissed before showDialog runs, because showDialog reassigns the shared
                    // dialog field and this dialog could no longer be reached through it.
                    dialog.dismiss();
                    showDialog("Ops","Insufficient Balance, Earn Unlimited Free Credits By Watching Ads","Earn Free Credits",3);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining also ends in the earn-credits dialog, type 3, which leads to EarnGift.
                dialog.dismiss();
                showDialog("Free Credits","Earn Unlimited Free Credits By Watching Ads","Earn Free Credits",3);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The ad and its listener hold this activity until the ad is destroyed.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Every switch after the first tab is added to the back stack, so Back steps through earlier
     * tabs and leaves from the first. commit() applies the change later and throws if called after
     * the activity state has been saved.
     */
    private void FragmentLoader(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container, so only one tab fragment is
        // attached there at a time.
        transaction.replace(R.id.frame_container, fragment);
        if (fragmentManager.findFragmentById(R.id.frame_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
