/*
 * Checks that the renderer's first onSurfaceChanged starts a game and that touches on
 * TaoGLSurfaceView reach the engine, read back through NativeLibraryInterface's game and play
 * state.
 */
package pcpc.threenout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSurfaceTest
{
    static void touch(TaoGLSurfaceView view, int action)
    {
        // A single-pointer event at (10, 20) with its down and event times set to now, dispatched
        // as the system would.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 20f, 0));
    }

    @Test
    public void firstSurfaceChangeStartsOneGameAndTouchesReachTheEngine()
    {
        MainActivity activity = StartTest.launch().get();
        TaoGLSurfaceView surface = activity.findViewById(R.id.tao_glsurfaceview);
        assertFalse(NativeLibraryInterface.getGameState());

        // The renderer callbacks are called directly on the test thread, with no GL context.
        activity.m_TaoRenderer.onSurfaceCreated(null, null);
        activity.m_TaoRenderer.onSurfaceChanged(null, 320, 400);
        assertTrue(NativeLibraryInterface.getGameState());
        assertFalse(NativeLibraryInterface.getPlayState());

        // A touch starts a play; a move does not end it, and a later resize starts no new game.
        touch(surface, MotionEvent.ACTION_DOWN);
        assertTrue(NativeLibraryInterface.getPlayState());
        touch(surface, MotionEvent.ACTION_MOVE);
        activity.m_TaoRenderer.onSurfaceChanged(null, 400, 320);
        assertTrue(NativeLibraryInterface.getPlayState());
    }
}
