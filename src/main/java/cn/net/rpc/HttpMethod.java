// The app maker's own RPC library, not published, written here (Family H, over HTTP). The code also
// names this enum cn.net.request.HttpMethod.
package cn.net.rpc;

public enum HttpMethod {
    GET,
    POST
}
