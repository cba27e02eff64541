/*
 * Shared stateless singleton that casts each incoming object to Boolean and passes it to the
 * static PicturePreview3DActivity.showSaveResult.
 */
package cn.talnerex.moment.activity.media;

final class PreviewResultAction implements f.c.b_2 {

    private static final PreviewResultAction INSTANCE = new PreviewResultAction();

    private PreviewResultAction() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        PicturePreview3DActivity.showSaveResult((Boolean) o);
    }
}
