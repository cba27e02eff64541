/*
 * Generic wrapper for a Gson-parsed reply: code 0 counts as success, the JSON key "id" fills
 * payload, and a File can be attached through setFile.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class ApiResult<T> {
	@SerializedName("code")
	private int code;
	@SerializedName("id")
	private T payload;
	private File file;
	
	public boolean isSuccess() {
		return code == 0;
	}

	public T getPayload() {
		return payload;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

}
