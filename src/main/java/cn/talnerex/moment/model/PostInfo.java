/*
 * Tracks one outgoing post: its text, dir, a packaged path, a thumbnail and a status, all
 * identified by id. Equality and hashing use only id, and two null ids count as equal. release
 * passes packaged to AppDirs.retain at most once per instance.
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.core.AppDirs;

public class PostInfo {
    private String id;
    private String text;
    /**
     * dir and status start at 0 under the first two constructors; because they are boxed, the full
     * constructor can store null in them.
     */
    private Integer dir = 0;
    private String packaged;
    private String thumbnail;
    private Integer status = 0;
    private boolean released;

    public PostInfo() {
    }

    /**
     * Sets only the id and leaves the other fields at their defaults, yet such an object still
     * equals a full PostInfo with the same id.
     */
    public PostInfo(String outgoingSequence) {
        id = outgoingSequence;
    }

    public PostInfo(String id, String text, Integer dir, String packaged, String thumbnail, Integer status) {
        this.id = id;
        this.text = text;
        this.dir = dir;
        this.packaged = packaged;
        this.thumbnail = thumbnail;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getDir() {
        return dir;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public String getPackaged() {
        return packaged;
    }

    public void setPackaged(String packaged) {
        this.packaged = packaged;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void release() {
        // The released flag turns repeat calls into no-ops: calling release twice passes packaged
        // to AppDirs.retain only once, and the flag is never reset.
        if (!released) {
            released = true;
            AppDirs.retain(packaged);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostInfo postInfo = (PostInfo) o;

        if (id != null ? !id.equals(postInfo.id) : postInfo.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PostInfo{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", dir=" + dir +
                ", packaged='" + packaged + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", status=" + status +
                '}';
    }
}
