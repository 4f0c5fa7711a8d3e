// Snapchat Creative Kit stand-in (stubs/): the kit is not served by a registry; only what SnapchatShare calls.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
