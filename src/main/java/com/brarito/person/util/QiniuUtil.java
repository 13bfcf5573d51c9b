package com.brarito.person.util;

import android.os.Environment;

import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Holds a lazily created Qiniu UploadManager whose resumable upload progress is stored under the
 * external storage directory.
 */
public class QiniuUtil {
    private static UploadManager uploadManager; //上传图片管理类
    /**
     * Computed once when the class loads, from the external storage path at that time.
     */
    private static String dirPath = Environment.getExternalStorageDirectory().toString() + "/com.brarito.person/"; //断点记录文件保存地址
    private static Recorder recorder;
    private static KeyGenerator keyGen;
    private static Configuration config;
    public static final String DOMAIN = "https://img.company.example/";

    /**
     * Double-checked lazy creation so every caller shares one manager; the lock is the
     * UploadManager class object.
     */
    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            synchronized (UploadManager.class) {
                if (uploadManager == null) {
                    uploadManager = new UploadManager(getConfiguration());
                }
            }
        }
        return uploadManager;
    }

    /**
     * Returns a new String with the same characters; a null argument throws.
     */
    public static String getUserHeaderURl(String headUrl) {
        return new String(headUrl);
    }

    /**
     * 初始化上传配置，断点记录存放在本地
     */
    public static Configuration getConfiguration() {
        // FileRecorder construction can throw IOException; then config is built without a
        // resume recorder.
        try {
            recorder = new FileRecorder(dirPath);
        } catch (IOException e) {
            // The error is printed and uploads proceed without resume records.
            e.printStackTrace();
        }
        // The resume record id joins key and the reversed absolute path, e.g. key "a" and
        // "/x/y.jpg" give "a_._gpj.y/x/".
        keyGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                // 以key和反转的文件路径生成断点记录标识
                return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
            }
        };
        // Files above 512 KB upload in 256 KB chunks, so a 1 MB file goes up as 4 chunks.
        config = new Configuration.Builder()
                //分块上传块大小，256KB
                .chunkSize(256 * 1024)
                //超过该大小时使用分块上传，512KB
                .putThreshhold(512 * 1024)
                //连接超时时间（秒）
                .connectTimeout(10)
                //响应超时时间（秒）
                .responseTimeout(60)
                //设置断点记录文件保存器
                .recorder(recorder)
                //设置断点记录文件保存器及信息生成器
                .recorder(recorder, keyGen)
                //设置上传区域
                .zone(Zone.zone0)
                .build();
        // Each call rebuilds the key generator and config, and the recorder when it can be made,
        // and overwrites the shared fields.
        return config;
    }
}
