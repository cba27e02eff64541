/*
 * Runnable that hands control back to the album layout's onAlbumsLoaded on whatever thread runs
 * it.
 */
package cn.talnerex.moment.view.media;

class AlbumItemRefreshRunnable implements Runnable {
    final AlbumItemLayout layout;
    AlbumItemRefreshRunnable(AlbumItemLayout layout) {
        this.layout = layout;
    }
    @Override
    public void run() {
        layout.onAlbumsLoaded();
    }
}
