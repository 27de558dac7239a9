/*
 * Gathers checks on the running app's environment and can report them as one JSON string. The
 * checks cover whether the app's data directory has a readable parent, which native libraries fall
 * outside a whitelist, the SHA-1 digest of the signing certificate, known hooking frames on the
 * call stack, and how many .so or .jar mappings the process holds. All of them read the shared
 * _context, so setContext must run first. getVirtual calls each check in turn, and getNewLibSo,
 * getMetaData and getAppSignature can also be called on their own.
 */
package com.game.signlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckVirtual {

    /**
     * Every check reads this through getPackageManager, getApplicationInfo or getPackageName.
     * Until setContext runs, getPackageName and isDualApp throw NullPointerException when called
     * directly, while the other public methods catch the failure.
     */
    private static Context _context = null;
    /**
     * Pipe-separated file names that getVirtual passes to getNewLibSo, so these two libraries are
     * never reported as new.
     */
    private static String whiteSoNames = "libantitrace.so|librummy.so";
    public static void setContext(Context context)
    {
        _context = context;
    }
    private static final String TAG = "CheckVirtual";
    /**
     * byte[]转换为16进制格式字符串
     * @param bytes
     * @return
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                int v = bytes[i] & 0xFF;
                String hv = Integer.toHexString(v);
                // Values below 16 get a leading zero, so 0x0a becomes "0a" and every byte takes
                // exactly two characters.
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            return sb.toString();
        }
        // Null and empty arrays both yield null, not an empty string.
        return null;
    }


    /**
     * Collects file names in the app's native library directory that are absent from the
     * whitelist, matched exactly through indexOf and equals. Any Throwable is printed, and the
     * names gathered so far are returned.
     */
    private static List checkLibSoFiles(List whiteSoNameList) {
        List newLibList = new ArrayList();
        Log.d(TAG, "start checkLibSoFiles");
        try {
            File file = new File(_context.getApplicationInfo().nativeLibraryDir);
            if(file.exists()){
                if(file.list()!=null){
                    for (int i = 0; i < file.list().length; ++i) {
                        String soName = file.list()[i];
                        if(whiteSoNameList.indexOf(soName)==-1){
                            newLibList.add(soName);
                        }
                    }
                }
            }
            // The fallback replaces the list rather than merging into it, and it runs only when
            // the directory is missing, unlistable or holds only whitelisted names.
            if(newLibList.size()<=0){
                //只有在不存在的情况下，继续检测
                newLibList = checkSoByDynamic(whiteSoNameList);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return newLibList;
    }

    /**
     * 注意Android6.0以下和6.0及以上机型实现稍微有一些差异
     *
     * @param whiteSoNameList
     * @return
     */
    private static List checkSoByDynamic(List whiteSoNameList){
        List newLibList = new ArrayList();
        try {
            // Reflection assumes the loader's direct superclass declares a field named pathList.
            // If it does not, NoSuchFieldException lands in the catch and an empty list is
            // returned.
            ClassLoader pathClassLoader = CheckVirtual.class.getClassLoader();
            Class baseDexClassLoaderClass = pathClassLoader.getClass().getSuperclass();
            //pathList源码里面的注释:List of dex/resource (class path) elements.
            //记录了dex/resource的文件路径
            Field pathListField = baseDexClassLoaderClass.getDeclaredField("pathList");
            pathListField.setAccessible(true);
            //DexPathList类
            //获得DexPathList对象，这个类里面存在一个nativeLibraryDirectories变量记录了so的路径
            Object pathListObj = pathListField.get(pathClassLoader);
            Class dexPathListClass = Class.forName("dalvik.system.DexPathList");
            Field nativeLibraryDirectoriesField = dexPathListClass.getDeclaredField("nativeLibraryDirectories");
            nativeLibraryDirectoriesField.setAccessible(true);
            // From API 23 the field holds a List of File, and below that a File array. Both
            // branches apply the same whitelist filter, so a name found in two directories is
            // added twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //android 6.0及以上版本
                List<File> nativeLibraryDirectories = (List<File>) nativeLibraryDirectoriesField.get(pathListObj);
                for (File soPathFile:nativeLibraryDirectories) {
                    if(soPathFile.exists()){
                        if(soPathFile.list()!=null){
                            for (int i = 0; i < soPathFile.list().length; ++i) {
                                String soName = soPathFile.list()[i];
                                if(whiteSoNameList.indexOf(soName)==-1){
                                    newLibList.add(soName);
                                }
                            }
                        }
                    }
                }
            }else{
                //android 6.0以下版本
                File[] nativeLibraryDirectories = (File[]) nativeLibraryDirectoriesField.get(pathListObj);
                for (File soPathFile:nativeLibraryDirectories) {
                    if(soPathFile.exists()){
                        if(soPathFile.list()!=null){
                            for (int i = 0; i < soPathFile.list().length; ++i) {
                                String soName = soPathFile.list()[i];
                                if(whiteSoNameList.indexOf(soName)==-1){
                                    newLibList.add(soName);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return newLibList;
    }

    public native static boolean isHook(String dobby);


    /**
     * Throws and catches an exception only to obtain the current call stack, then scans the frames
     * from innermost outward. It returns true on the first match: a second ZygoteInit frame,
     * Substrate's MS$2.invoked, or XposedBridge main or handleHookedMethod.
     */
    private static boolean findHookStack() {
        try {
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            int xpseedCount = 0;
            for (StackTraceElement s : stackTraceElements) {
                Log.d(TAG,"ClassName:"+s.getClassName());
                // The counter spans all frames, so two ZygoteInit frames anywhere on the stack
                // give true, logged as Substrate.
                if (s.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    if ((++xpseedCount) == 2) {
                        Log.wtf("HookDetection", "Substrate is active on the device.");
                        return true;
                    }
                }
                if (s.getClassName().equals("com.saurik.substrate.MS$2") &&
                        s.getMethodName().equals("invoked")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Substrate.");
                    return true;
                }
                if (s.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        s.getMethodName().equals("main")) {
                    Log.wtf("HookDetection", "Xposed is active on the device.");
                    return true;
                }
                if (s.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        s.getMethodName().equals("handleHookedMethod")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Xposed.");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Digests the first signing certificate with SHA-1 and returns 40 lowercase hex characters. A
     * missing context, a null or empty signature array, or a digest failure is caught, and the
     * empty string is returned.
     */
    public static String getAppSignature() {
        PackageInfo packageInfo = null;
        String sign =  "";
        try {
            packageInfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sig = signs[0];
            //计算签名摘要
            MessageDigest messageDigest = MessageDigest.getInstance("SHA");
            messageDigest.update(sig.toByteArray());
            String signDigest = bytesToHexString(messageDigest.digest());
            sign = signDigest;
            Log.e("proyx",sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Reads /proc/<pid>/maps for this process and keeps the last space-separated token of each
     * line ending in .so or .jar, which is the mapped path. A file mapped in several regions is
     * added once per region, so the size that getVirtual reports counts mappings, not distinct
     * files.
     */
    private static List getLibs(){
        List libs = new ArrayList();
        String mapsFile="/proc/" + android.os.Process.myPid() + "/maps";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(mapsFile));
            String line;
            Log.d("CheckVirtual", "getLibs==========>");
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ");
                    libs.add(line.substring(n + 1));
                }
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return libs;
    }

    /**
     * Splits metaStr on '|' and maps each key to 1 when the manifest meta-data holds a non-null
     * value for it, else 0. For example, "a|b" with only a defined maps a to 1 and b to 0. If the
     * app has no meta-data bundle, the first lookup throws and the result is "{}".
     */
    public static String getMetaData(String metaStr){
        JSONObject metaDatas = new JSONObject();
        try {
            ApplicationInfo appInfo = _context.getPackageManager()
                    .getApplicationInfo(_context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String[] metas = metaStr.split("\\|");
            for(int i =0;i<metas.length;i++){
                String metaName=metas[i];
                boolean b = appInfo.metaData.get(metaName)!=null?true:false;
                metaDatas.put(metaName,b?1:0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaDatas.toString();
    }

    /**
     * Splits the whitelist on '|', runs the library check and joins the names with '|'. For
     * example, finding x.so and y.so gives "x.so|y.so", and finding nothing gives "".
     */
    public static String getNewLibSo(String whiteList){
        String[] whiteLists = whiteList.split("\\|");
        List whiteSoList = new ArrayList();
        for(int i =0;i<whiteLists.length;i++){
            whiteSoList.add(whiteLists[i]);
        }
        List libSoList = checkLibSoFiles(whiteSoList);
        String libSoList2 = "";
        for(int i =0;i<libSoList.size();i++){
            String item = (String)libSoList.get(i);
            // The separator is added only when i is not the last index, so the string has no
            // trailing '|'.
            libSoList2 += item + (i<(libSoList.size()-1)?"|":"");
        }
        return libSoList2;
    }

    public static String getPackageName(){
        String packageName = _context.getPackageName();
        return packageName;
    }

    /**
     * Puts the six checks in a fixed order. getPackageName and isDualApp do not catch their own
     * failures, so an exception in either (for example, no context) makes the whole result "".
     */
    public static String getVirtual(){
        String virtualStr = "";
        try {
            JSONObject retJObject = new JSONObject();
            retJObject.put("packagename",getPackageName());
            retJObject.put("virtual",isDualApp()?1:0);
            retJObject.put("newlibso",getNewLibSo(whiteSoNames));
            retJObject.put("signature",getAppSignature());
            retJObject.put("hookstack",findHookStack()?1:0);
            retJObject.put("sonumber",getLibs().size());
            virtualStr = retJObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return virtualStr;
    }
    //判断app是否存在与用户分身
    public static boolean isDualApp() {
        // Readability of dataDir/.. is the only signal used. No other path or property is
        // examined.
        File file = new File(_context.getApplicationInfo().dataDir+ File.separator+"..");
        if(file.canRead()){
            return true;
        }
        return false;
    }
}
