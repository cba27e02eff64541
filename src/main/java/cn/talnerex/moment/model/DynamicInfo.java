/*
 * Holds one feed entry that Gson reads from snake_case keys and that Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor move all eleven fields in
 * one fixed order. The CREATOR field hands unparceling to DynamicInfoCreator, which calls that
 * constructor. The attachment getter creates an empty MJpegImageAttachment on first use, so
 * callers get a non-null object even when the reply had no file_ids. getDirType folds the raw dir
 * code into 1 or 2.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DynamicInfo implements Parcelable {
	@SerializedName("article_id")
	private String articleId;
	@SerializedName("type")
	private int type;
    @SerializedName("file_ids")
	private MJpegImageAttachment fileIds;
	@SerializedName("src_desc")
	private String srcDesc;
	@SerializedName("content")
	private String content;
	@SerializedName("author_id")
	private int authorId;
	@SerializedName("pub_dt")
	private long pubDate;
	@SerializedName("flag")
	private String flag;
	@SerializedName("read_num")
	private int readNum;
	@SerializedName("reply_num")
	private int replyNum;
	@SerializedName("dir")
	private int dir;
	
	public String getArticleId() {
		return articleId;
	}
	
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public MJpegImageAttachment getFileIds() {
        // The empty attachment is stored in the field, so later calls and toString see it instead
        // of null.
        if (fileIds == null) {
            fileIds = new MJpegImageAttachment();
        }

		return fileIds;
	}

	public String getSrcDesc() {
		return srcDesc;
	}
	
	public void setSrcDesc(String srcDesc) {
		this.srcDesc = srcDesc;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public int getAuthorId() {
		return authorId;
	}

	public void setAuthorId(int authorId) {
		this.authorId = authorId;
	}

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }
	
	public String getFlag() {
		return flag;
	}
	
	public void setFlag(String flag) {
		this.flag = flag;
	}

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    // dir 为 1 或 3 时返回 2，否则返回 1
    public int getDirType() {
        int type;
        // Example: dir 3 gives 2, while dir 0, 2 or any other unlisted value falls to default and
        // gives 1.
        switch(dir) {
            case 1: type = 2; break;
            case 3: type = 2; break;
            default: type = 1; break;
        }

        return type;
    }

    @Override
	public String toString() {
		return "DynamicInfo{" +
				"id='" + articleId + '\'' +
				", authorId=" + authorId +
				", content='" + content + '\'' +
				", publishDate=" + pubDate +
				", description='" + srcDesc + '\'' +
				", type=" + type +
				", MJpegImageAttachment=" + fileIds +
				", flag='" + flag + '\'' +
				", readCount=" + readNum +
				", replayCount=" + replyNum +
				'}';
	}

    public DynamicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in DynamicInfo(Parcel); inserting or moving a
        // field on only one side would shift every later value.
        dest.writeString(this.articleId);
        dest.writeInt(this.authorId);
        dest.writeString(this.content);
        dest.writeLong(this.pubDate);
        dest.writeString(this.srcDesc);
        dest.writeInt(this.type);
        // A null fileIds is written as null and read back as null, and getFileIds then supplies an
        // empty one.
        dest.writeParcelable(this.fileIds, flags);
        dest.writeString(this.flag);
        dest.writeInt(this.readNum);
        dest.writeInt(this.replyNum);
        dest.writeInt(this.dir);
    }

    protected DynamicInfo(Parcel in) {
        this.articleId = in.readString();
        this.authorId = in.readInt();
        this.content = in.readString();
        this.pubDate = in.readLong();
        this.srcDesc = in.readString();
        this.type = in.readInt();
        // The attachment's class loader lets the Parcel find MJpegImageAttachment's CREATOR.
        this.fileIds = in.readParcelable(MJpegImageAttachment.class.getClassLoader());
        this.flag = in.readString();
        this.readNum = in.readInt();
        this.replyNum = in.readInt();
        this.dir = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and the work is delegated
     * to DynamicInfoCreator.
     */
    public static final Creator<DynamicInfo> CREATOR = new DynamicInfoCreator();
}
