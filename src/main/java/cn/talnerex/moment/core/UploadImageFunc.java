/*
 * Runs after an image upload: onImageUploaded combines the uploaded id with the captured element
 * and the original message chain, giving that chain, or an IOException chain for an empty id.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.FileIdElem;

final class UploadImageFunc implements f.c.f_2 {

	private final FileIdElem request;
	private final f.c_2 uploadChain;

	private UploadImageFunc(FileIdElem request, f.c_2 uploadChain) {
		this.request = request;
		this.uploadChain = uploadChain;
	}

	public static f.c.f_2 of(FileIdElem request, f.c_2 uploadChain) {
		return new UploadImageFunc(request, uploadChain);
	}

	@Override
	public Object a(Object request) {
		return ImMessageManager.onImageUploaded(
						this.request, uploadChain, (String) request);
	}
}
