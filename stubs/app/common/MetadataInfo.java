// Stand-in for the media library's media metadata (a stand-in): the title.
package app.common;

public final class MetadataInfo {
    public final String title;

    public MetadataInfo(String title) {
        this.title = title;
    }
}
