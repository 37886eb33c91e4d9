/*
 * Shows the stored credit balance. Each watchAd click loads a rewarded video, and the load
 * callback shows it at once. A completed video raises the "nabbalance" preference in the "Data"
 * file and refreshes the label.
 */
package ixrenex.freetextingsms.callsms;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Earn Unlimited Free Credits By Watching Ads: each rewarded video watched to its end adds 10
 * credits to "nabbalance", the balance BottomNavig spends on a pack.
 */
public class EarnGift extends AppCompatActivity {

    public SharedPreferences sharedPreferences;
    TextView balance;
    private RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_gift);
        sharedPreferences = getApplicationContext().getSharedPreferences("Data", MODE_PRIVATE);
        balance = findViewById(R.id.balance);
        balance.setText("Balance: " + sharedPreferences.getInt("nabbalance", 0));

        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Reads the stored value again instead of keeping a copy, so credits spent
                // elsewhere since onCreate are counted: 15 stored becomes 25.
                int credits = sharedPreferences.getInt("nabbalance", 0) + 10;
                // commit writes before it returns, so a BottomNavig started next already sees the
                // new balance.
                sharedPreferences.edit().putInt("nabbalance", credits).commit();
                balance.setText("Balance: " + credits);
            }
        });
    }

    public void watchAd(View view) {
        rewardedVideoAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Released before super, so the ad drops its listener, which holds this activity's views.
        rewardedVideoAd.destroy();
        super.onDestroy();
    }
}
