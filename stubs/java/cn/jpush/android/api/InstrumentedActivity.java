// Stand-in for the JPush SDK's InstrumentedActivity: a plain Activity (the stand-in counts nothing).
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
