/*
 * Runs after a video upload: it hands the attachment, the captured element and the original
 * message chain to onVideoUploaded, which fills the element from the attachment and returns that
 * chain, or an IOException chain when the attachment is null.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.model.MJpegImageAttachment;

final class UploadVideoFunc implements f.c.f_2 {

	private final MJpegImageElem request;
	private final f.c_2 uploadChain;

	private UploadVideoFunc(MJpegImageElem request, f.c_2 uploadChain) {
		this.request = request;
		this.uploadChain = uploadChain;
	}

	public static f.c.f_2 of(MJpegImageElem request, f.c_2 uploadChain) {
		return new UploadVideoFunc(request, uploadChain);
	}

	@Override
	public Object a(Object request) {
		return ImMessageManager.onVideoUploaded(
						this.request, uploadChain, (MJpegImageAttachment) request);
	}
}
