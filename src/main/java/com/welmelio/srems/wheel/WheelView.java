package com.welmelio.srems.wheel;

import android.content.Context;
import android.view.View;

/**
 * The wheel view that the wheel listeners are called with. No screen shows a wheel.
 */
public class WheelView extends View {

	public WheelView(Context context) {
		super(context);
	}
}
