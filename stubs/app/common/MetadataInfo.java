// Stand-in for the media library's media metadata (a stand-in; holds nothing).
package app.common;

public final class MetadataInfo {
}
