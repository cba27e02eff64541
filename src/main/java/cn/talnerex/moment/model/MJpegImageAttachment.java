/*
 * Holds four media references for a feed entry, audio, big video, small video and thumbnail, which
 * Gson reads from the short keys a, bv, sv and t. It is nested in DynamicInfo and parceled with
 * it, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MJpegImageAttachment implements Parcelable {
	@SerializedName("a")
	private String audio;
	@SerializedName("bv")
	private String bigVideo;
	@SerializedName("sv")
	private String smallVideo;
	@SerializedName("t")
	private String thumbnail;
	
	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getBigVideo() {
		return bigVideo;
	}
	
	public void setBigVideo(String bigVideo) {
		this.bigVideo = bigVideo;
	}
	
	public String getSmallVideo() {
		return smallVideo;
	}

	public void setSmallVideo(String smallVideo) {
		this.smallVideo = smallVideo;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

    @Override
	public String toString() {
		return "MJpegImageAttachment{" +
				"audio='" + audio + '\'' +
				", bigVideo='" + bigVideo + '\'' +
				", smallVideo='" + smallVideo + '\'' +
				", thumbnail='" + thumbnail + '\'' +
				'}';
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order audio, bigVideo, smallVideo, thumbnail must mirror the reads in
        // MJpegImageAttachment(Parcel); null strings come back as null.
        dest.writeString(this.audio);
        dest.writeString(this.bigVideo);
        dest.writeString(this.smallVideo);
        dest.writeString(this.thumbnail);
    }

    public MJpegImageAttachment() {
    }

    protected MJpegImageAttachment(Parcel in) {
        this.audio = in.readString();
        this.bigVideo = in.readString();
        this.smallVideo = in.readString();
        this.thumbnail = in.readString();
    }

    /**
     * Static CREATOR that Android and DynamicInfo's readParcelable use to rebuild this type; it is
     * backed by MJpegImageAttachmentCreator.
     */
    public static final Creator<MJpegImageAttachment> CREATOR = new MJpegImageAttachmentCreator();
}
