// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package app.wrapper_share;

public class ShareExtra {
    private final Object extraData;

    public ShareExtra(Object extraData) {
        this.extraData = extraData;
    }

    public Object getExtraData() {
        return extraData;
    }
}
