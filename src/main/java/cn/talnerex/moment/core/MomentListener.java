/*
 * Callbacks for post events: a single post added, changed, deleted, cancelled or progressing, or a
 * whole list loaded.
 */
package cn.talnerex.moment.core;

import java.util.List;

import cn.talnerex.moment.model.PostInfo;

public interface MomentListener {
    void onAdded(PostInfo post);

    void onChanged(PostInfo post);

    void onDeleted(PostInfo post);

    void onLoaded(List<PostInfo> list);

    void onProgress(PostInfo post, int progress);

    void onCancelled(PostInfo post);
}
