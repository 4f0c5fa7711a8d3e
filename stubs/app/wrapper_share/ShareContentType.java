// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package app.wrapper_share;

public enum ShareContentType {
    TEXT, LINK, IMAGE, TEXT_IMAGE, VIDEO
}
