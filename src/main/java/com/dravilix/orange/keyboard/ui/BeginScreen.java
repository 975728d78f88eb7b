/*
 * Start-screen activity that shows the starter layout and turns each action into a system request:
 * opening input-method settings, showing the keyboard picker, or searching the app store for a
 * fixed title or publisher. All store searches go through one helper, which shows a short warning
 * toast when no app can open market links.
 */
package com.dravilix.orange.keyboard.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravilix.orange.keyboard.R;

public class BeginScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starter);
	}

	/**
	 * Opens the system's list of input methods, where the keyboard can be switched on.
	 */
	public void onEnable() {
		startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
	}

	/**
	 * Asks the system to show its keyboard chooser dialog. This does not start an activity.
	 */
	public void onDefault() {
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
	}

	public void onGrannyRun() {
		searchMarket("Granny Run");
	}

	public void onFullScreen() {
		searchMarket("Full Screen");
	}

	public void onPinkKeyboard() {
		searchMarket("Pink Keyboard");
	}

	public void onMonkeyRun() {
		searchMarket("Monkey Run");
	}

	public void onColorTouch() {
		searchMarket("Color Touch");
	}

	public void onPencilCamera() {
		searchMarket("Pencil Camera");
	}

	public void onMore() {
		searchMarket("pub:Dravilix");
	}

	private void searchMarket(String query) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.no_market_warning, Toast.LENGTH_SHORT).show();
		}
	}
}
