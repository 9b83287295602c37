/* Stand-in for the game's native library libgame (the Cocos2d-x game), which is not rebuilt here.
   It holds the three native methods of ResistWar, each reporting its call through android.util.Log
   (tag "game") where a test can read it. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *message) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, message));
}

static void reportId(JNIEnv *env, const char *name, jint id) {
	char message[64];
	snprintf(message, sizeof message, "%s %d", name, (int) id);
	report(env, message);
}

JNIEXPORT void JNICALL Java_com_game_resistWar_bbx_ResistWar_bbxExitGame(JNIEnv *env, jclass cls) {
	report(env, "bbxExitGame");
}

JNIEXPORT void JNICALL Java_com_game_resistWar_bbx_ResistWar_nativePaySuccess(JNIEnv *env, jclass cls, jint id) {
	reportId(env, "nativePaySuccess", id);
}

JNIEXPORT void JNICALL Java_com_game_resistWar_bbx_ResistWar_nativePayFail(JNIEnv *env, jclass cls, jint id) {
	reportId(env, "nativePayFail", id);
}
