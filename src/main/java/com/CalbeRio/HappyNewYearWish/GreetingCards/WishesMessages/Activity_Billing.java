/*
 * Wires one button to a purchase call and reports its result in a long toast.
 */
package com.CalbeRio.HappyNewYearWish.GreetingCards.WishesMessages;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import billing.Billing;

import com.IdeaDesign.HappyNewYearWish.R;

/**
 * Remove-ads purchase screen. Its button asks billing for "remove_ads"; AppConfig.adsRemoved
 * follows the answer.
 */
public class Activity_Billing extends AppCompatActivity {
    public Button buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        buyButton = findViewById(R.id.btnBuy);
        // The lambda only forwards to buyRemoveAds.
        buyButton.setOnClickListener(v -> buyRemoveAds());
    }

    public void buyRemoveAds() {
        // Plain assignment: a false answer clears the shared flag even if it was true before, and
        // the toast below reads the flag just written.
        AppConfig.adsRemoved = Billing.purchase("remove_ads");
        Toast.makeText(this, AppConfig.adsRemoved ? "Ads removed." : "Purchase not completed.", Toast.LENGTH_LONG).show();
    }
}
