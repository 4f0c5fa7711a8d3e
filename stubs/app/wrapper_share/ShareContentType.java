// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

public enum ShareContentType {
    TEXT, LINK, IMAGE, TEXT_IMAGE, VIDEO
}
