package com.welmelio.protocol.srems;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashScreen extends Activity {

	private ActionBar actionBar;
	private Thread splashThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		// setting the splash screen
		splashThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					SplashScreen.this.finish();
					Intent intent = new Intent(SplashScreen.this, AlsProtocolActivity.class);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		splashThread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left or rotated before its three seconds opens no main menu of its own.
		splashThread.interrupt();
	}
}
