/*
 * Builds file-service URLs from a base address and leaves the upload and file-URL lookups to
 * subclasses. upload fixes command number 6004 and getFileUrl fixes 6005 before delegating. The
 * static helpers append a fixed path number and an id or name to the base.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.core.message.FileIdElem;
import cn.talnerex.moment.model.ApiResult;

import java.io.File;

public abstract class FileServiceApi {
    /**
     * Read from the moment.files.url system property once, at class initialisation, with a
     * default; later property changes have no effect. Paths are appended with no separator, so the
     * value needs its trailing slash.
     */
    private static final String FS_BASE_URL = System.getProperty("moment.files.url", "http://files.example/");
    private static final String FS_CLIENT_PACK_URL = FS_BASE_URL + "fs_client_pack.php";

    /**
     * 上传单个文件
     */
    public f.c_2<ApiResult<String>> upload(int mid, File file, ImageType fileType) {
        return uploadFile(6004, mid, file, fileType);
    }

    public static String getUploadUrl() {
        return FS_CLIENT_PACK_URL;
    }

    @Deprecated
    public String getFileUrl(String type) {
        return getFileUrl(6005, type);
    }

    /**
     * 下载url
     */
    public static String getDownloadUrl(int fileId) {
        return FS_BASE_URL + "6006/" + fileId;
    }

    /**
     * 上传某文件
     */
    protected abstract f.c_2<ApiResult<String>> uploadFile(int cmd, int mid, File file, ImageType fileType);

    /**
     * 获取头像路径
     */
    public static String getAvatarUrl(FileIdElem fileIdElem) {
        // fileIdElem must not be null; its getFileId value is concatenated as text.
        return FS_BASE_URL + "6005/" + fileIdElem.getFileId();
    }

    /**
     * 获取某个文件的url
     */
    @Deprecated
    protected abstract String getFileUrl(int cmd, String fileName);

    /**
     * 创建预览路径的连接
     */
    public static String getPreviewUrl(final String filename) {
        return FS_BASE_URL + "6008/" + filename;
    }
}
