/*
 * Named thread that runs the album layout's ensureImagesLoaded away from the thread that starts
 * it.
 */
package cn.talnerex.moment.view.media;

class AlbumItemThread extends Thread {
    final AlbumItemLayout layout;
    AlbumItemThread(AlbumItemLayout layout, String thread) {
        super(thread);
        this.layout = layout;
    }
    @Override
    public void run() {
        layout.ensureImagesLoaded();
    }
}
