package pcpc.threenout;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/*****
*
*	Name:		GameRenderer
*
*	Description:
*		The GLSurfaceView renderer that hands all drawing work to the
*		native library.
*
*****/
public class GameRenderer
	implements GLSurfaceView.Renderer
{
	//	OpenSL Object creation variable.  This is created here because it
	//	can only be created once.
	boolean	m_bOpenSLInitialized;
	//	The first update must completely init and draw the frame a first time.
	//	This is used to provide that first draw.
	boolean m_bFirstUpdate;
	private int m_iHeight;
	private int	m_iWidth;


    /*****
    *
    *	Name:		Constructor
    *
    *	Description:
    *		Pretty straight forward.  Inits itself.
    *
    *****/
	public GameRenderer (
		)
	{
		// OpenSL setup and the first game are one-time actions per renderer. The GL callbacks
		// below can run many times.
		m_bOpenSLInitialized = false;
		m_bFirstUpdate = true;
		m_iHeight = 0;
		m_iWidth = 0;
	}


    /*****
    *
    *	Name:		onDrawFrame
    *
    *	Description:
    *		This method will be called once per one frame render.
    *
    *****/
	@Override
	public void onDrawFrame (
		GL10 gl
		)
	{
		//	Make the native calls to draw
		NativeLibraryInterface.render();
	}	//	+that -----------------------------------------------------------------


    /*****
    *
    *	Name:		onSurfaceChanged
    *
    *	Description:
    *		This method is called when the surface view is resized.  The native
    *		library is sent the width and height and handles the change itself.
     *
     *		On the very first update, the game actually gets set up for the first
     *		time.  We need to do this here, so that we can be sure that the
     *		view has a width/height defined.
    *
    *****/
	@Override
	public void onSurfaceChanged (
		GL10 gl,
		int iWidth,
		int iHeight
		)
	{
		//	Provide a chance to clean up before resetting the display
		System.gc();
		//	Pass the new view size to the native library
		NativeLibraryInterface.resize(iWidth, iHeight);

		// The game is started only after the first resize, so the native side already knows the
		// surface size. Later resizes reuse the running game.
		if (m_bFirstUpdate)
		{
			NativeLibraryInterface.newGame();
			m_bFirstUpdate = false;
		}
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		onSurfaceCreated
    *
    *	Description:
    *		This method first initializes GL in the native library, and then
    *		makes the OpenSL init calls the first time through.
    *
    *****/
	@Override
	public void onSurfaceCreated (
		GL10 gl,
		EGLConfig config
		)
	{
		//	Initialize the GL library
		NativeLibraryInterface.initGl();

		//	And now make the OpenSL calls to create the engine and player.
		//	Only do this once.
		if (!m_bOpenSLInitialized)
		{
			// The engine must be created before the buffer queue player. These calls must not
			// repeat when the surface, and with it the GL context, is recreated.
			NativeLibraryInterface.createEngine();
			NativeLibraryInterface.createBufferQueueAudioPlayer();
			m_bOpenSLInitialized = true;
		}
	}	//	+that -----------------------------------------------------------------
}	//	+that =======================================================================
