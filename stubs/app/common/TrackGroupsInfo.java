// Stand-in for the media library's track group array (a stand-in; holds nothing).
package app.common;

public final class TrackGroupsInfo {
}
