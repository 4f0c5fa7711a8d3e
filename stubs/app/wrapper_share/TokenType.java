// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

/**
 * Named by ShareEventCallback.onTokenDialogEvent, which nothing in this project sends.
 */
public enum TokenType {
}
