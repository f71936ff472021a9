/*
 * Checks that PlayerManager holds one NiceVideoPlayer at a time. Setting the held player again
 * leaves its child views alone. Setting a different player releases the held one, which removes
 * its child views.
 */
package app.video.player;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

    @Test
    public void aNewPlayerReleasesTheHeldOne() {
        Context context = RuntimeEnvironment.getApplication();
        NiceVideoPlayer first = new NiceVideoPlayer(context);
        first.addView(new View(context));
        PlayerManager.getInstance().setPlayer(first);
        // Setting the same player twice must not release it.
        PlayerManager.getInstance().setPlayer(first);
        assertEquals(1, first.getChildCount());
        PlayerManager.getInstance().setPlayer(new NiceVideoPlayer(context));
        assertEquals(0, first.getChildCount());
    }
}
