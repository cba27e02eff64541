/*
 * Subscribes a PictureViewFragment to "new_image_message" events on ThreadMode.DEFAULT through a
 * PictureReloadHandler tied to that target.
 */
package cn.talnerex.moment.view.im;

import cn.event.bus.EventBus;
import cn.event.bus.ThreadMode;
import cn.a.b.subscriber.Registrar;

public class PictureViewFragment$$SubRegister<T extends PictureViewFragment> implements Registrar<T> {
  @Override
  public void register(EventBus bus, T target) {
    bus.subscribe(new PictureReloadHandler(this, target, "onNewImageMessage()"), "new_image_message", ThreadMode.DEFAULT);
  }
}
