// The start: runs the app in its host here (Robolectric) as its users start it, against the back-end
// stand-in on 127.0.0.1; prints the texts of the first screen and saves it as target/start-screen.png.
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.net.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer server = BackendServer.start();
		// Set before any activity is created, so the app's first requests go to the local server.
		Common.BaseURL = server.baseUrl();
		Context context = RuntimeEnvironment.getApplication();
		// Follows the manifest's MAIN/LAUNCHER entry rather than a class named here; without one,
		// launcher is null and the next line throws.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(first, launcher).setup().get();
		// Runs tasks posted to the main looper during setup, so the screen read below reflects
		// them.
		ShadowLooper.idleMainLooper();
		View screen = activity.getWindow().getDecorView();
		System.out.println("First screen: " + activity.getClass().getSimpleName());
		printTexts(screen);
		// A fixed 1080x1920 measure and layout give the view tree the same size as the bitmap it
		// is drawn into.
		screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Throws if target/ does not exist under the working directory.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start-screen.png");
		server.stop();
	}

	private static void printTexts(View view) {
		// isShown is false when this view or any ancestor is not VISIBLE, so hidden subtrees are
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		// Prints only non-empty texts that have some visible area on screen.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
