/*
 * Stand-in for the native game engine libthreenout (game rules, OpenGL ES drawing, OpenSL ES
 * sound), which is not part of this repository. It holds only the JNI functions that the Java
 * code calls. It plays no game, draws nothing and plays no sound: it keeps the values it is
 * given, newGame sets up a game (game state on, play off), a touch while a game is on starts a
 * play and the next touch ends it, and every call but render prints one line to standard error.
 * It reports no scores.
 */
#include <jni.h>
#include <stdio.h>

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_pcpc_threenout_NativeLibraryInterface_##name

static jint settings[6];
static jint cubeSize, width, height;
static jboolean gameOn, playOn;

NATIVE(void, initTao)(JNIEnv *env, jclass cls, jint iCubeSize)
{
    cubeSize = iCubeSize;
    fprintf(stderr, "threenout: initTao(%d)\n", iCubeSize);
}

NATIVE(void, createEngine)(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "threenout: createEngine\n");
}

NATIVE(void, createBufferQueueAudioPlayer)(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "threenout: createBufferQueueAudioPlayer\n");
}

NATIVE(void, resize)(JNIEnv *env, jclass cls, jint iWidth, jint iHeight)
{
    width = iWidth;
    height = iHeight;
    fprintf(stderr, "threenout: resize(%d, %d)\n", iWidth, iHeight);
}

NATIVE(void, newGame)(JNIEnv *env, jclass cls)
{
    gameOn = JNI_TRUE;
    playOn = JNI_FALSE;
    fprintf(stderr, "threenout: newGame\n");
}

NATIVE(void, touchEvent)(JNIEnv *env, jclass cls, jfloat fX, jfloat fY)
{
    if (gameOn)
    {
        playOn = !playOn;
    }
    fprintf(stderr, "threenout: touchEvent(%.1f, %.1f) play %s\n", fX, fY, playOn ? "on" : "off");
}

NATIVE(void, render)(JNIEnv *env, jclass cls)
{
}

NATIVE(void, initGl)(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "threenout: initGl\n");
}

NATIVE(void, setGameSetting)(JNIEnv *env, jclass cls, jint iSetting, jint iValue)
{
    if (iSetting >= 0 && iSetting < 6)
    {
        settings[iSetting] = iValue;
    }
    fprintf(stderr, "threenout: setGameSetting(%d, %d)\n", iSetting, iValue);
}

NATIVE(jboolean, getPlayState)(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "threenout: getPlayState %d\n", playOn);
    return playOn;
}

NATIVE(jboolean, getGameState)(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "threenout: getGameState %d\n", gameOn);
    return gameOn;
}

NATIVE(void, playClip)(JNIEnv *env, jclass cls, jint iClip)
{
    fprintf(stderr, "threenout: playClip(%d)\n", iClip);
}
