// Stand-in for the media library's session descriptor (a stand-in; holds nothing).
package app.session;

public final class SessionInfo {
}
