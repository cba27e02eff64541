package cn.talnerex.moment.qrcode.camera;

/**
 * 摄像头方向
 *
 */
public enum CameraFacing {

  /** 后置摄像头 */
  BACK,

  /** 前置摄像头*/
  FRONT
}
