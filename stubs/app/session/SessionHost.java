// Stand-in for the media library's session manager (a stand-in; holds nothing).
package app.session;

public final class SessionHost {
}
