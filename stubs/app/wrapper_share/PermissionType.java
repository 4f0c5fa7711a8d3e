// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

public enum PermissionType {
    GRANTED, DENIED
}
