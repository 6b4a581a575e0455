package com.welmelio.srems.stickylistviewheader;

import android.app.Activity;

/**
 * Base activity of the sectioned protocol lists; they use only what Activity gives.
 */
public class CacheActivity extends Activity {
}
