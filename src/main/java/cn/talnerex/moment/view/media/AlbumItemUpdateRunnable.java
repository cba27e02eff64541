/*
 * Runnable that calls the album layout's onAlbumsLoaded on whatever thread runs it.
 */
package cn.talnerex.moment.view.media;

class AlbumItemUpdateRunnable implements Runnable{
    final AlbumItemLayout layout;
    AlbumItemUpdateRunnable(AlbumItemLayout layout) { this.layout = layout; }
    @Override
    public void run() {
        layout.onAlbumsLoaded();
    }
}
