package pcpc.threenout;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

//> This class extends android.opengl.GLSurfaceView:
public class TaoGLSurfaceView extends GLSurfaceView {
    //> Data members:
    float m_fLastXPos = -1f, m_fLastYPos = -1f;
    //> Constructor for view, taking a context as input;
    //> Called when TaoGLSurfaceView is created programmatically;
    public TaoGLSurfaceView(Context context) {
        super(context);
    }
    //> Another constructor for view, taking a context and attributeset as input;
    //> Called when TaoGLSurfaceView is created by an XML file:
    public TaoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //> Respond to touches associated with the TaoGLView area:
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates from getX and getY are relative to this view's top-left corner, not to the
        // screen.
        int nAction = event.getActionMasked();
        float aXPos, aYPos;
        aXPos = event.getX();
        aYPos = event.getY();
        // Only the initial touch is recorded and sent to the native library. Moves and releases
        // are not, and the last position stays at -1 until the first touch.
        if (nAction == MotionEvent.ACTION_DOWN) {
            m_fLastXPos = aXPos;
            m_fLastYPos = aYPos;
            //> Pass the touch position to the native library:
            NativeLibraryInterface.touchEvent(aXPos, aYPos);
        }
        // Default GLSurfaceView handling still runs for every event.
        return super.onTouchEvent(event);
    }
}
