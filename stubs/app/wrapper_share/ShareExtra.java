// Share SDK replacement (stubs/), from its callers here.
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
