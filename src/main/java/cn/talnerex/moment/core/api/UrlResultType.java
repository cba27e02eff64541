/*
 * Type token naming String, the type getFileUrl casts the result of execute to.
 */
package cn.talnerex.moment.core.api;

class UrlResultType extends com.a.a.c.a_2<String> {
    final FileUploader owner;

    UrlResultType(FileUploader uploader) {
        this.owner = uploader;
    }
}
