/*
 * Stand-in for the game's C++ engine: the native callbacks the Java side calls. Each one only reports the call
 * and its arguments through android.util.Log with the tag "Engine", so a run or a test sees what the engine
 * received.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void engine_log(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "Engine");
    jstring text = (*env)->NewStringUTF(env, message);
    (*env)->CallStaticIntMethod(env, log, info, tag, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

JNIEXPORT void JNICALL Java_bubbles_the_free_ads_VideoAds_callBackVideoFinished(JNIEnv *env, jclass cls, jstring zone, jboolean isSkiped) {
    char message[512];
    const char *zoneChars = zone ? (*env)->GetStringUTFChars(env, zone, NULL) : NULL;
    snprintf(message, sizeof message, "callBackVideoFinished zone=%s isSkiped=%s", zoneChars ? zoneChars : "null", isSkiped ? "true" : "false");
    if (zoneChars) {
        (*env)->ReleaseStringUTFChars(env, zone, zoneChars);
    }
    engine_log(env, message);
}

JNIEXPORT void JNICALL Java_bubbles_the_free_ads_VideoAds_callBackVideoAvailable(JNIEnv *env, jclass cls, jboolean canShow) {
    engine_log(env, canShow ? "callBackVideoAvailable canShow=true" : "callBackVideoAvailable canShow=false");
}

JNIEXPORT void JNICALL Java_bubbles_the_free_analytics_IdentifyAppsEvent_callBackIdentifyAppsEvent(JNIEnv *env, jclass cls, jobjectArray filter) {
    char message[512] = "callBackIdentifyAppsEvent [";
    jsize count = filter ? (*env)->GetArrayLength(env, filter) : 0;
    for (jsize i = 0; i < count; i++) {
        jstring position = (jstring) (*env)->GetObjectArrayElement(env, filter, i);
        const char *chars = (*env)->GetStringUTFChars(env, position, NULL);
        if (strlen(message) + strlen(chars) + 3 < sizeof message) {
            strcat(message, i ? "," : "");
            strcat(message, chars);
        }
        (*env)->ReleaseStringUTFChars(env, position, chars);
        (*env)->DeleteLocalRef(env, position);
    }
    strcat(message, "]");
    engine_log(env, message);
}

JNIEXPORT void JNICALL Java_bubbles_the_free_main_BubbleShooterOriginal_callBackAdFinished(JNIEnv *env, jclass cls) {
    engine_log(env, "callBackAdFinished");
}
