// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package app.wrapper_share;

/**
 * Named by ShareEventCallback.onTokenDialogEvent, which nothing in this project sends.
 */
public enum TokenType {
}
