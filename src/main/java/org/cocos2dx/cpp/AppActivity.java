/*
 * Starts the game activity: onCreate opens the app's private preferences, named after the package,
 * stores them and one shared editor in static fields, then initialises Payment, whose instance the
 * later lifecycle callbacks only forward to.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.cocos2dx.payment.Payment;

public class AppActivity extends Activity {

	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = preferences.edit();
		Payment.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Payment.getPaymentinstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Payment.getPaymentinstance().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Payment.getPaymentinstance().onDestroy();
	}
}
