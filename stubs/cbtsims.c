/*
 * Stand-in for the native library "cbtsims" behind com.dalsavo.sims.utils.Tools.
 * The real library holds the app's keys and server addresses; they stay out of this source.
 * Each native method returns the value of one setting of the run, the environment variable
 * SIMS_<METHOD NAME IN CAPITALS> (e.g. keyid -> SIMS_KEYID), or "" when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
  const char *value = getenv(name);
  return (*env)->NewStringUTF(env, value ? value : "");
}

#define SETTING(method, variable) \
  JNIEXPORT jstring JNICALL Java_com_dalsavo_sims_utils_Tools_##method(JNIEnv *env, jclass cls) { \
    (void) cls; \
    return setting(env, variable); \
  }

SETTING(licencekeyiap, "SIMS_LICENCEKEYIAP")
SETTING(skuremoveads, "SIMS_SKUREMOVEADS")
SETTING(urlserver, "SIMS_URLSERVER")
SETTING(apiservercbt, "SIMS_APISERVERCBT")
SETTING(apiserver, "SIMS_APISERVER")
SETTING(apiserverpro, "SIMS_APISERVERPRO")
SETTING(apikey, "SIMS_APIKEY")
SETTING(keyenkripsi, "SIMS_KEYENKRIPSI")
SETTING(onesignalid, "SIMS_ONESIGNALID")
SETTING(keyid, "SIMS_KEYID")
SETTING(keyunix, "SIMS_KEYUNIX")
