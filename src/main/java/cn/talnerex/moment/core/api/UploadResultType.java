/*
 * Type token matching the return type of FileUploader.uploadFile, for requestAdapter and execute.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.model.ApiResult;

class UploadResultType extends com.a.a.c.a_2<f.c_2<ApiResult<String>>> {
    final FileUploader owner;

    UploadResultType(FileUploader uploader) {
        this.owner = uploader;
    }
}
