/* libantitrace: CheckVirtual.isHook(name) is true where a library whose file name contains name
 * is mapped into this process, as /proc/self/maps lists it. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_game_signlib_CheckVirtual_isHook(JNIEnv *env, jclass cls, jstring jname) {
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    jboolean found = JNI_FALSE;
    char line[4096];
    FILE *maps = fopen("/proc/self/maps", "r");
    if (maps != NULL) {
        while (!found && fgets(line, sizeof line, maps) != NULL) {
            char *path = strchr(line, '/');
            if (path == NULL) continue;
            path[strcspn(path, "\n")] = '\0';
            char *file = strrchr(path, '/') + 1;
            if (strstr(file, ".so") != NULL && strstr(file, name) != NULL) found = JNI_TRUE;
        }
        fclose(maps);
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    return found;
}
