/*
 * Renders CircularProgressBar into a real bitmap, using native graphics mode, to check its shape
 * and what it draws.
 */
package tai.mengzhu.circle.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularProgressBarTest {

    @Test
    public void squareViewDrawsTheArcClockwiseFromTheTopOverTheTrack() {
        CircularProgressBar bar = new CircularProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // An exact 200 by 300 spec measures 200 high, so the view stays square.
        assertEquals(200, bar.getMeasuredHeight());
        bar.layout(0, 0, 200, 200);
        bar.setProgress(50);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // With progress 50, the right-middle point (180,100) has the arc colour and the
        // left-middle point (20,100) shows only the track colour, so the arc runs clockwise from
        // the top.
        assertEquals(Color.parseColor("#f7e55b"), bitmap.getPixel(180, 100));
        assertEquals(Color.parseColor("#4f4b5d"), bitmap.getPixel(20, 100));
    }
}
