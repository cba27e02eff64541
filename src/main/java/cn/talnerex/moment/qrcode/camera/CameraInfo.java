/*
 * Holds a Camera object with its numeric id, facing and orientation, all fixed at construction;
 * the id has no getter and appears only in toString, e.g. id 0, BACK, 90 gives "Camera #0 :
 * BACK,90".
 */
package cn.talnerex.moment.qrcode.camera;

import android.hardware.Camera;

/** 摄像头相关信息 */
public final class CameraInfo {

  private final int id;
  private final CameraFacing facing;
  private final int orientation;
  private final Camera camera;

  public CameraInfo(int id, Camera camera, CameraFacing facing, int orientation) {
    this.id = id;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public int getOrientation() {
    return orientation;
  }

  public String toString() {
    return "Camera #" + id + " : " + facing + ',' + orientation;
  }

}
